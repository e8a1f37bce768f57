/*
 * Declares callbacks to move an item between positions and dismiss one.
 */
package com.evladex.driver.helpers;

public interface ITouchItemHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
