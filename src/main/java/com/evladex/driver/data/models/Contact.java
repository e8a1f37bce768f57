package com.evladex.driver.data.models;

import com.evladex.driver.helpers.StringUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted contact of a job; its text form is the first and last name.
 */
public class Contact extends RealmObject {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;

    public Contact() {
    }

    public Contact(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * First and last name joined by a space, or an empty string when both are empty.
     */
    @Override
    public String toString() {
        return StringUtils.firstAndLastName(firstName, lastName);
    }
}
