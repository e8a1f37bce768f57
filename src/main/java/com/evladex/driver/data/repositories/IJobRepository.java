/*
 * Declares Job operations: lookup by id or by a flag field, incoming and past state changes with a
 * new order, and removal of a prerequisite action.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Job;

import java.util.List;

public interface IJobRepository {

    Job getById(long id);

    List<Job> getJobs(String tag);

    Job setIncoming(long id, int order);

    Job setPast(long id, int order);

    void removeFirstPreRequisiteAction(Action action);

    Job getFirstJob();
}
