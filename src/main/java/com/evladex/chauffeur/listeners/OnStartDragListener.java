package com.evladex.chauffeur.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a row ask the list to begin dragging that row.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
