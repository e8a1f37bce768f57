/*
 * Shows incoming jobs (status "isIncoming") in a RecyclerView with pull-to-refresh. Swiping a card
 * opens SendActionActivity with an action that JobUtils picks from the job and the swipe
 * direction. Pull-to-refresh scrolls to the top and asks activityService to update. The base class
 * then reloads through onActivityUpdated. The first resume does not load, and every later resume
 * reloads the list.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.eventbus.RefreshUnavailabilityEvent;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.helpers.JobCard;
import com.evladex.driver.helpers.JobTouchHelper;
import com.evladex.driver.helpers.JobUtils;
import com.evladex.driver.helpers.RequestTouchHelper;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.adapters.RequestAdapter;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;
import com.evladex.driver.views.adapters.UnavailabilityAdapterDelegate;
import com.evladex.driver.views.base.DialogBase;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobsFragment extends JobFragment implements RequestTouchHelper.RequestSwipeListener,
    JobTouchHelper.JobSwipeListener,
    UnavailabilityAdapterDelegate.OnUnavailabilityClick,
    SwipeRefreshLayout.OnRefreshListener {
  /**
   * Request code for the SendActionActivity launch in sendAction.
   */
  private static final int SEND_ACTION_REQUEST = 1;

  public static final String TAG = "JobsFragment";

  @BindView(R.id.jobs)
  RecyclerView jobsView;

  @BindView(com.instabug.all.R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  @Inject
  IActionService actionService;

  private RequestAdapter adapter;

  /**
   * Starts true, so that only the first onResume skips loading.
   */
  private boolean firstResume = true;

  @Override
  protected void onResult(List<AgendaJobItem> jobItems) {
    // adapter is null before onCreateView, or when no context was available there, and results are
    // then ignored.
    if (adapter != null)
      adapter.update(jobItems);
  }

  @Override
  protected void setRefreshing(boolean value) {
    // The layout is null before binding or after unbind, so refresh calls at those times do
    // nothing.
    if (swipeRefreshLayout == null) return;
    swipeRefreshLayout.setRefreshing(value);
  }

  @Override
  protected String getFragmentName() {
    return TAG;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.view_jobs, container, false);
    FragmentActivity activity = getActivity();
    if (activity != null && activity.getWindow() != null) {
      Window activityWindow = activity.getWindow();
      if (activityWindow != null) {
        // The window resizes when the soft keyboard opens.
        activityWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }
    }

    // Binding must happen before swipeRefreshLayout and jobsView are used below.
    unbinder = ButterKnife.bind(this, v);

    // start and end were read from resources in JobFragment.onCreate, which runs before
    // onCreateView.
    swipeRefreshLayout.setProgressViewOffset(false, start, end);
    swipeRefreshLayout.setOnRefreshListener(this);

    final Context ctx = getContext();

    // With no context, neither the adapter nor the swipe handling is set up.
    if (ctx != null) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
      jobsView.setLayoutManager(layoutManager);
      adapter = new RequestAdapter(ctx, this, this);
      jobsView.setAdapter(adapter);

      // This fragment is passed as the swipe listener, and the left and right flags are the
      // directions given to the helper.
      RequestTouchHelper swipeCallback = new RequestTouchHelper(getContext(),
          this,
          0,
          ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
      ItemTouchHelper jobsTouchHelper = new ItemTouchHelper(swipeCallback);
      jobsTouchHelper.attachToRecyclerView(jobsView);
    }

    return v;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Sends a visited-page tracking event on every resume.
    TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG).toString());

    // Only the first resume skips loading; each later resume calls getItems.
    if (firstResume)
      firstResume = false;
    else
      getItems(getJobStatus());
  }

  @Override
  public void onRequestSwiped(RequestAdapterDelegate.RequestViewHolder holder, int direction) {
    // A swiped request acts on its first job.
    sendAction(holder.getItem().getFirstJob(), direction);
  }

  @Override
  public void onJobSwiped(JobCard jobCard, int direction) {
    sendAction(jobCard.getJob(), direction);
  }

  private void sendAction(Job job, final int swipeDirection) {
    // A null job is ignored, so no activity opens.
    if (job == null) return;

    // The swipe direction decides which action is sent, so left and right can produce different
    // actions.
    Action action = JobUtils.getSwipeAction(job, swipeDirection);

    Intent intent = new Intent(getContext(), SendActionActivity.class);
    SendActionActivity.addExtra(intent, job.getId(), job.getRequestId(), action);

    startActivityForResult(intent, SEND_ACTION_REQUEST);
  }

  @Override
  protected String getJobStatus() {
    return "isIncoming";
  }

  @Override
  public void onUnavailabilityClicked() {
    UnavailabilityFragment unavailabilityFragment = new UnavailabilityFragment();

    // On success the activity service updates; cancel does nothing.
    unavailabilityFragment.attachListener(new DialogBase.OnDialogListener() {
      @Override
      public void onSuccessful() {
        activityService.update();
      }

      @Override
      public void onCancel() {

      }
    });
    // getActivity() is used without a null check here.
    unavailabilityFragment.show(getActivity().getSupportFragmentManager(), UnavailabilityFragment.TAG);
  }

  @Override
  public void onRefresh() {
    // Scrolls back to the first item before the update starts.
    if (jobsView != null) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) jobsView.getLayoutManager();
      if (layoutManager != null) {
        layoutManager.scrollToPositionWithOffset(0, 0);
      }
    }
    if (activityService != null) {
      activityService.update();
    }
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshUnavailability(RefreshUnavailabilityEvent event) {
    // A null event or a missing adapter is ignored; otherwise the adapter decides whether to add
    // the unavailability row.
    if (event != null && adapter != null) {
      adapter.addUnavailabilityIfShould(this);
    }
  }
}
