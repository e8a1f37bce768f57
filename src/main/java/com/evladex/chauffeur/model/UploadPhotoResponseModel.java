/*
 * Result of a photo upload, reduced to a success flag.
 */
package com.evladex.chauffeur.model;

public class UploadPhotoResponseModel {

    public boolean success;

    public UploadPhotoResponseModel(boolean success){
        this.success = success;
    }
}
