package com.evladex.driver.data.models;

import com.evladex.driver.helpers.StringUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted customer of a request: the contact fields plus language and invoice mailing
 * preferences. Its text form is the first and last name.
 */
public class Customer extends RealmObject {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String locale;
    private String secondEmail;
    private boolean sendPdfEmail;

    public Customer() {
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

    @Override
    public String toString() {
        return StringUtils.firstAndLastName(firstName, lastName);
    }
}
