/*
 * Drawer item click callback carrying the view, its position and the item's DrawerItemType.
 */
package com.evladex.chauffeur.listeners;

import android.view.View;

import com.evladex.chauffeur.model.RideRightDrawerItem;

public interface RightNavClickListener {
    void onItemClick(View v, int position, RideRightDrawerItem.DrawerItemType type);
}
