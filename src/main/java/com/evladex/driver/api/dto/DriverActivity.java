/*
 * Read-only snapshot of a driver's incoming and past jobs, requests and agenda slots, filled by
 * Gson from the matching JSON keys.
 */
package com.evladex.driver.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverActivity {

    @SerializedName("incoming_jobs")
    private List<JobDto> incomingJobs;

    @SerializedName("past_jobs")
    private List<JobDto> pastJobs;

    @SerializedName("requests")
    private List<RequestDto> requests;

    /**
     * The JSON key agenda_slots feeds this field; any list whose key is missing stays null.
     */
    @SerializedName("agenda_slots")
    private List<AgendaDto> agendas;


    public List<JobDto> getIncomingJobs() {
        return incomingJobs;
    }

    public List<RequestDto> getRequests() {
        return requests;
    }

    public List<AgendaDto> getAgendas() {
        return agendas;
    }

    public List<JobDto> getPastJobs() {
        return pastJobs;
    }
}
