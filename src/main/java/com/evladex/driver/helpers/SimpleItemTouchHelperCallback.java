package com.evladex.driver.helpers;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Enables long-press dragging and swiping of list items and forwards moves and dismissals to the
 * adapter.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    private final ITouchItemHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ITouchItemHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items may move in all four directions and are not swiped; other lists move only
        // vertically and may be swiped towards the start or the end, except the last item left.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            int swipeFlags = recyclerView.getAdapter().getItemCount() > 1
                    ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Only items of the same view type can swap places, so items cannot be dragged across view
        // types.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        mAdapter.onItemMove(source.getAdapterPosition(),
                target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(
            Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Get movement ratio for the view-- a value between 0 and 1
            // where 1 is un-swiped and 0 is completely swiped.
            float movementRatio =
                    1 - Math.abs(dX) / viewHolder.itemView.getWidth();

            // Fades the item as it is swiped: at half the view width the ratio is 0.5.
            viewHolder.itemView.setAlpha(movementRatio);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ITouchItemHelperViewHolder) {
                // Let the view holder know that this item is being moved or dragged
                ITouchItemHelperViewHolder itemViewHolder = (ITouchItemHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        // The superclass is still notified after the item is told it was selected.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the alpha that the swipe fade changed, so a recycled view does not reappear
        // faded.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ITouchItemHelperViewHolder) {
            // Tell the view holder it's time to restore the idle state
            ITouchItemHelperViewHolder itemViewHolder = (ITouchItemHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
