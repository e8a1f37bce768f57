package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a request's legal details: creation date and the booker's full name.
 */
public class LegalInformationDto {
    /**
     * The creation date is the server's text and is not parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("full_name")
    private String fullName;

    public LegalInformationDto(String createdAt, String fullName) {
        this.createdAt = createdAt;
        this.fullName = fullName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFullName() {
        return fullName;
    }
}
