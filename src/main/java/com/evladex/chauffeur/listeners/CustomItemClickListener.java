/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.evladex.chauffeur.listeners;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View v, int position);
}
