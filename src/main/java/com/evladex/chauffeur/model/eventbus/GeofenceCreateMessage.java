/*
 * Pairs a Job with an integer radius; both are set only in the constructor and exposed through
 * getters.
 */
package com.evladex.chauffeur.model.eventbus;

import com.evladex.driver.data.models.Job;

public class GeofenceCreateMessage {
    private Job job;

    private int radius;

    public Job getJob() {
        return job;
    }

    public int getRadius() {
        return radius;
    }

    public GeofenceCreateMessage(Job job, int radius) {
        this.job = job;
        this.radius = radius;
    }
}
