/*
 * Builds the ordered menu entries for one request. Weighted actions from the request's "others"
 * group come first, then fixed extra entries chosen by request state and update permissions, then
 * photo and signature entries for the current job. Each step appends to the single items list,
 * which build returns once all three steps have run.
 */
package com.evladex.driver.helpers;

import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionState;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.data.models.UpdateAction;
import com.evladex.driver.data.models.action.ActionItem;
import com.evladex.driver.data.models.action.MenuActionItem;
import com.evladex.driver.data.models.action.OtherAction;
import com.evladex.driver.data.models.action.OtherActionItem;
import com.evladex.driver.data.models.action.PrerequisiteActionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionItemBuilder {

	private ArrayList<MenuActionItem> items = new ArrayList<>();
	private Request request;

	public ActionItemBuilder(Request request) {
		this.request = request;
	}

	/**
	 * The order of these calls sets the menu order: weighted actions first, then the other
	 * entries, then the prerequisite entries.
	 */
	public List<MenuActionItem> build() {
		addAction();
		addOtherActions();
		addTodoActions();

		return items;
	}

	private void addAction() {
		List<Action> actions = request.getSortedActions().getOthers();
		if (actions == null) {
			return;
		}
		// Sorts the list returned by getOthers in place, by ascending weight. For example, weights
		// 3, 1, 2 become 1, 2, 3. Collections.sort is stable, so actions with equal weights keep
		// their incoming order.
		Collections.sort(actions, new Comparator<Action>() {
			@Override
			public int compare(Action a1, Action a2) {
				return Integer.compare(a1.getWeight(), a2.getWeight());
			}
		});
		for (Action action : actions) {
			// Text and icon come from ActionUtils, which reads the action's job type through
			// action.getJob(). They are 0 when the action name is null or unmatched.
			int textRes = ActionUtils.getActionTextRes(action, request);
			int iconRes = ActionUtils.getActionIconRes(action, request);
			items.add(new ActionItem(action, textRes, iconRes));
		}
	}

	private void addOtherActions() {
		// The legal-requirement entry is added for every request. The invoice entry is added only
		// when the parsed state is DONE.
		items.add(new OtherActionItem(OtherAction.LEGAL_REQUIREMENT));
		if (request.getParsedState() == RequestState.DONE) {
			items.add(new OtherActionItem(OtherAction.SEND_INVOICE));
		}
		List<UpdateAction> updates = request.getCanUpdate();
		// Edit entries appear only for the update kinds the request reports as allowed, packages
		// before ride.
		if (updates.contains(UpdateAction.PACKAGES)) {
			items.add(new OtherActionItem(OtherAction.EDIT_PACKAGE));
		}
		if (updates.contains(UpdateAction.DROP_OFF)) {
			items.add(new OtherActionItem(OtherAction.EDIT_RIDE));
		}
	}

	private void addTodoActions() {
		Job job;
		// Without a current job, no photo or signature entry is added.
		if ((job = RequestUtils.getCurrentJob(request)) == null) {
			return;
		}

		// NONE means the job has no photo step. Any other state is passed on so the item can show
		// it.
		if (job.getPhoto() != ActionState.NONE) {
			items.add(new PrerequisiteActionItem(PreRequisiteAction.PHOTO, job.getPhoto()));
		}

		if (job.getSignature() != ActionState.NONE) {
			items.add(new PrerequisiteActionItem(PreRequisiteAction.SIGNATURE, job.getSignature()));
		}
	}


}
