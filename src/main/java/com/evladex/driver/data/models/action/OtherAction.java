/*
 * Secondary actions a job menu can offer; parse turns text into a constant through
 * EnumUtils.toEnum.
 */
package com.evladex.driver.data.models.action;

import com.evladex.driver.helpers.EnumUtils;

public enum OtherAction {

    EDIT_RIDE,
    EDIT_PACKAGE,
    ADD_COMMENT,
    LEGAL_REQUIREMENT,
    SEND_INVOICE;

    public static OtherAction parse(String text) {
        return EnumUtils.toEnum(OtherAction.class, text);
    }
}
