/*
 * Static helpers that turn a request's jobs into list items and decide how each job groups with
 * its neighbours by contact name. They also control where and whether an extra stop is inserted,
 * and extract coordinates, labels and actions from jobs and address DTOs. The class holds no state
 * except the fixed list of future states and cannot be instantiated. addNewJob,
 * replaceJobItemInList and clearActors change the list passed in and return it, and answer a null
 * list with a new empty list.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.api.dto.LiveProposalDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionAutomationType;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobActions;
import com.evladex.driver.data.models.JobDetailsType;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.JobState;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.PackageType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.VehicleType;
import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public final class JobUtils {
  /**
   * The states isFutureState treats as future: ACCEPTED and WAY_TO, filled once when the class
   * loads.
   */
  private static final List<JobState> futureStates = new ArrayList<JobState>() {
    {
      add(JobState.ACCEPTED);
      add(JobState.WAY_TO);
    }
  };

  private JobUtils() {

  }

  /**
   * Builds a label from the job's contact text, followed by a count suffix when the request's
   * package numbers sum to more than one. For package numbers 2 and 1 the sum is 3, so "x3" is
   * appended after a " - " separator; a total of 1 adds nothing. Either argument may be null.
   */
  public static String getActor(Request request, Job job) {
    int packageCount = 0;
    StringBuilder actor = new StringBuilder();

    if (job != null) {
      Contact contact = job.getContact();
      if (contact != null) {
        actor.append(contact);
      }
    }

    if (request != null && request.getPackageTypes() != null) {
      for (PackageType pt : request.getPackageTypes()) {
        packageCount += pt.getNumber();
      }
      if (packageCount > 1) {
        StringUtils.addSeparatorIfNotEmpty(actor, " - ");
        actor.append("x").append(packageCount);
      }
    }

    return actor.toString();
  }

  /**
   * Classifies a job by how its contact name groups with the neighbouring jobs in the request,
   * where an empty name counts as continuing the previous contact. Example with names X, empty, Y:
   * the first job is FIRST_JOB because the next name is empty, the middle one is LAST_JOB because
   * it continues X and the next name Y differs, and the last one is SINGLE_JOB because Y differs
   * from X.
   */
  public static JobDetailsType getJobDetailsType(Request request, Job job) {

    // A missing job or request, or a job not found in the request, falls back to SINGLE_JOB.
    if (job == null || request == null || request.getJob(job.getId()) == null) {
      return JobDetailsType.SINGLE_JOB;
    }

    RealmList<Job> jobs = request.getJobs();
    // The job instance taken from the request, not the argument, is used for the index lookups and
    // for the identity check against the last job. The name it is compared with is the nearest
    // non-empty contact name among the jobs before it.
    Job currentJob = request.getJob(job.getId());
    //get name of the last contact name
    String lastContactFullname = getLastJobContactFullName(jobs.subList(0, jobs.indexOf(currentJob)));

    // single job
    if (jobs.size() == 1) {
      return JobDetailsType.SINGLE_JOB;
    }
    // first job but not  single job
    else if (jobs.indexOf(currentJob) == 0) {
      // next job has a different contact
      if (!TextUtils.isEmpty(jobs.get(1).getContactFullName()) &&
          (TextUtils.isEmpty(currentJob.getContactFullName())
              || !TextUtils.equals(currentJob.getContactFullName(), jobs.get(1).getContactFullName()))) {

        // The next job names someone else, so the first job stands alone.
        return JobDetailsType.SINGLE_JOB;
      }

      return JobDetailsType.FIRST_JOB;
    }
    //last job
    else if (jobs.last() == currentJob) {
      // has a different contact than the previous jobs
      if (!TextUtils.isEmpty(currentJob.getContactFullName()) &&
          !TextUtils.equals(currentJob.getContactFullName(), lastContactFullname)) {

        return JobDetailsType.SINGLE_JOB;
      }
      // The last job continues the previous contact or has none, so it closes that group.
      return JobDetailsType.LAST_JOB;
      // all rest possible scenarios
    } else {
      // get the next job
      Job nextJob = jobs.get(jobs.indexOf(currentJob) + 1);

      // current job continues the previous contact
      if (TextUtils.isEmpty(currentJob.getContactFullName())
          || TextUtils.equals(lastContactFullname, currentJob.getContactFullName())) {
        // Continuing the previous contact, the job closes the group when the next job names a
        // different contact; otherwise it sits in the middle of the group.
        if (!TextUtils.isEmpty(nextJob.getContactFullName())
            && !TextUtils.equals(nextJob.getContactFullName(), lastContactFullname)) {
          return JobDetailsType.LAST_JOB;
        }
        return JobDetailsType.ADDITIONAL_JOB;
      }

      // current job has a new contact that the next job doesn't share
      if (!TextUtils.isEmpty(currentJob.getContactFullName())
          && !TextUtils.equals(lastContactFullname, currentJob.getContactFullName())
          && !TextUtils.equals(nextJob.getContactFullName(), currentJob.getContactFullName())) {
        // A new contact not shared with the next job stands alone.
        return JobDetailsType.SINGLE_JOB;
      }

      // The current job continues the previous contact, and the next job has no contact or
      // shares the current one.
      if ((TextUtils.isEmpty(currentJob.getContactFullName())
          || TextUtils.equals(lastContactFullname, currentJob.getContactFullName()))
          && (TextUtils.isEmpty(nextJob.getContactFullName())
          || TextUtils.equals(nextJob.getContactFullName(), currentJob.getContactFullName()))) {
        return JobDetailsType.ADDITIONAL_JOB;
      }

      // Reached with a new contact that the next job shares, so this job opens a group.
      if (!TextUtils.isEmpty(currentJob.getContactFullName())
          && !TextUtils.equals(lastContactFullname, currentJob.getContactFullName())) {
        return JobDetailsType.FIRST_JOB;
      }

      if (!TextUtils.equals(lastContactFullname, nextJob.getContactFullName())
          && !TextUtils.equals(nextJob.getContactFullName(), currentJob.getContactFullName())) {
        return JobDetailsType.LAST_JOB;
      }
      return JobDetailsType.SINGLE_JOB;
    }
  }

  /**
   * Scans from the end so the nearest earlier non-empty name wins; an empty list, or one with no
   * names, gives an empty string.
   */
  private static String getLastJobContactFullName(List<Job> list) {
    for (int i = list.size() - 1; i >= 0; i--) {
      Job job = list.get(i);
      if (!TextUtils.isEmpty(job.getContactFullName())) {
        return job.getContactFullName();
      }
    }

    return "";
  }

  /**
   * LEFT maps to the negative action and RIGHT to the positive one, matching the directions
   * JobTouchHelper.getSwipeDirs enables. Any other direction, or a null job, gives null.
   */
  public static Action getSwipeAction(Job job, int direction) {
    if (job == null) {
      return null;
    }
    JobActions actions = job.getSortedActions();
    Action action = null;
    switch (direction) {
      case ItemTouchHelper.LEFT:
        action = actions.getNegative();
        break;
      case ItemTouchHelper.RIGHT:
        action = actions.getPositive();
        break;
    }
    return action;
  }

  public static List<JobItem> getJobItems(Request request) {
    if (request == null) {
      return new ArrayList<>();
    }

    return getJobItems(request, request.getJobs());
  }

  public static List<JobItem> addNewJob(Request request, List<JobItem> currentJobItems, JobItem jobItem) {
    if (currentJobItems == null) {
      return new ArrayList<>();
    }

    if (request == null) {
      return currentJobItems;
    }

    // The new item goes at the end unless the last item is a drop-off, in which case it goes just
    // before it; for a pick-up followed by a drop-off the position becomes 1.
    int position = currentJobItems.size();

    if (!currentJobItems.isEmpty()
            && currentJobItems.get(currentJobItems.size() - 1).getJob() != null
            && currentJobItems.get(currentJobItems.size() - 1).getJob().getType() == JobType.DROP_OFF_JOB) {
      position--;
    }
    // A request without a vehicle type never takes a new stop.
    boolean isCanAddNewJob = request.getVehicleType() != null
            && canAddNewStop(request.getVehicleType(), currentJobItems);

    if (isCanAddNewJob && jobItem != null) {
      currentJobItems.add(position, jobItem);
    }

    return currentJobItems;
  }

  /**
   * Only additional-stop jobs count against the limit; with a maximum of 2 and two such stops
   * already present, the result is false.
   */
  public static boolean canAddNewStop(VehicleType vehicleType, List<JobItem> jobItems) {
    if (vehicleType == null) {
      return false;
    }

    return getIntermediateStopCount(jobItems) < vehicleType.getMaxStops();
  }

  /**
   * Items in the list must not be null, since each one is dereferenced; a null list counts as
   * zero.
   */
  public static int getIntermediateStopCount(List<JobItem> currentJobItems) {
    if (currentJobItems == null) {
      return 0;
    }
    int count = 0;
    for (JobItem jobItem : currentJobItems) {
      // Items without a job are not counted.
      if (jobItem.getJob() != null && jobItem.getJob().getType() == JobType.ADDITIONAL_STOP_JOB) {
        ++count;
      }
    }
    return count;
  }

  public static List<JobItem> getJobItems(Request request, List<Job> jobs) {
    if (jobs == null) {
      return new ArrayList<>();
    }

    List<JobItem> jobItems = new ArrayList<>(jobs.size());
    for (Job job : jobs) {
      jobItems.add(new JobItem(job, request));
    }

    return jobItems;
  }

  public static List<JobItem> replaceJobItemInList(List<JobItem> jobItems, JobItem jobItem, int position) {
    if (jobItems == null) {
      return new ArrayList<>();
    }

    if (jobItem == null) {
      return jobItems;
    }

    // A position at or past the end leaves the list unchanged; the position must not be negative.
    if (jobItems.size() > position) {
      jobItems.set(position, jobItem);
    }

    return jobItems;
  }

  /**
   * Blanks the actor of each item whose actor equals the previous item's, so a repeated label
   * shows only on the first item of a run; the first item is never changed.
   */
  public static List<JobItem> clearActors(List<JobItem> jobItems) {
    if (jobItems == null) {
      return new ArrayList<>();
    }

    // Walking backwards compares each item with its predecessor before that predecessor is
    // blanked, so the run A, A, A becomes A, empty, empty. A forward walk would compare the third
    // item with an already blank second and keep its label.
    for (int i = jobItems.size() - 1; i > 0; i--) {
      JobItem jobItem = jobItems.get(i);
      String actor = jobItem.getActor();
      if (!TextUtils.isEmpty(actor) && actor.equals(jobItems.get(i - 1).getActor())) {
        jobItem.setActor("");
      }
    }

    return jobItems;
  }

  /**
   * Null jobs and jobs without a location are skipped, so the result can be shorter than the
   * input.
   */
  public static List<LatLng> getJobLocations(List<Job> jobs) {
    if (jobs == null) {
      return new ArrayList<>();
    }

    List<LatLng> locations = new ArrayList<>();
    for (Job job : jobs) {
      if (job == null) {
        continue;
      }

      LatLng location = job.getLocation();
      if (location != null) {
        locations.add(location);
      }
    }

    return locations;
  }

  /**
   * Returns true as soon as one non-null address has both a latitude and a longitude.
   */
  public static boolean hasValidAddress(LiveProposalDto proposal) {
    if (proposal == null || proposal.getAddresses() == null || proposal.getAddresses().isEmpty()) {
      return false;
    }

    for (AddressDto address : proposal.getAddresses()) {
      if (address == null) {
        continue;
      }

      if (address.getLatitude() != null && address.getLongitude() != null) {
        return true;
      }
    }

    return false;
  }

  public static List<LatLng> getAddressLocations(List<AddressDto> addresses) {
    if (addresses == null) {
      return new ArrayList<>();
    }

    List<LatLng> locations = new ArrayList<>();
    for (AddressDto address : addresses) {
      if (address == null) {
        continue;
      }

      if (address.getLatitude() != null && address.getLongitude() != null) {
        locations.add(new LatLng(address.getLatitude(), address.getLongitude()));
      }
    }

    return locations;
  }

  /**
   * Only pick-up, drop-off and additional-stop types have a label; other types give null.
   */
  public static String getTypeText(Job job, Context context) {
    if (job == null || context == null) {
      return null;
    }
    JobType jobType = job.getType();
    if (jobType == JobType.PICK_UP_JOB) {
      return context.getString(R.string.job_pick_up);
    } else if (jobType == JobType.DROP_OFF_JOB) {
      return context.getString(R.string.job_drop_off);
    } else if (jobType == JobType.ADDITIONAL_STOP_JOB) {
      return context.getString(R.string.job_additional_stop);
    }
    return null;
  }

  public static LatLng getLatLng(Job job) {
    if (job == null || job.getAddress() == null) {
      return null;
    }
    Address address = job.getAddress();
    return new LatLng(address.getLatitude(), address.getLongitude());
  }

  public static boolean isFutureState(JobState jobState) {
    if (jobState == null) {
      return false;
    }
    return futureStates.contains(jobState);
  }

  /**
   * The job itself must not be null; an address with an empty name counts as no address.
   */
  public static boolean hasAddress(Job job) {
    Address address = job.getAddress();
    return address != null && !TextUtils.isEmpty(address.getName());
  }

  /**
   * Returns the first available action, in list order, whose automation type is not NONE, or null
   * if there is none.
   */
  public static Action getAutomationAction(Job job) {
    if (job == null) return null;
    List<Action> actions = job.getAvailableActions();
    if (actions != null)
      for (Action action : actions)
        if (action != null && action.getAutomation() != null && action.getAutomation().getType() != ActionAutomationType.NONE)
          return action;
    return null;
  }
}
