/*
 * ItemTouchHelper callback for the request list that refuses dragging, allows swiping only on rows
 * that pass getSwipeDirs, and forwards completed swipes to a RequestSwipeListener. The draw and
 * reset callbacks act on the holders' foreground layouts rather than the whole item views. They
 * apply each change to every on-screen holder whose adapter position is in the swiped item's
 * links, so linked rows slide together. While swiping, the sign of dX switches those rows to a
 * positive or negative look, and clearView restores the default look and translation when the
 * gesture ends.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.data.models.RequestState;
import com.evladex.driver.views.adapters.RequestAdapter;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;

import java.util.Set;

public class RequestTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * The look a row shows while swiped: a right swipe (positive dX) maps to POSITIVE, a left
     * swipe to NEGATIVE, and DEFAULT is used on reset.
     */
    private enum Ui {
        DEFAULT, POSITIVE, NEGATIVE
    }

    /**
     * Used only to hand to the view holders when switching their look.
     */
    private Context context;
    private RequestSwipeListener listener;

    public interface RequestSwipeListener {
        void onRequestSwiped(RequestAdapterDelegate.RequestViewHolder viewHolder, int direction);
    }

    /**
     * Work that runOnEachViewHolderLinked runs once for each linked holder.
     */
    private interface RequestTouchCommand {
        void execute(RequestAdapterDelegate.RequestViewHolder viewHolder);
    }

    // dragDirs - the directions in which the item can be dragged.
    // swipeDirs - The directions in which the item can be swiped.
    public RequestTouchHelper(Context context, RequestSwipeListener listener, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and <strong>not</strong> at the end of a "drop" event.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so dragging never reorders rows.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipes on other holder types are ignored; the listener decides what the direction means.
        if (listener != null && viewHolder instanceof RequestAdapterDelegate.RequestViewHolder) {
            listener.onRequestSwiped((RequestAdapterDelegate.RequestViewHolder) viewHolder, direction);
        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Directions are computed per row, and 0 disables swiping. A missing item or first job
        // gives 0, as does a non-null request whose state is not ASSIGNED. A null request falls
        // through to the first job's own directions from JobTouchHelper.
        RequestAdapter adapter = (RequestAdapter) recyclerView.getAdapter();
        RequestItem requestItem = adapter.getRequestItem(viewHolder.getAdapterPosition());
        if (requestItem == null) return 0;
        Job firstJob = requestItem.getFirstJob();
        if (firstJob == null) return 0;
        Request request = requestItem.getRequest();
        if (request != null && request.getParsedState() != RequestState.ASSIGNED) {
            return 0;
        } else {
            return JobTouchHelper.getSwipeDirs(firstJob);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Draws on each linked holder's foreground layout instead of on the item view passed in,
        // so only that layer is translated.
        runOnEachViewHolderLinked(recyclerView, viewHolder, viewH -> {
            ItemTouchUIUtil util = ItemTouchHelper.Callback.getDefaultUIUtil();
            View holderView = viewH.getForegroundLayout();
            util.onDraw(c, recyclerView, holderView, dX, dY, actionState, isCurrentlyActive);
        });
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes change the look; other action states draw nothing here.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;

        runOnEachViewHolderLinked(recyclerView, viewHolder, viewH -> {
            // A dX of exactly 0 keeps the current look, so a row returning to centre keeps it
            // until clearView resets it.
            if (dX > 0) {
                setUi(Ui.POSITIVE, viewH);
            } else if (dX < 0) {
                setUi(Ui.NEGATIVE, viewH);
            }

            ItemTouchUIUtil util = ItemTouchHelper.Callback.getDefaultUIUtil();
            View holderView = viewH.getForegroundLayout();
            util.onDrawOver(c, recyclerView, holderView, dX, dY, actionState, isCurrentlyActive);
        });
    }

    private void setUi(RequestTouchHelper.Ui ui, RequestAdapterDelegate.RequestViewHolder viewHolder) {
        switch (ui) {
            case DEFAULT:
                viewHolder.setDefaultUi(context);
                break;
            case POSITIVE:
                viewHolder.setPositiveUi(context);
                break;
            case NEGATIVE:
                viewHolder.setNegativeUi(context);
                break;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Runs on the same linked set as the draw callbacks, so every row that moved gets both its
        // look and its translation reset.
        runOnEachViewHolderLinked(recyclerView, viewHolder, viewH -> {

            setUi(Ui.DEFAULT, viewH);

            ItemTouchUIUtil util = ItemTouchHelper.Callback.getDefaultUIUtil();
            View holderView = viewH.getForegroundLayout();
            util.clearView(holderView);
        });

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the foreground layout is passed to onSelected, matching what the draw callbacks
        // move. ItemTouchHelper passes a null holder when the selection is cleared, and the
        // instanceof check skips it.
        if (viewHolder != null && viewHolder instanceof RequestAdapterDelegate.RequestViewHolder) {
            View view = ((RequestAdapterDelegate.RequestViewHolder) viewHolder).getForegroundLayout();
            getDefaultUIUtil().onSelected(view);
        }
    }

    private void runOnEachViewHolderLinked(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RequestTouchCommand touchCommand
    ) {
        // Nothing runs unless the holder is a RequestViewHolder. The holder itself is affected
        // only if its own position is in its links.
        if (!(viewHolder instanceof RequestAdapterDelegate.RequestViewHolder) || recyclerView == null
                || touchCommand == null) return;

        RequestItem item = ((RequestAdapterDelegate.RequestViewHolder) viewHolder).getItem();
        Set<Integer> links = item.getLinks();
        if (links == null) {
            return;
        }

        // Linked positions that are off-screen have no holder and are skipped.
        for (Integer adapterPosition : links) {
            RecyclerView.ViewHolder linkedVh = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            if (linkedVh instanceof RequestAdapterDelegate.RequestViewHolder) {
                touchCommand.execute((RequestAdapterDelegate.RequestViewHolder) linkedVh);
            }
        }
    }
}
