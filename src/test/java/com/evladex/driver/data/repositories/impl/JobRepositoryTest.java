/*
 * Exercises JobRepository and RequestRepository over one DatabaseRealm, seeded in a transaction.
 * Three requests are stored: two assigned and one accepted, holding four jobs in all. The tests
 * then reorder jobs into incoming and past lists, clear requests together with their jobs, and
 * trim an action's prerequisite list.
 */
package com.evladex.driver.data.repositories.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.services.DatabaseRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

/** The job and request repositories as ActivityService uses them on each activity answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobRepositoryTest {

    /**
     * Shared by both repositories so that they read and write the same database.
     */
    private DatabaseRealm databaseRealm;
    private JobRepository jobs;
    private RequestRepository requests;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        databaseRealm = new DatabaseRealm();
        databaseRealm.setup();
        jobs = new JobRepository(databaseRealm);
        requests = new RequestRepository(databaseRealm);
        // what ActivityService.save does with each answer: replace the requests and their jobs
        try (Realm realm = databaseRealm.getRealmInstance()) {
            // Replacing inside one transaction leaves requests 1 and 3 assigned, with jobs 10, 11
            // and 30, and request 2 accepted with job 20. That gives four jobs in all.
            realm.executeTransaction(r -> {
                requests.clearWithInnerClasses(r);
                requests.add(r, Arrays.asList(request(1, "assigned", 10, 11), request(2, "accepted", 20),
                        request(3, "assigned", 30)));
            });
        }
    }

    /**
     * Each job records its owning request's id, so jobs can be linked back to their request.
     */
    private static Request request(long id, String state, long... jobIds) {
        RealmList<Job> list = new RealmList<>();
        for (long jobId : jobIds) {
            Job job = new Job();
            job.setId(jobId);
            job.setRequestId(id);
            list.add(job);
        }
        Request request = new Request();
        request.setId(id);
        request.setState(state);
        request.setJobs(list);
        return request;
    }

    /**
     * Job ids in list order, for compact comparison with Arrays.toString.
     */
    private static long[] ids(List<Job> list) {
        return list.stream().mapToLong(Job::getId).toArray();
    }

    @Test
    public void incomingAndPastListsFollowTheOrderTheyAreGiven() {
        // The second argument is the position. The incoming list comes back sorted by it, not by
        // call order or id: 30 at 0, 10 at 1, 11 at 2, 20 at 3.
        jobs.setIncoming(30, 0);
        jobs.setIncoming(10, 1);
        jobs.setPast(20, 0);
        jobs.setIncoming(11, 2);
        // a job once past comes back as incoming: the flags change together
        Job moved = jobs.setIncoming(20, 3);

        assertFalse(moved.isPast());
        assertEquals("[30, 10, 11, 20]", Arrays.toString(ids(jobs.getJobs(JobRepository.INCOMING))));
        // Job 20 was made past and then incoming, so nothing remains in the past list.
        assertEquals(0, jobs.getJobs(JobRepository.PAST).size());
        // An id with no stored job yields null instead of creating a row.
        assertNull(jobs.setPast(99, 0));
    }

    @Test
    public void assignedRequestsAreCountedAndAnswerClearsThemWithTheirJobs() {
        // Only requests 1 and 3 have state "assigned"; the count and the list must agree.
        assertEquals(2, requests.getAssignedRequestCount());
        assertEquals(2, requests.getAssignedRequests().size());
        assertEquals(4, jobs.findAll().size());

        try (Realm realm = databaseRealm.getRealmInstance()) {
            // Clearing must run inside a write transaction. It removes the requests' jobs as well,
            // which the empty findAll below confirms.
            realm.executeTransaction(r -> requests.clearWithInnerClasses(r));
        }
        assertEquals(0, requests.getAssignedRequestCount());
        assertTrue(jobs.findAll().isEmpty());
        // With no jobs left, getFirstJob returns null.
        assertNull(jobs.getFirstJob());
    }

    @Test
    public void theFirstPrerequisiteOfAnActionIsTakenOff() {
        Action action = new Action();
        RealmList<String> prerequisites = new RealmList<>();
        prerequisites.addAll(Arrays.asList("photo", "signature"));
        action.setPreRequisiteActions(prerequisites);
        // Only the head of the list is removed, so "photo" goes and "signature" stays.
        jobs.removeFirstPreRequisiteAction(action);
        assertEquals(Arrays.asList("signature"), action.getPreRequisiteActions());
        // The Action's prerequisite list was never set; this test only requires that the call does
        // not throw.
        jobs.removeFirstPreRequisiteAction(new Action());
    }
}
