/*
 * Holds one job as exchanged in JSON through Gson, each field bound to its snake_case key by
 * @SerializedName. A job refers back to its request and agenda slot by numeric ids. It nests an
 * address, a contact, a time window and the list of actions available on it. The class has no
 * logic: getters and setters only store and return references, so lists and nested objects are
 * shared with the caller, not copied.
 */
package com.evladex.driver.api.dto;

import com.evladex.driver.data.models.ActionState;
import com.evladex.driver.data.models.JobState;
import com.evladex.driver.data.models.JobType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobDto {
    /**
     * Bound to the key job_id, not id; a missing key leaves 0.
     */
    @SerializedName("job_id")
    private long id;

    @SerializedName("request_id")
    private long requestId;

    /**
     * Read from the key agenda_slot_id.
     */
    @SerializedName("agenda_slot_id")
    private long agendaId;

    @SerializedName("address")
    private AddressDto address;

    @SerializedName("contact")
    private ContactDto contact;

    @SerializedName("time_window")
    private TimeWindowDto timeWindow;
    @SerializedName("available_actions")
    private List<ActionDto> availableActions;

    /**
     * Kept as the raw string from JSON with no date parsing here; expectedTime below is handled
     * the same way.
     */
    @SerializedName("estimated_date")
    private String estimatedDate;

    /**
     * With Gson's built-in enum handling, a state string that matches no constant's serialized
     * name gives null, so callers should check before switching on it.
     */
    @SerializedName("state")
    private JobState state;

    /**
     * A primitive int, so an absent eta reads as 0 rather than null.
     */
    @SerializedName("eta")
    private int eta;

    @SerializedName("type")
    private JobType type;

    /**
     * Typed ActionState like signature below; either stays null when its key is missing.
     */
    @SerializedName("photo")
    private ActionState photo;

    @SerializedName("signature")
    private ActionState signature;

    @SerializedName("expected_time")
    private String expectedTime;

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

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto address) {
        this.address = address;
    }

    public ContactDto getContact() {
        return contact;
    }

    public void setContact(ContactDto contact) {
        this.contact = contact;
    }

    public TimeWindowDto getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(TimeWindowDto timeWindow) {
        this.timeWindow = timeWindow;
    }

    public List<ActionDto> getAvailableActions() {
        return availableActions;
    }

    public void setAvailableActions(List<ActionDto> availableActions) {
        this.availableActions = availableActions;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(String estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public JobState getState() {
        return state;
    }

    public void setState(JobState state) {
        this.state = state;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public JobType getType() {
        return type;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    public ActionState getPhoto() {
        return photo;
    }

    public void setPhoto(ActionState photo) {
        this.photo = photo;
    }

    public ActionState getSignature() {
        return signature;
    }

    public void setSignature(ActionState signature) {
        this.signature = signature;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }
}
