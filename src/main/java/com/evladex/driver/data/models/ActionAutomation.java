/*
 * Stores how an action is automated: an automation type kept as a string, plus an integer
 * distance. It is saved through Realm and can also be parcelled on its own or nested inside an
 * Action.
 */
package com.evladex.driver.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.driver.helpers.EnumUtils;

import io.realm.RealmObject;

public class ActionAutomation extends RealmObject implements Parcelable {

    /**
     * String form of an ActionAutomationType; getType parses it back and setType stores it through
     * EnumUtils.toString.
     */
    private String type;
    private int distance;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ActionAutomation() {
    }

    /**
     * The type string is read first and then the distance, the same order that writeToParcel uses.
     */
    protected ActionAutomation(Parcel in) {
        type = in.readString();
        distance = in.readInt();
    }

    public static final Creator<ActionAutomation> CREATOR = new Creator<ActionAutomation>() {
        @Override
        public ActionAutomation createFromParcel(Parcel in) {
            return new ActionAutomation(in);
        }

        @Override
        public ActionAutomation[] newArray(int size) {
            return new ActionAutomation[size];
        }
    };

    public ActionAutomationType getType() {
        return ActionAutomationType.parse(type);
    }

    public void setType(ActionAutomationType type) {
        this.type = EnumUtils.toString(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
