/*
 * Menu entry for one OtherAction that works out its label and icon from the action instead of
 * storing resource ids. Only the enum constant goes into a Parcel, and the name and icon are
 * looked up again on each call.
 */
package com.evladex.driver.data.models.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.chauffeur.R;

public class OtherActionItem extends MenuActionItem implements Parcelable {

    private OtherAction action;

    public OtherAction getAction() {
        return action;
    }

    public OtherActionItem(OtherAction action) {
        this.action = action;
    }

    private OtherActionItem(Parcel in) {
        // The enum is read back with readSerializable and cast, which matches writeSerializable in
        // writeToParcel.
        action = (OtherAction) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(action);
    }

    @Override
    public int getNameRes() {
        // Switching on a null action throws NullPointerException, so the item needs a non-null
        // action. Each of the five constants has its own string, and the trailing 0 is reached
        // only for a constant with no case here.
        switch (action) {
            case EDIT_RIDE:
                return R.string.job_other_action_edit_ride;
            case EDIT_PACKAGE:
                return R.string.job_other_action_edit_package;
            case ADD_COMMENT:
                return R.string.job_other_action_add_comment;
            case LEGAL_REQUIREMENT:
                return R.string.job_other_action_legal_requirements;
            case SEND_INVOICE:
                return R.string.job_other_action_send_invoice;
        }
        return 0;
    }

    @Override
    public int getIconRes() {
        // EDIT_RIDE and EDIT_PACKAGE fall through and share the edit icon; each of the other three
        // gets its own icon.
        switch (action) {
            case EDIT_RIDE:
            case EDIT_PACKAGE:
                return R.drawable.ic_edit;
            case ADD_COMMENT:
                return R.drawable.ic_comment;
            case LEGAL_REQUIREMENT:
                return R.drawable.ic_legal_info;
            case SEND_INVOICE:
                return R.drawable.ic_send_invoice;
        }

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild items from a Parcel through the private constructor.
     */
    public static final Creator<OtherActionItem> CREATOR = new Creator<OtherActionItem>() {
        @Override
        public OtherActionItem createFromParcel(Parcel in) {
            return new OtherActionItem(in);
        }

        @Override
        public OtherActionItem[] newArray(int size) {
            return new OtherActionItem[size];
        }
    };
}
