/*
 * Declares callbacks for an item becoming selected and being cleared.
 */
package com.evladex.driver.helpers;

public interface ITouchItemHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
