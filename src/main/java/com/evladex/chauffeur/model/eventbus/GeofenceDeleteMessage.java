/*
 * Carries one job id string, set in the constructor and read through its getter.
 */
package com.evladex.chauffeur.model.eventbus;

public class GeofenceDeleteMessage {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public GeofenceDeleteMessage(String jobId) {
        this.jobId = jobId;
    }

}
