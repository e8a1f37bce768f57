package com.evladex.driver.data.models;

/**
 * Where a job sits among the jobs of its request that share one contact.
 */
public enum JobDetailsType {
    /**
     * Chosen by JobUtils.getJobDetailsType when a JobItem is built.
     */
    SINGLE_JOB,
    FIRST_JOB,
    ADDITIONAL_JOB,
    LAST_JOB
}
