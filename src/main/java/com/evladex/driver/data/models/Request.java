/*
 * Realm-persisted ride request with its customer, jobs, vehicle, options and package types, plus
 * flags and price strings. Enum-valued fields are kept as strings and converted on each get and
 * set through the enums' parse methods and EnumUtils. The state, the current job position and its
 * parsed RequestJobPosition are not persisted; they are computed from RequestUtils.getState on the
 * first call to any of their three getters and kept on the instance. Actions come from ActionUtils
 * sorting the jobs, and getJob scans the jobs in order.
 */
package com.evladex.driver.data.models;

import android.util.Pair;

import com.evladex.driver.helpers.ActionUtils;
import com.evladex.driver.helpers.EnumUtils;
import com.evladex.driver.helpers.RequestUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Request extends RealmObject {
  /**
   * Realm primary key, so two stored requests cannot share an id.
   */
  @PrimaryKey
  private long id;
  private boolean isUpdatableByDriver;
  private boolean isPriceUpdatableByDriver;
  private boolean isFirstRide;
  private boolean isVip;
  private String flightNumber;
  private String companyName;
  private String comment;
  private String paymentPageUrl;
  private String reservationCode;
  /**
   * type and requestType, like paymentType and paymentStatus below, hold enum text; write them
   * only through the typed setters so the text stays in the form EnumUtils writes and the parse
   * methods read back.
   */
  private String type;
  private String requestType;
  private int freeDelayTime;
  private int durationAfterFlightArrival;
  private Double surgeCoefficient;
  private String driverPriceString;
  private String customerPriceString;
  /**
   * Raw state text with a plain getter and setter; getParsedState does not parse this field
   * directly but hands the whole request to RequestUtils.getState.
   */
  private String state;
  private String paymentType;
  private String paymentStatus;
  private Customer customer;
  /**
   * Update permissions stored as text; getCanUpdate converts them to UpdateAction values, and no
   * getter returns the raw list.
   */
  private RealmList<String> canUpdate;
  private LegalInformation legalInformation;
  private RealmList<Job> jobs;
  private VehicleType vehicleType;
  private RealmList<Option> options;
  private RealmList<PackageType> packageTypes;
  @Ignore
  private String currentJobPosition;
  @Ignore
  private RequestState parsedState;
  @Ignore
  private RequestJobPosition requestJobPosition;

  /**
   * Realm needs this public no-argument constructor to create instances.
   */
  public Request() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public RealmList<Job> getJobs() {
    return jobs;
  }

  public void setJobs(RealmList<Job> jobs) {
    this.jobs = jobs;
  }

  public LegalInformation getLegalInformation() {
    return legalInformation;
  }

  public void setLegalInformation(LegalInformation legalInformation) {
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

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public VehicleType getVehicleType() {
    return vehicleType;
  }

  public void setVehicleType(VehicleType vehicleType) {
    this.vehicleType = vehicleType;
  }

  public RealmList<PackageType> getPackageTypes() {
    return packageTypes;
  }

  public void setPackageTypes(RealmList<PackageType> packageTypes) {
    this.packageTypes = packageTypes;
  }

  public String getReservationCode() {
    return reservationCode;
  }

  public void setReservationCode(String reservationCode) {
    this.reservationCode = reservationCode;
  }

  public RealmList<Option> getOptions() {
    return options;
  }

  public void setOptions(RealmList<Option> options) {
    this.options = options;
  }

  public int getFreeDelayTime() {
    return freeDelayTime;
  }

  public void setFreeDelayTime(int freeDelayTime) {
    this.freeDelayTime = freeDelayTime;
  }

  public void setCanUpdate(RealmList<String> canUpdate) {
    this.canUpdate = canUpdate;
  }

  /**
   * Parses the stored text on every call; the result is not kept.
   */
  public RequestType getType() {
    return RequestType.parse(type);
  }

  /**
   * Stores the enum as text through EnumUtils.toString, the form getType reads back.
   */
  public void setType(RequestType type) {
    this.type = EnumUtils.toString(type);
  }

  public RequestTransport getRequestType() {
    return RequestTransport.parse(requestType);
  }

  public void setRequestType(RequestTransport type) {
    this.requestType = EnumUtils.toString(type);
  }

  public PaymentType getPaymentType() {
    return PaymentType.parse(paymentType);
  }

  public void setPaymentType(PaymentType type) {
    this.paymentType = EnumUtils.toString(type);
  }

  public PaymentStatus getPaymentStatus() {
    return PaymentStatus.parse(paymentStatus);
  }

  public void setPaymentStatus(PaymentStatus type) {
    this.paymentStatus = EnumUtils.toString(type);
  }

  /**
   * Builds a new list of UpdateAction from the stored strings on each call.
   */
  public List<UpdateAction> getCanUpdate() {
    return EnumUtils.toEnum(UpdateAction.class, canUpdate);
  }

  /**
   * Runs setParsedState first so the values are computed on first access; the two getters below do
   * the same, so any of the three may come first.
   */
  public RequestState getParsedState() {
    setParsedState();
    return parsedState;
  }

  public String getCurrentJobPosition() {
    setParsedState();
    return currentJobPosition;
  }

  public RequestJobPosition getRequestJobPosition() {
    setParsedState();
    return requestJobPosition;
  }

  // Lazily derives the state and current job position from the jobs
  private void setParsedState() {
    // Computes only while both kept values are null; once either is set, later changes to jobs or
    // state do not refresh them on this instance.
    if (parsedState == null && currentJobPosition == null) {
      // RequestUtils.getState receives the whole request and yields a state paired with a position
      // string.
      Pair<RequestState, String> pair = RequestUtils.getState(this);
      // When the pair is null nothing is kept, so the next getter call tries again.
      if (pair != null) {
        parsedState = pair.first;
        currentJobPosition = pair.second;
        // The position string is parsed once here; for a pair (S, "p"), parsedState becomes S,
        // currentJobPosition "p" and requestJobPosition the result of parsing "p".
        requestJobPosition = RequestJobPosition.parse(pair.second);
      }
    }
  }

  /**
   * Nothing is kept between calls, so each call sorts the jobs again and wraps this request with
   * the resulting ActionHolder.
   */
  public RequestActions getSortedActions() {
    ActionHolder actionHolder = ActionUtils.sortActions(jobs);
    return new RequestActions(this, actionHolder);
  }

  /**
   * Searches jobs in list order and returns the first job with a matching id, or null when jobs is
   * null or nothing matches; for jobs [null, job 7, job 9], getJob(9) skips the null, passes job 7
   * and returns job 9.
   */
  public Job getJob(long jobId) {
    if (jobs == null) return null;
    for (Job job : jobs) {
      // Null entries are skipped rather than dereferenced, and with duplicate ids the earliest
      // entry wins.
      if (job != null && job.getId() == jobId) {
        return job;
      }
    }
    return null;
  }
}
