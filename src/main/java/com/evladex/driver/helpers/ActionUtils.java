/*
 * Maps request state, action name, transport type and job type to Android string, drawable and
 * color resource ids, returning 0 when nothing matches. It also splits the available actions of a
 * set of jobs into a lowest-weight action, a highest-weight action and the rest. The overloads
 * that take a Request, Job or Action pull out the enums, pass null for any missing part, and
 * delegate to the enum-based overloads. Shared private helpers do the common selection:
 * getResBasedOnType picks the package or passenger variant, while getDoneRes and getTextRes pick
 * the variant by job type.
 */
package com.evladex.driver.helpers;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionHolder;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobState;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestJobPosition;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.data.models.RequestTransport;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ActionUtils {

	/**
	 * A value of 0 stands for "no resource". Callers get it for null or unmatched input.
	 */
	private static final int DEFAULT_ACTION_TEXT_RES = 0;
	private static final int DEFAULT_ACTION_ICON_RES = 0;
	private static final int DEFAULT_STATE_ICON_RES = 0;
	private static final int DEFAULT_STATE_NAME_RES = 0;

	private ActionUtils() {
	}

	/**
	 * Takes the action name and the type of the action's job, plus the request's transport. Any
	 * missing link becomes null before delegating.
	 */
	public static int getActionIconRes(final Action action, final Request request) {
		ActionName name;
		JobType type;
		if (action != null) {
			name = action.getName();
			Job job = action.getJob();
			type = job != null ? job.getType() : null;
		} else {
			name = null;
			type = null;
		}
		return getActionIconRes(name,
				request != null ? request.getRequestType() : null, type);
	}

	/**
	 * Actions not listed in the switch leave both candidates at 0, so they end with 0. DONE
	 * returns through getDoneRes instead. For example, a PACKAGE request with DROP_OFF_JOB gives
	 * ic_finish_package, while PICK_UP_JOB gives ic_on_board_package.
	 */
	public static int getActionIconRes(final ActionName actionName, final RequestTransport type, final JobType jobType) {
		if (actionName == null) {
			return DEFAULT_ACTION_ICON_RES;
		}
		int passengerRes = DEFAULT_ACTION_ICON_RES;
		int packageRes = DEFAULT_ACTION_ICON_RES;
		switch (actionName) {
			case REFUSE:
				passengerRes = R.drawable.ic_refused;
				packageRes = R.drawable.ic_refused;
				break;
			case WAY_TO:
				passengerRes = R.drawable.ic_way_passenger;
				packageRes = R.drawable.ic_way_package;
				break;
			case NO_SHOW:
				passengerRes = R.drawable.ic_no_show_passenger;
				packageRes = R.drawable.ic_no_show_package;
				break;
			case PAY:
				passengerRes = R.drawable.ic_credit_card;
				packageRes = R.drawable.ic_credit_card;
				break;
			case CANCEL:
				passengerRes = R.drawable.ic_cancel;
				packageRes = R.drawable.ic_cancel;
				break;
			case ACCEPT:
			case ACCEPT_LIVE_RIDE:
				passengerRes = R.drawable.ic_accepted;
				packageRes = R.drawable.ic_accepted;
				break;
			case WAIT:
				passengerRes = R.drawable.ic_wait_passenger;
				packageRes = R.drawable.ic_wait_package;
				break;
			case DONE:
				return getDoneRes(type, jobType, R.drawable.ic_on_board_package, R.drawable.ic_finish_package,
                        R.drawable.ic_on_board_package, R.drawable.ic_on_board_passenger, R.drawable.ic_finish_passenger, R.drawable.ic_on_board_passenger);
		}
		// A PACKAGE transport gives the package icon. Any other transport, including null, gives
		// the passenger icon.
		return getResBasedOnType(type, packageRes, passengerRes);
	}

	public static int getActionTextRes(final Action action, final Request request) {
		ActionName name;
		JobType type;
		if (action != null) {
			name = action.getName();
			Job job = action.getJob();
			type = job != null ? job.getType() : null;
		} else {
			name = null;
			type = null;
		}
		return getActionTextRes(name, request != null ? request.getRequestType() : null, type);
	}

	public static int getActionTextRes(final ActionName actionName, final RequestTransport type, final JobType jobType) {
		if (actionName == null) {
			return DEFAULT_ACTION_TEXT_RES;
		}
		switch (actionName) {
			case WAY_TO:
				// For example, a PICK_UP_JOB gives action_way_to_pick_up. A null job type falls
				// back to the drop-off string.
				return getTextRes(jobType, R.string.action_way_to_pick_up, R.string.action_way_to_drop_off, R.string.action_way_to_intermediary);
			case PAY:
				return R.string.action_pay;
			case REFUSE:
				return R.string.action_refuse;
			case CANCEL:
				return R.string.action_cancel;
			case ACCEPT_LIVE_RIDE:
			case ACCEPT:
				return R.string.action_accept;
			case WAIT:
				return getTextRes(jobType, R.string.action_wait_pick_up, R.string.action_wait_drop_off, R.string.action_wait_intermediary);
			case NO_SHOW:
				return getTextRes(jobType, R.string.action_no_show_pick_up, R.string.action_no_show_drop_off, R.string.action_no_show_intermediary);
			case DONE:
				return getTextRes(jobType, R.string.action_done_passenger_pick_up, R.string.action_done_passenger_drop_off, R.string.action_done_passenger_intermediate);
		}
		return DEFAULT_ACTION_TEXT_RES;
	}

	public static int getStateTextRes(Request request, Job job) {
		return getStateTextRes(request != null ? request.getParsedState() : null,
				request != null ? request.getRequestType() : null, job != null ? job.getType() : null);
	}

	public static int getRequestStateTextRes(Request request, Job job) {
		return getRequestStateTextRes(request != null ? request.getParsedState() : null,
				job != null ? job.getState() : null);
	}

	public static int getRequestStateTextColorRes(Request request) {
		return getRequestStateTextColorRes(request != null ? request.getParsedState() : null);
	}

	public static int getRequestDetailsStateTextColorRes(Request request) {
		return getRequestDetailsStateTextColorRes(request != null ? request.getParsedState() : null);
	}

	/**
	 * JOB_DONE is the only state whose text depends on transport and job type. For example,
	 * PACKAGE with DROP_OFF_JOB gives state_done_package_drop_off, and a null job type also gives
	 * the drop-off variant. States not listed give 0.
	 */
	public static int getStateTextRes(RequestState state, RequestTransport type, JobType jobType) {
		if (state == null) {
			return DEFAULT_STATE_NAME_RES;
		}
		switch (state) {
			case ASSIGNED:
				return R.string.state_assigned;
			case ACCEPTED:
				return R.string.state_accepted;
			case NO_SHOW:
				return R.string.state_no_show;
			case JOB_WAY_TO:
				return R.string.state_way_to;
			case JOB_WAIT:
				return R.string.state_wait;
			case PERSONAL_CREATED:
				return R.string.state_personal;
			case JOB_DONE:
				return getDoneRes(type, jobType, R.string.state_done_package_pick_up, R.string.state_done_package_drop_off, R.string.state_done_package_intermediate,
						R.string.state_done_passenger_pick_up, R.string.state_done_passenger_drop_off, R.string.state_done_passenger_intermediate);
			case DONE:
				return R.string.state_done;
		}
		return DEFAULT_STATE_NAME_RES;
	}

	/**
	 * PERSONAL_CREATED is checked before the job state, so personal requests show state_personal
	 * whatever their job is doing. Otherwise only the job states ASSIGNED and WAY_TO produce text.
	 * Both inputs must be non-null.
	 */
	public static int getRequestStateTextRes(RequestState state, JobState jobState) {
		if (jobState == null || state == null) {
			return DEFAULT_STATE_NAME_RES;
		}
		if (state == RequestState.PERSONAL_CREATED) {
			return R.string.state_personal;
		}
		switch (jobState) {
			case ASSIGNED:
				return R.string.state_assigned_new_ride;
			case WAY_TO:
				return R.string.state_way_to_request;
		}
		return DEFAULT_STATE_NAME_RES;
	}

	/**
	 * Computes the status line for the details screen. A null request or null parsed state gives
	 * 0, and personal requests short-circuit to state_personal. The remaining states are mapped
	 * one by one, some also looking at the given job or the request's job position.
	 */
	public static int getRequestDetailsStateTextRes(Request request, Job job) {
		if (request == null) {
			return DEFAULT_STATE_NAME_RES;
		}
		RequestState state = request.getParsedState();
		if (state == null) {
			return DEFAULT_STATE_NAME_RES;
		}
		if (state == RequestState.PERSONAL_CREATED) {
			return R.string.state_personal;
		}
		RequestJobPosition position = request.getRequestJobPosition();
        if (state == null) {
            return DEFAULT_STATE_NAME_RES;
        }
        switch (state) {
		    case ASSIGNED:
                return R.string.state_assigned_new_ride;
			case NO_SHOW_PICK_UP:
				return R.string.no_show_pick_up_request_details_state_text;
            case NO_SHOW_DROP_OFF:
				return R.string.no_show_drop_off_request_details_state_text;
            case NO_SHOW:
                return R.string.no_show_request_details_state_text;
            case JOB_WAY_TO:
                // Text is shown when no job is supplied or the job is itself in WAY_TO. A job in
                // any other state gives 0.
                return job == null || job.getState() == JobState.WAY_TO ? R.string.state_way_to_request_details_request
						: DEFAULT_STATE_NAME_RES;
            case DONE:
                return R.string.finished_request_details_state_text;
            case JOB_WAIT:
                if(position == null) {
                    return DEFAULT_STATE_NAME_RES;
                } else if(position == RequestJobPosition.ONE && (job == null || job.getState() == JobState.WAIT)) {
                    return R.string.wait_pick_up_request_details_state_text;
                } else if(position == RequestJobPosition.I) {
                    return  R.string.wait_on_site_state_text;
                } else if(position == RequestJobPosition.N) {
                    return R.string.wait_drop_off_request_details_state_text;
                } else
				{
					return DEFAULT_STATE_NAME_RES;
				}
        }
		return DEFAULT_STATE_NAME_RES;
	}

	/**
	 * Text color for the list view. Only ASSIGNED, PERSONAL_CREATED and JOB_WAY_TO have colors;
	 * null or any other state gives 0.
	 */
	public static int getRequestStateTextColorRes(final RequestState state) {
		if (state == null) {
			return 0;
		}
		switch (state) {
			case ASSIGNED:
			case PERSONAL_CREATED:
				return R.color.text_grey_color;
			case JOB_WAY_TO:
				return R.color.white;
		}
		return 0;
	}

	/**
	 * Because of the default branch, every non-null state not listed gets white, so only a null
	 * state gives 0 here.
	 */
	public static int getRequestDetailsStateTextColorRes(final RequestState state) {
		if (state == null) {
			return 0;
		}
		switch (state) {
			case ASSIGNED:
			case PERSONAL_CREATED:
				return R.color.text_grey_color;
			case NO_SHOW_PICK_UP:
			case NO_SHOW_DROP_OFF:
			case NO_SHOW:
				return R.color.salmon;
			case JOB_WAY_TO:
			case JOB_WAIT:
			case DONE:
			default:
				return R.color.white;
		}
	}

	/**
	 * Same null-to-null extraction as getStateTextRes, but resolves a drawable instead of a
	 * string.
	 */
	public static int getStateIconRes(Request request, Job job) {
		return getStateIconRes(request != null ? request.getParsedState() : null,
				request != null ? request.getRequestType() : null, job != null ? job.getType() : null);
	}


	public static int getStateBackgroundDrawableRes(Request request) {
		return getStateBackgroundRes(request != null ? request.getParsedState() : null);
	}

	public static int getStateDetailsBackgroundDrawableRes(Request request) {
		return getStateDetailsBackgroundRes(request != null ? request.getParsedState() : null);
	}

	/**
	 * The three no-show states share one icon pair. JOB_DONE varies by job type through
	 * getDoneRes, and DONE always uses the finish icons.
	 */
	public static int getStateIconRes(RequestState state, RequestTransport type, JobType jobType) {
		if (state == null) {
			return DEFAULT_STATE_ICON_RES;
		}
		switch (state) {
			case ASSIGNED:
				return R.drawable.ic_assigned;
			case ACCEPTED:
				return R.drawable.ic_accepted;
			case NO_SHOW_PICK_UP:
			case NO_SHOW_DROP_OFF:
			case NO_SHOW:
				return getResBasedOnType(type, R.drawable.ic_no_show_package, R.drawable.ic_no_show_passenger);
			case JOB_WAY_TO:
				return getResBasedOnType(type, R.drawable.ic_way_package, R.drawable.ic_way_passenger);
			case JOB_WAIT:
				return getResBasedOnType(type, R.drawable.ic_wait_package, R.drawable.ic_wait_passenger);
			case JOB_DONE:
				return getDoneRes(type, jobType, R.drawable.ic_on_board_package, R.drawable.ic_finish_package, R.drawable.ic_on_board_package,
						R.drawable.ic_on_board_passenger, R.drawable.ic_finish_passenger, R.drawable.ic_on_board_passenger);
			case DONE:
				return getResBasedOnType(type, R.drawable.ic_finish_package, R.drawable.ic_finish_passenger);
		}
		return DEFAULT_STATE_ICON_RES;
	}


	/**
	 * List-view badge background. Only ASSIGNED, JOB_WAY_TO and PERSONAL_CREATED get one; anything
	 * else gives 0.
	 */
	public static int getStateBackgroundRes(RequestState state) {
		if (state == null) {
			return 0;
		}
		switch (state) {
			case ASSIGNED:
				return R.drawable.background_sun_yellow_rounded_corners;
			case JOB_WAY_TO:
				return R.drawable.background_blue_little_rounded_corners;
			case PERSONAL_CREATED:
				return R.drawable.background_light_grey_rounded_corners;
		}
		return 0;
	}

	/**
	 * The details-view background also covers JOB_WAIT and the three no-show states, which get the
	 * red-outlined shape.
	 */
	public static int getStateDetailsBackgroundRes(RequestState state) {
		if (state == null) {
			return 0;
		}
		switch (state) {
			case ASSIGNED:
				return R.drawable.background_sun_yellow_rounded_corners;
			case JOB_WAY_TO:
			case JOB_WAIT:
				return R.drawable.background_blue_little_rounded_corners;
			case PERSONAL_CREATED:
				return R.drawable.background_light_grey_rounded_corners;
			case NO_SHOW:
			case NO_SHOW_PICK_UP:
			case NO_SHOW_DROP_OFF:
				return R.drawable.background_white_with_red_outline_little_rounded_corners;
		}
		return 0;
	}

	/**
	 * The pickup parameters double as the result slots: the switch overwrites them with the
	 * drop-off or intermediate values, then getResBasedOnType chooses package or passenger. A
	 * non-null job type outside the three listed cases gives 0.
	 */
	private static int getDoneRes(RequestTransport type, JobType jobType, int pickupPackage, int dropOffPackage, int intermediateStopPackage,
								  int pickupPassenger, int dropOffPassenger, int intermediateStopPassenger) {
		if (jobType != null) {
			switch (jobType) {
				case PICK_UP_JOB:
					break;
				case DROP_OFF_JOB:
					pickupPackage = dropOffPackage;
					pickupPassenger = dropOffPassenger;
					break;
				case ADDITIONAL_STOP_JOB:
					pickupPackage = intermediateStopPackage;
					pickupPassenger = intermediateStopPassenger;
					break;
				default:
					pickupPackage = 0;
					pickupPassenger = 0;
					break;
			}
			return getResBasedOnType(type, pickupPackage, pickupPassenger);
		}
		// without a job type, the drop-off resources are used
		return getResBasedOnType(type, dropOffPackage, dropOffPassenger);
	}

	/**
	 * Maps the job type to a string: pickUpRes for pick-up, dropOffRes for drop-off,
	 * additionalStopRes for an additional stop. A null type gives dropOffRes; an unknown type
	 * gives 0.
	 */
	private static int getTextRes(JobType jobType, int pickUpRes, int dropOffRes, int additionalStopRes) {
		if (jobType != null) {
			int res = 0;
			switch (jobType) {
				case PICK_UP_JOB:
					res = pickUpRes;
					break;
				case DROP_OFF_JOB:
					res = dropOffRes;
					break;
				case ADDITIONAL_STOP_JOB:
					res = additionalStopRes;
					break;
			}
			return res;
		}
		return dropOffRes;
	}

	/**
	 * This is an equality check, so a null transport is treated as passenger.
	 */
	private static int getResBasedOnType(RequestTransport type, int packageRes, int passengerRes) {
		return (type == RequestTransport.PACKAGE) ? packageRes : passengerRes;
	}

	/**
	 * Wraps the single job in a one-element list so both overloads share one scan.
	 */
	public static ActionHolder sortActions(Job job) {
		return sortActions(Collections.singletonList(job));
	}

	/**
	 * Scans every non-null available action of every non-null job. An action below the current
	 * lowest weight, or above the current highest, becomes the new extreme. Both bounds start at
	 * 0, so a weight-0 action never becomes an extreme. A null list gives null; a list with no
	 * actions gives null extremes and an empty others list.
	 */
	public static ActionHolder sortActions(List<Job> jobs) {
		if (jobs == null) {
			return null;
		}
		Action lowestAction = null;
		Action highestAction = null;
		int lowestWeight = 0;
		int highestWeight = 0;

		HashMap<ActionName, Action> otherActions = new HashMap<>();

		for (Job job : jobs) {
			if (job == null) {
				continue;
			}
			RealmList<Action> actions = job.getAvailableActions();
			if (actions == null) {
				continue;
			}
			for (Action action : actions) {
				if (action == null) {
					continue;
				}
				// Links each action back to its job, so later lookups such as getActionTextRes can
				// read the job type through action.getJob().
				action.setJob(job);
				if (action.getWeight() < lowestWeight) {      // lower weight (lowestWeight)
					lowestWeight = action.getWeight();
					// The displaced extreme moves into others, unless an action of the same name
					// is already there. Trace for weights A=-1, B=-3, C=2, D=0: A becomes lowest,
					// B displaces A into others, C becomes highest, and D goes to others.
					if (lowestAction != null && !otherActions.containsKey(lowestAction.getName())) {
						otherActions.put(lowestAction.getName(), lowestAction);
					}
					lowestAction = action;
				} else if (action.getWeight() > highestWeight) { // higher weight
					highestWeight = action.getWeight();
					if (highestAction != null && !otherActions.containsKey(highestAction.getName())) {
						otherActions.put(highestAction.getName(), highestAction);
					}
					highestAction = action;
				} else { // middle weight (others)
					// Others are keyed by action name, so the first action seen for a name is kept
					// and later ones are dropped.
					if (!otherActions.containsKey(action.getName())) {
						otherActions.put(action.getName(), action);
					}
				}
			}
		}
		// The others list follows HashMap iteration order, not weight order.
		return new ActionHolder(lowestAction, highestAction, new ArrayList<>(otherActions.values()));
	}

}
