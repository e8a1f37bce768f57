/*
 * Shows the actions available for one request as a three-column grid and opens the matching send
 * screen when one is tapped. The arguments carry a request id and a job id. onCreate injects the
 * services, loads the request from the repository and builds the menu items once. onCreateView
 * then binds the RecyclerView and puts an adapter over those items. A tap picks
 * SendActionActivity, SendOtherActionActivity or SendPraActivity from the item's runtime type and
 * starts it for a result; when that result returns, the host activity is told to dismiss the menu,
 * provided it implements OnDismissListener and is still attached.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.action.ActionItem;
import com.evladex.driver.data.models.action.MenuActionItem;
import com.evladex.driver.data.models.action.OtherAction;
import com.evladex.driver.data.models.action.OtherActionItem;
import com.evladex.driver.data.models.action.PrerequisiteActionItem;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.ActionItemBuilder;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.activities.SendOtherActionActivity;
import com.evladex.driver.views.activities.SendPraActivity;
import com.evladex.driver.views.adapters.JobActionAdapter;
import com.evladex.driver.views.base.FragmentBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AvailableActionsFragment extends FragmentBase implements JobActionAdapter.OnActionListener {

	/**
	 * TAG is also the key passed to TrackingHelper.VisitedPagesValue.fromString in onCreate.
	 */
	public static final String TAG = "AvailableActionsFragment";

	@Inject
	IActivityService activityService;
	@Inject
	IRequestRepository requestRepository;

	/**
	 * The argument keys are shared by newInstance, which writes them, and parseArgs, which reads
	 * them.
	 */
	private static final String ARGS_REQUEST_ID = "requestId";
	private static final String ARGS_JOB_ID = "jobId";
	/**
	 * onActivityResult reacts only to this request code.
	 */
	private static final int REQUEST_ACTION = 1;

	/**
	 * jobId is forwarded unchanged to whichever activity is started; it is 0 when the argument is
	 * absent.
	 */
	private long jobId;
	/**
	 * request stays null when there are no arguments or the request id is 0, and the grid is then
	 * empty.
	 */
	private Request request;
	/**
	 * items is built once in onCreate and reused each time the view is recreated.
	 */
	private List<MenuActionItem> items;
	@BindView(R.id.actionsView)
	RecyclerView recyclerView;
	/**
	 * listener is set only while attached to a host that implements OnDismissListener.
	 */
	private OnDismissListener listener;

	/**
	 * The ids go into the arguments bundle rather than fields, so they are still there when the
	 * framework recreates the fragment.
	 */
	public static AvailableActionsFragment newInstance(long requestId, long jobId) {
		AvailableActionsFragment fragment = new AvailableActionsFragment();

		Bundle bundle = new Bundle();
		bundle.putLong(ARGS_REQUEST_ID, requestId);
		bundle.putLong(ARGS_JOB_ID, jobId);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * The framework needs an empty public constructor to re-instantiate the fragment.
	 */
	public AvailableActionsFragment() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come first because parseArgs reads requestRepository.
		Injector.getAppComponent().inject(this);

		// buildItems depends on the request set by parseArgs, so the order matters.
		parseArgs();
		buildItems();

		TrackingManager.sendEvent("visited_page",
				TrackingHelper.VisitedPagesValue.fromString(TAG).toString());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_available_actions, container, false);
		// Binding must happen before initializeAdapter, which uses recyclerView.
		unbinder = ButterKnife.bind(this, view);
		initializeAdapter();
		return view;
	}

	private void parseArgs() {
		Bundle args = getArguments();
		// With no arguments, jobId stays 0 and request stays null.
		if (args == null) return;

		// An id of 0 means no request, and the repository is not queried; for example,
		// newInstance(0, 42) gives jobId 42, a null request and an empty grid.
		long requestId = args.getLong(ARGS_REQUEST_ID, 0);
		jobId = args.getLong(ARGS_JOB_ID, 0);

		if (requestId != 0) {
			request = requestRepository.getById(requestId);
		}
	}

	private void buildItems() {
		// A null request yields an empty list, so the adapter always receives a non-null list.
		items = request != null ? new ActionItemBuilder(request).build() : new ArrayList<>();
	}

	private void initializeAdapter() {
		Context context = getContext();
		// When the fragment is not attached to a context, no adapter is set.
		if (context == null) return;

		JobActionAdapter jobActionAdapter = new JobActionAdapter(context, items, request, this);
		// Three columns per row; for example, 7 items lay out as rows of 3, 3 and 1.
		GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(jobActionAdapter);
	}

	@Override
	public void onClick(MenuActionItem item) {
		Context context = getContext();
		if (context == null) return;

		// Any other MenuActionItem subtype leaves intent null, and nothing is started.
		Intent intent = null;
		// Each branch unwraps the item's action and passes it, with jobId and the request id, to
		// the target activity's addExtra helper.
		if (item instanceof ActionItem) {
			Action action = ((ActionItem) item).getAction();
			intent = new Intent(context, SendActionActivity.class);
			SendActionActivity.addExtra(intent, jobId, request.getId(), action);
		} else if (item instanceof OtherActionItem) {
			OtherAction action = ((OtherActionItem) item).getAction();
			intent = new Intent(context, SendOtherActionActivity.class);
			SendOtherActionActivity.addExtra(intent, jobId, request.getId(), action);
		} else if (item instanceof PrerequisiteActionItem) {
			PreRequisiteAction action = ((PrerequisiteActionItem) item).getAction();
			intent = new Intent(context, SendPraActivity.class);
			SendPraActivity.addExtra(intent, jobId, request.getId(), action);
		}

		if (intent != null) {
			// Starting from the fragment routes the result back to this fragment's
			// onActivityResult.
			startActivityForResult(intent, REQUEST_ACTION);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the interface is never told to dismiss.
		if (context instanceof OnDismissListener) {
			listener = (OnDismissListener) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the listener keeps a late result from reaching a detached activity.
		listener = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode and data are ignored, so any return from the started activity, a cancel
		// included, triggers the dismiss.
		if (requestCode == REQUEST_ACTION) {
			if (listener != null) {
				listener.onMenuDismiss();
			}
		}
	}

	public interface OnDismissListener {
		void onMenuDismiss();
	}
}
