/*
 * Menu entry that wraps an Action with the resource ids of its label and icon, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, or the item cannot be rebuilt.
 */
package com.evladex.driver.data.models.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.driver.data.models.Action;

public class ActionItem extends MenuActionItem implements Parcelable {

    private Action action;
    private int nameRes;
    private int iconRes;

    public Action getAction() {
        return action;
    }

    public ActionItem(Action action, int nameRes, int iconRes) {
        this.action = action;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    protected ActionItem(Parcel in) {
        // Fields are read back in the exact order writeToParcel wrote them: the Action first, then
        // the name id and the icon id. Action's class loader is passed so its Parcelable creator
        // can be found.
        action = in.readParcelable(Action.class.getClassLoader());
        nameRes = in.readInt();
        iconRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(action, flags);
        dest.writeInt(nameRes);
        dest.writeInt(iconRes);
    }

    @Override
    public int getNameRes() {
        return nameRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild ActionItem instances and arrays from a
     * Parcel.
     */
    public static final Creator<ActionItem> CREATOR = new Creator<ActionItem>() {
        @Override
        public ActionItem createFromParcel(Parcel in) {
            return new ActionItem(in);
        }

        @Override
        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }
    };
}
