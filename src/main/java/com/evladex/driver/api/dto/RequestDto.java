/*
 * Describes one request as exchanged in JSON: its jobs, prices as preformatted strings, payment
 * data, customer, vehicle, package types, options and what the driver may change. Each field is
 * bound to a snake_case key by @SerializedName and read by Gson reflectively. Renaming a field
 * therefore leaves the JSON unchanged, but editing an annotation changes the wire format.
 * Accessors are plain: lists and nested objects are returned and stored by reference, never
 * copied, so a caller that changes a returned list changes this request.
 */
package com.evladex.driver.api.dto;

import com.evladex.driver.data.models.PaymentStatus;
import com.evladex.driver.data.models.PaymentType;
import com.evladex.driver.data.models.RequestTransport;
import com.evladex.driver.data.models.RequestType;
import com.evladex.driver.data.models.UpdateAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDto {

    @SerializedName("id")
    private long id;

    /**
     * Null when the key is absent, not an empty list, so iterate only after a null check.
     */
    @SerializedName("jobs")
    private List<JobDto> jobs;

    @SerializedName("legal_information")
    private LegalInformationDto legalInformation;

    /**
     * Driver and customer prices arrive as display strings; no numeric value or currency is kept
     * alongside them.
     */
    @SerializedName("driver_price_string")
    private String driverPriceString;

    @SerializedName("customer_price_string")
    private String customerPriceString;

    /**
     * Bound to request_type but typed RequestTransport. It is separate from the type field below,
     * which maps the key type to RequestType.
     */
    @SerializedName("request_type")
    private RequestTransport requestType;

    /**
     * Boolean fields named with an is prefix get accessors such as isFirstRide and setFirstRide.
     * Gson still uses the annotated key, so the accessor names do not affect the JSON.
     */
    @SerializedName("is_first_ride")
    private boolean isFirstRide;

    @SerializedName("flight_number")
    private String flightNumber;

    /**
     * Two independent flags, one for the price and one for the request in general; nothing in this
     * class ties them to canUpdate.
     */
    @SerializedName("is_price_updatable_by_driver")
    private boolean isPriceUpdatableByDriver;

    @SerializedName("is_updatable_by_driver")
    private boolean isUpdatableByDriver;

    /**
     * A URL string passed through as received; nothing here checks its form.
     */
    @SerializedName("payment_page_url")
    private String paymentPageUrl;

    @SerializedName("payment_type")
    private PaymentType paymentType;

    @SerializedName("payment_status")
    private PaymentStatus paymentStatus;

    @SerializedName("comment")
    private String comment;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("is_vip")
    private boolean isVip;

    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from an explicit zero;
     * freeDelayTime below behaves the same.
     */
    @SerializedName("duration_after_flight_arrival")
    private int durationAfterFlightArrival;
    /**
     * A boxed Double, so a missing surge coefficient stays null; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("surge_coefficient")
    private Double surgeCoefficient;

    @SerializedName("customer")
    private CustomerDto customer;

    /**
     * Kept as a plain String, unlike JobDto, whose state is the JobState enum. Any value the
     * server sends is therefore accepted without mapping.
     */
    @SerializedName("state")
    private String state;

    /**
     * With Gson's enum handling, a type string matching no RequestType constant deserializes as
     * null.
     */
    @SerializedName("type")
    private RequestType type;

    @SerializedName("vehicle_type")
    private VehicleTypeDto vehicleType;

    @SerializedName("package_types")
    private List<PackageTypeDto> packageTypes;

    @SerializedName("reservation_code")
    private String reservationCode;

    @SerializedName("options")
    private List<OptionDto> options;

    @SerializedName("free_delay_time")
    private int freeDelayTime;

    /**
     * The update actions as UpdateAction values. This is null when the key is missing, and with
     * Gson's enum handling an unrecognised string becomes a null entry in the list.
     */
    @SerializedName("can_update")
    private List<UpdateAction> canUpdate;

    /**
     * Gson uses this no-argument constructor, so fields not present in the JSON keep Java
     * defaults.
     */
    public RequestDto() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<JobDto> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobDto> jobs) {
        this.jobs = jobs;
    }

    public LegalInformationDto getLegalInformation() {
        return legalInformation;
    }

    public void setLegalInformation(LegalInformationDto legalInformation) {
        this.legalInformation = legalInformation;
    }

    public String getDriverPriceString() {
        return driverPriceString;
    }

    public void setDriverPriceString(String driverPriceString) {
        this.driverPriceString = driverPriceString;
    }

    public String getCustomerPriceString() {
        return customerPriceString;
    }

    public void setCustomerPriceString(String customerPriceString) {
        this.customerPriceString = customerPriceString;
    }

    public boolean isFirstRide() {
        return isFirstRide;
    }

    public void setFirstRide(boolean firstRide) {
        isFirstRide = firstRide;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public RequestTransport getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestTransport requestType) {
        this.requestType = requestType;
    }

    public boolean isPriceUpdatableByDriver() {
        return isPriceUpdatableByDriver;
    }

    public void setPriceUpdatableByDriver(boolean priceUpdatableByDriver) {
        isPriceUpdatableByDriver = priceUpdatableByDriver;
    }

    public boolean isUpdatableByDriver() {
        return isUpdatableByDriver;
    }

    public void setUpdatableByDriver(boolean updatableByDriver) {
        isUpdatableByDriver = updatableByDriver;
    }

    public String getPaymentPageUrl() {
        return paymentPageUrl;
    }

    public void setPaymentPageUrl(String paymentPageUrl) {
        this.paymentPageUrl = paymentPageUrl;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getDurationAfterFlightArrival() {
        return durationAfterFlightArrival;
    }

    public void setDurationAfterFlightArrival(int durationAfterFlightArrival) {
        this.durationAfterFlightArrival = durationAfterFlightArrival;
    }

    public Double getSurgeCoefficient() {
        return surgeCoefficient;
    }

    public void setSurgeCoefficient(Double surgeCoefficient) {
        this.surgeCoefficient = surgeCoefficient;
    }

    public CustomerDto getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDto customer) {
        this.customer = customer;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public RequestType getType() {
        return type;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    public VehicleTypeDto getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(VehicleTypeDto vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<PackageTypeDto> getPackageTypes() {
        return packageTypes;
    }

    public void setPackageTypes(List<PackageTypeDto> packageTypes) {
        this.packageTypes = packageTypes;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public void setReservationCode(String reservationCode) {
        this.reservationCode = reservationCode;
    }

    public List<OptionDto> getOptions() {
        return options;
    }

    public void setOptions(List<OptionDto> options) {
        this.options = options;
    }

    public int getFreeDelayTime() {
        return freeDelayTime;
    }

    public void setFreeDelayTime(int freeDelayTime) {
        this.freeDelayTime = freeDelayTime;
    }

    public List<UpdateAction> getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(List<UpdateAction> canUpdate) {
        this.canUpdate = canUpdate;
    }
}
