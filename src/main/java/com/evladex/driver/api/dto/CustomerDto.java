/*
 * Customer contact data that extends ContactDto with a locale, a second email address and a flag
 * for sending PDFs by email, each mapped to a snake_case JSON key.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

public class CustomerDto extends ContactDto {

    @SerializedName("locale")
    private String locale;
    @SerializedName("second_email")
    private String secondEmail;
    /**
     * Primitive boolean, so it reads false whenever the key is missing.
     */
    @SerializedName("send_pdf_email")
    private boolean sendPdfEmail;

    public CustomerDto() {
    }

    /**
     * Sets only the fields declared here; inherited contact fields keep their defaults.
     */
    public CustomerDto(String locale, String secondEmail, boolean sendPdfEmail) {
        this.locale = locale;
        this.secondEmail = secondEmail;
        this.sendPdfEmail = sendPdfEmail;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getSecondEmail() {
        return secondEmail;
    }

    public void setSecondEmail(String secondEmail) {
        this.secondEmail = secondEmail;
    }

    public boolean isSendPdfEmail() {
        return sendPdfEmail;
    }

    public void setSendPdfEmail(boolean sendPdfEmail) {
        this.sendPdfEmail = sendPdfEmail;
    }
}
