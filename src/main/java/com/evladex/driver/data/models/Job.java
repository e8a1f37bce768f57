package com.evladex.driver.data.models;

import com.evladex.driver.helpers.ActionUtils;
import com.evladex.driver.helpers.EnumUtils;
import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-persisted job, one stop of a request. Enum-like fields are stored as strings and parsed on
 * each getter call. isIncoming, isPast and order are set by the job repository from the activity
 * lists and are the fields the job lists are queried and sorted by.
 */
public class Job extends RealmObject {
    private long id;
    private long requestId;
    private long agendaId;
    private Address address;
    private Contact contact;
    private TimeWindow timeWindow;
    private RealmList<Action> availableActions;
    private String estimatedDate;
    private int eta;
    /**
     * Realm cannot store enum fields, so state, type, photo and signature hold the enum text.
     */
    private String state;
    private String type;
    private String photo;
    private String signature;
    private String expectedTime;
    /**
     * This class has no getters for isIncoming and order. Realm queries name fields as strings, so
     * renaming isIncoming, isPast or order breaks those queries.
     */
    private boolean isIncoming;
    private boolean isPast;
    private int order;

    public Job() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(long agendaId) {
        this.agendaId = agendaId;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public TimeWindow getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(TimeWindow timeWindow) {
        this.timeWindow = timeWindow;
    }

    public RealmList<Action> getAvailableActions() {
        return availableActions;
    }

    public void setAvailableActions(RealmList<Action> availableActions) {
        this.availableActions = availableActions;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    /**
     * Parsed from the stored text on every call, so repeated reads repeat the parse.
     */
    public JobState getState() {
        return JobState.parse(state);
    }

    /**
     * Stores the enum's text form, which the getter turns back with the matching parse method.
     */
    public void setState(JobState state) {
        this.state = EnumUtils.toString(state);
    }

    public JobType getType() {
        return JobType.parse(type);
    }

    public void setType(JobType type) {
        this.type = EnumUtils.toString(type);
    }

    public ActionState getPhoto() {
        return ActionState.parse(photo);
    }

    public void setPhoto(ActionState photo) {
        this.photo = EnumUtils.toString(photo);
    }

    public ActionState getSignature() {
        return ActionState.parse(signature);
    }

    public void setSignature(ActionState signature) {
        this.signature = EnumUtils.toString(signature);
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    public void setIncoming(boolean incoming) {
        isIncoming = incoming;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * The contact's first and last name, or null without a contact.
     */
    public String getContactFullName() {
        return contact != null ? contact.toString() : null;
    }

    /**
     * The address position, or null without an address.
     */
    public LatLng getLocation() {
        // LatLng takes latitude first, the reverse of the GeoJSON order kept in Coordinate.
        return address != null ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
    }

    /**
     * A job is current while the driver is on the way to it or waiting at it.
     */
    public boolean isCurrent() {
        // Read once, so both comparisons see the same parsed value.
        JobState jobState = getState();
        return jobState == JobState.WAY_TO || jobState == JobState.WAIT;
    }

    /**
     * Builds a fresh JobActions on every call; the result is not cached.
     */
    public JobActions getSortedActions() {
        // Each call sorts again; keep the result when reading it several times.
        return new JobActions(ActionUtils.sortActions(this));
    }
}
