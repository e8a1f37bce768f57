/*
 * Flight details read from snake_case JSON and made Parcelable so a flight can travel between
 * Android components in an Intent or Bundle. writeToParcel and the Parcel constructor mirror each
 * other field by field, and CREATOR gives the framework access to that constructor. Times stay as
 * strings in both local and UTC form, with time zone region names beside them.
 */
package com.evladex.driver.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Flight implements Parcelable {

    @SerializedName("arrival_airport")
    private String arrivalAirport;

    @SerializedName("arrival_fs_code")
    private String arrivalFsCode;

    /**
     * Boxed Double, so a missing coordinate stays null rather than 0.0; the parcel code keeps that
     * null too.
     */
    @SerializedName("arrival_lat")
    private Double arrivalLat;

    @SerializedName("arrival_long")
    private Double arrivalLong;

    @SerializedName("arrival_city")
    private String arrivalCity;

    @SerializedName("arrival_terminal")
    private String arrivalTerminal;

    @SerializedName("depart_airport")
    private String departAirport;

    /**
     * Times are kept as received and never parsed in this class.
     */
    @SerializedName("depart_time")
    private String departTime;

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("depart_city")
    private String departCity;

    @SerializedName("depart_time_zone_region_name")
    private String departTimeZoneRegionName;

    @SerializedName("arrival_time_zone_region_name")
    private String arrivalTimeZoneRegionName;

    /**
     * Primitive int, so it is 0 when the JSON omits it.
     */
    @SerializedName("flight_id")
    private int flightId;

    @SerializedName("flight_code")
    private String flightCode;

    @SerializedName("flight_number")
    private String flightNumber;

    /**
     * Separate from arrivalTime, which holds the value the server sends under arrival_time.
     */
    @SerializedName("arrival_time_utc")
    private String arrivalTimeUtc;


    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getArrivalFsCode() {
        return arrivalFsCode;
    }

    public void setArrivalFsCode(String arrivalFsCode) {
        this.arrivalFsCode = arrivalFsCode;
    }

    public Double getArrivalLat() {
        return arrivalLat;
    }

    public void setArrivalLat(Double arrivalLat) {
        this.arrivalLat = arrivalLat;
    }

    public Double getArrivalLong() {
        return arrivalLong;
    }

    public void setArrivalLong(Double arrivalLong) {
        this.arrivalLong = arrivalLong;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartCity() {
        return departCity;
    }

    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }

    public String getDepartTimeZoneRegionName() {
        return departTimeZoneRegionName;
    }

    public void setDepartTimeZoneRegionName(String departTimeZoneRegionName) {
        this.departTimeZoneRegionName = departTimeZoneRegionName;
    }

    public String getArrivalTimeZoneRegionName() {
        return arrivalTimeZoneRegionName;
    }

    public void setArrivalTimeZoneRegionName(String arrivalTimeZoneRegionName) {
        this.arrivalTimeZoneRegionName = arrivalTimeZoneRegionName;
    }

    public int getFlightId() {
        return flightId;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public void setArrivalTimeUtc(String arrivalTimeUtc) {
        this.arrivalTimeUtc = arrivalTimeUtc;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; adding
        // or moving a field requires changing both, or every later field is read into the wrong
        // slot.
        dest.writeString(this.arrivalAirport);
        dest.writeString(this.arrivalFsCode);
        // writeValue stores a type tag with the value, which lets a null Double be written;
        // writeDouble takes a primitive and would fail on null.
        dest.writeValue(this.arrivalLat);
        dest.writeValue(this.arrivalLong);
        dest.writeString(this.arrivalCity);
        dest.writeString(this.arrivalTerminal);
        dest.writeString(this.departAirport);
        dest.writeString(this.departTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.departCity);
        dest.writeString(this.departTimeZoneRegionName);
        dest.writeString(this.arrivalTimeZoneRegionName);
        // Written as a plain int, matching readInt on the way back.
        dest.writeInt(this.flightId);
        dest.writeString(this.flightCode);
        dest.writeString(this.flightNumber);
        // Last field written, so the constructor must also read it last.
        dest.writeString(this.arrivalTimeUtc);
    }

    /**
     * No-argument constructor used when Gson builds a Flight from JSON.
     */
    public Flight() {
    }

    /**
     * Rebuilds a Flight from a parcel by reading fields in the same order writeToParcel wrote
     * them.
     */
    protected Flight(Parcel in) {
        this.arrivalAirport = in.readString();
        this.arrivalFsCode = in.readString();
        // readValue returns Object, so the cast restores the Double, null included; readValue
        // needs the class loader argument.
        this.arrivalLat = (Double) in.readValue(Double.class.getClassLoader());
        this.arrivalLong = (Double) in.readValue(Double.class.getClassLoader());
        this.arrivalCity = in.readString();
        this.arrivalTerminal = in.readString();
        this.departAirport = in.readString();
        this.departTime = in.readString();
        this.arrivalTime = in.readString();
        this.departCity = in.readString();
        this.departTimeZoneRegionName = in.readString();
        this.arrivalTimeZoneRegionName = in.readString();
        this.flightId = in.readInt();
        this.flightCode = in.readString();
        this.flightNumber = in.readString();
        this.arrivalTimeUtc = in.readString();
    }

    /**
     * The framework looks up this static field by name to recreate Flight objects from parcels.
     */
    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            // Used when an array of flights is unparceled; entries start as null.
            return new Flight[size];
        }
    };
}
