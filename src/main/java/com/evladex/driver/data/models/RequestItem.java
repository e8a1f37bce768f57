/*
 * Bundles a Request with its ordered JobItem list and a set of integer links as one agenda entry,
 * and getType reports TYPE_JOB. Both lookups read the job list in order: getFirstJob checks only
 * index 0, while getFirstCurrentJob scans for the first job flagged current. hasCurrentJob is that
 * scan reduced to a boolean.
 */
package com.evladex.driver.data.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestItem extends AgendaJobItem {

    //region Fields
    private Request request;
    private List<JobItem> jobs;
    /**
     * A Set, so the same integer added twice is kept once.
     */
    private Set<Integer> links;
    //endregion

    //region Properties
    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public List<JobItem> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobItem> jobs) {
        this.jobs = jobs;
    }

    public Set<Integer> getLinks() {
        return links;
    }

    public void setLinks(Set<Integer> links) {
        this.links = links;
    }
    //endregion

    //region Constructor
    public RequestItem(Request request, List<JobItem> jobs, Set<Integer> links) {
        // The collections are stored as passed, so jobs may be null here; add then fails, while
        // both lookups return null.
        this.request = request;
        this.jobs = jobs;
        this.links = links;
    }

    @Override
    public void setIsLast(boolean isLast) {

    }

    /**
     * Starts with empty, mutable collections so add works at once; request stays null.
     */
    public RequestItem() {
        jobs = new ArrayList<>();
        links = new HashSet<>();
    }
    //endregion

    //region Methods
    public void add(JobItem jobItem) {
        this.jobs.add(jobItem);
    }

    public Job getFirstJob() {
        // A null or empty list gives null, and so does a null first item; the method does not move
        // on to the next item.
        if (this.jobs == null || this.jobs.isEmpty()) {
            return null;
        }

        JobItem item = this.jobs.get(0);
        return item != null ? item.getJob() : null;
    }

    public boolean hasCurrentJob() {
        return getFirstCurrentJob() != null;
    }

    public Job getFirstCurrentJob() {
        if (this.jobs == null) {
            return null;
        }

        // The first match in list order wins: with jobs A (not current), then B and C (both
        // current), B is returned.
        for (JobItem item : this.jobs) {
            if (item.getJob() != null && item.getJob().isCurrent()) {
                return item.getJob();
            }
        }

        return null;
    }

    @Override
    public int getType() {
        return TYPE_JOB;
    }
    //endregion
}
