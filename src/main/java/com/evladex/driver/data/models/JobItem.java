package com.evladex.driver.data.models;

import com.evladex.driver.helpers.JobUtils;

/**
 * One job row of a request: the job, its request, the actor label (contact and package count)
 * and its place among the request's jobs, both worked out when the item is built.
 */
public class JobItem {
    private final Job job;
    private final Request request;
    private final JobDetailsType jobDetailsType;
    /**
     * Not final: the label can be replaced later, while the details type stays fixed.
     */
    private String actor;

    public JobItem(Job job, Request request) {
        this.job = job;
        this.request = request;
        // Both are computed once here; later changes to the job or request do not update them.
        this.actor = JobUtils.getActor(request, job);
        this.jobDetailsType = JobUtils.getJobDetailsType(request, job);
    }

    public Job getJob() {
        return job;
    }

    public Request getRequest() {
        return request;
    }

    public JobDetailsType getJobDetailsType() {
        return jobDetailsType;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }
}
