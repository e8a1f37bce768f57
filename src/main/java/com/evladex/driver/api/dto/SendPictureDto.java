/*
 * Names the kind of picture being sent, as an int under picture_type.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class SendPictureDto {

    @SerializedName("picture_type")
    int pictureTYPE;

    /**
     * The two defined values are 0 and 1; the constructor and setter accept any int without
     * checking against them.
     */
    public static final int PICTURE_TYPE_PACKAGE = 0;

    public static final int PICTURE_TYPE_SIGNATURE = 1;

    public SendPictureDto(int type) {
        this.pictureTYPE = type;
    }

    public int getPictureTYPE() {
        return pictureTYPE;
    }

    public void setPictureTYPE(int pictureTYPE) {
        this.pictureTYPE = pictureTYPE;
    }
}
