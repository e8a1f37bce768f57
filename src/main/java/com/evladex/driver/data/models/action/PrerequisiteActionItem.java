/*
 * Menu entry for a prerequisite step of a job, pairing a PreRequisiteAction with its ActionState.
 * The label and icon are chosen from the action alone, so the state does not change how the item
 * is shown here. Both values are written to a Parcel as Serializable objects and read back in the
 * same order.
 */
package com.evladex.driver.data.models.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.data.models.ActionState;

public class PrerequisiteActionItem extends MenuActionItem implements Parcelable {

    private PreRequisiteAction action;
    private ActionState state;

    public PreRequisiteAction getAction() {
        return action;
    }

    public ActionState getState() {
        return state;
    }

    public PrerequisiteActionItem(PreRequisiteAction action, ActionState state) {
        this.action = action;
        this.state = state;
    }

    private PrerequisiteActionItem(Parcel in) {
        // Action is read first and state second, the same order writeToParcel writes them; if the
        // two orders differ, each cast receives the other type's object and fails.
        action = (PreRequisiteAction) in.readSerializable();
        state = (ActionState) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(action);
        dest.writeSerializable(state);
    }

    @Override
    public int getNameRes() {
        // SET_UP_PRICE and SET_UP_CLUSTER_PRICE share one label. A constant with no case here
        // yields 0, and a null action throws NullPointerException at the switch.
        switch (action) {
            case PHOTO:
                return R.string.job_prerequisite_action_photo;
            case SIGNATURE:
                return R.string.job_prerequisite_action_signature;
            case SET_UP_PRICE:
            case SET_UP_CLUSTER_PRICE:
                return R.string.job_prerequisite_action_set_up_price;
            case SET_UP_ADDRESS:
                return R.string.job_prerequisite_action_set_up_address;
        }
        return 0;
    }

    @Override
    public int getIconRes() {
        // The two price steps and SET_UP_ADDRESS all fall through to the edit icon, while PHOTO
        // and SIGNATURE each have their own icon; unlisted constants yield 0.
        switch (action) {
            case PHOTO:
                return R.drawable.ic_photo;
            case SIGNATURE:
                return R.drawable.ic_signature;
            case SET_UP_PRICE:
            case SET_UP_CLUSTER_PRICE:
            case SET_UP_ADDRESS:
                return R.drawable.ic_edit;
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
    public static final Creator<PrerequisiteActionItem> CREATOR = new Creator<PrerequisiteActionItem>() {
        @Override
        public PrerequisiteActionItem createFromParcel(Parcel in) {
            return new PrerequisiteActionItem(in);
        }

        @Override
        public PrerequisiteActionItem[] newArray(int size) {
            return new PrerequisiteActionItem[size];
        }
    };
}
