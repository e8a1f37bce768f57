/*
 * Holds a customer's contact fields and invoice mailing preferences as a Realm object that can
 * also travel in a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and the boolean is carried as an int. toString passes the two name
 * fields to StringUtils for the displayed name.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Realm-persisted customer of a request: the contact fields plus language and invoice mailing
 * preferences. Its text form is the first and last name.
 */
public class Customer extends RealmObject implements Parcelable {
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

    // Handed to dialogs in their arguments, as a plain copy of the fields.
    protected Customer(Parcel in) {
        // The reads must follow writeToParcel field by field (firstName, lastName, email, phone,
        // locale, secondEmail, then the flag); a new field has to go at the same place in both
        // methods or every later value shifts.
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        locale = in.readString();
        secondEmail = in.readString();
        // Any int other than 1 reads as false, so a parcel written by writeToParcel gives back the
        // same flag.
        sendPdfEmail = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(locale);
        dest.writeString(secondEmail);
        // Written as 1 or 0, the form the Parcel constructor expects.
        dest.writeInt(sendPdfEmail ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks up this CREATOR field to rebuild Customer objects from a Parcel; it goes
     * through the Parcel constructor.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
}
