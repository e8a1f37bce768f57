package com.evladex.driver.helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobActions;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.views.adapters.JobAdapter;

/**
 * ItemTouchHelper.Callback implementation
 * It tracks touch events and call specific callback methods on JobSwipeListener
 */

public class JobTouchHelper extends ItemTouchHelper.SimpleCallback {
  private JobSwipeListener listener;

  public JobTouchHelper(JobSwipeListener listener, int dragDirs, int swipeDirs) {
    super(dragDirs, swipeDirs);
    this.listener = listener;
  }

  /**
   * Calculate which direction you can swipe the job card
   * Based on available actions allow swipe actions or not.
   *
   * @param job -job with available actions
   */
  public static int getSwipeDirs(Job job) {
    // Starts at 0, which means no swipe direction; each available action adds one direction bit.
    int swipeDirs = ItemTouchHelper.ACTION_STATE_IDLE;
    JobActions actions = job.getSortedActions();
    // A negative action is reached by swiping left and a positive one by swiping right, matching
    // getSwipeAction.
    if (actions.hasNegative()) {
      swipeDirs |= ItemTouchHelper.LEFT;
    }

    if (actions.hasPositive()) {
      swipeDirs |= ItemTouchHelper.RIGHT;
    }
    return swipeDirs;

  }

  @Override
  public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Assumes the adapter is a JobAdapter, otherwise the cast throws ClassCastException.
    JobItem jobItem = ((JobAdapter) recyclerView.getAdapter()).getItem(viewHolder.getAdapterPosition());
    // for some reason jobItem may be null
    if (jobItem == null) {
      return ItemTouchHelper.ACTION_STATE_IDLE;
    }

    Request request = jobItem.getRequest();
    // disable user actions for assigned state
    if (request != null && request.getParsedState() == RequestState.ASSIGNED) {
      return ItemTouchHelper.ACTION_STATE_IDLE;
    }

    Job job = jobItem.getJob();
    // for some reason Job may be null
    if (job == null) {
      return ItemTouchHelper.ACTION_STATE_IDLE;
    }

    return getSwipeDirs(job);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Dragging to reorder is not supported, so a move is never accepted.
    return false;
  }

  // notify listener on swiped event
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    if (listener != null && viewHolder instanceof JobCard) {
      listener.onJobSwiped((JobCard) viewHolder, direction);
    }
  }

  // draw only the foreground layout while swiping
  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (!(viewHolder instanceof JobCard)) {
      return;
    }
    JobCard jobCard = (JobCard) viewHolder;
    // Only the foreground layout is translated by dX, so the action views behind it stay in place
    // and show through.
    getDefaultUIUtil().onDraw(c, recyclerView, jobCard.foregroundLayout, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (!(viewHolder instanceof JobCard)) {
      return;
    }
    JobCard jobCard = (JobCard) viewHolder;

    // When dX is exactly 0, visibility is left unchanged from the previous frame.
    if (dX > 0) {
      // Positive action
      jobCard.positiveActionView.setVisibility(View.VISIBLE);
      jobCard.negativeActionView.setVisibility(View.GONE);
    } else if (dX < 0) {
      // Negative action
      jobCard.positiveActionView.setVisibility(View.GONE);
      jobCard.negativeActionView.setVisibility(View.VISIBLE);
    }
    getDefaultUIUtil().onDrawOver(c, recyclerView, jobCard.foregroundLayout, dX, dY, actionState, isCurrentlyActive);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (viewHolder != null && viewHolder instanceof JobCard) {
      JobCard jobCard = (JobCard) viewHolder;
      getDefaultUIUtil().onSelected(jobCard.foregroundLayout);
    }
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

    if (!(viewHolder instanceof JobCard)) {
      return;
    }
    JobCard jobCard = (JobCard) viewHolder;
    // hide all elements for a call to onChildDrawOver to display new background selected image
    jobCard.positiveActionView.setVisibility(View.GONE);
    jobCard.negativeActionView.setVisibility(View.GONE);
    // Tell the view to remove finger interaction effects.
    getDefaultUIUtil().clearView(jobCard.foregroundLayout);
  }

  /**
   * Interface for notifying clients about swipe action on  JobCard
   */
  public interface JobSwipeListener {
    void onJobSwiped(JobCard jobCard, int direction);
  }
}
