/*
 * Holds a contact's four fields under the JSON keys in the annotations. The setters let code
 * change them after Gson or the constructor has filled them.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson view of a contact: name, email and phone.
 */
public class ContactDto {
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    /**
     * The JSON key is phone_number while the field is phone, so renaming the key stops the number
     * from being read.
     */
    @SerializedName("phone_number")
    private String phone;

    /**
     * Gson uses this no-argument constructor, so any key that is absent leaves its field null.
     */
    public ContactDto() {
    }

    public ContactDto(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
