package com.evladex.driver.data.models;

import com.evladex.driver.helpers.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Realm-persisted contact of a job; its text form is the first and last name.
 */
public class Contact extends RealmObject implements Parcelable {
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

    // Handed to dialogs in their arguments, as a plain copy of the fields.
    protected Contact(Parcel in) {
        // The strings are read in the order writeToParcel writes them, and changing one order
        // without the other swaps fields between the copies.
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // This returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Contact from a parcel.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
