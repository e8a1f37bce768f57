/*
 * Holds one action that can be persisted by Realm and passed between Android components as a
 * Parcelable. The name, type and confirmation type are kept as strings built with
 * EnumUtils.toString, and their getters turn them back into enums with each enum's parse method,
 * so callers only handle enums. Parcel reads and writes follow one fixed field order, and the
 * attached ActionAutomation travels inside the same Parcel. The Job reference is neither stored in
 * Realm nor parcelled.
 */
package com.evladex.driver.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.evladex.chauffeur.model.ActionConfirmationType;
import com.evladex.driver.helpers.EnumUtils;
import com.evladex.driver.helpers.RealmUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Action extends RealmObject implements Parcelable {
    private long id;
    /**
     * Raw string form of an ActionName; only getName and setName convert it.
     */
    private String name;
    private String type;
    private int weight;
    private RealmList<String> preRequisiteActions;
    private RealmList<String> messages;
    private String confirmationType;
    private ActionAutomation automation;
    @Ignore
    private Job job;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public RealmList<String> getPreRequisiteActions() {
        return preRequisiteActions;
    }

    public void setPreRequisiteActions(RealmList<String> preRequisiteActions) {
        this.preRequisiteActions = preRequisiteActions;
    }

    public RealmList<String> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<String> messages) {
        this.messages = messages;
    }

    public ActionAutomation getAutomation() {
        return automation;
    }

    public void setAutomation(ActionAutomation automation) {
        this.automation = automation;
    }

    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    public Action() {
    }

    /**
     * Enum arguments are converted to strings at once; a later getName, for example, parses the
     * stored string back with ActionName.parse.
     */
    public Action(long id, ActionName name, ActionType type, int weight, RealmList<String> preRequisiteActions, RealmList<String> messages, ActionConfirmationType confirmationType, ActionAutomation automation) {
        this.id = id;
        this.name = EnumUtils.toString(name);
        this.type = EnumUtils.toString(type);
        this.weight = weight;
        this.preRequisiteActions = preRequisiteActions;
        this.messages = messages;
        this.confirmationType = EnumUtils.toString(confirmationType);
        this.automation = automation;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field in
     * one method without the other shifts every later read. Each string list comes back as an
     * ArrayList and is wrapped with RealmUtils.toRealmList to fit the RealmList fields.
     */
    protected Action(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readString();
        weight = in.readInt();
        preRequisiteActions = RealmUtils.toRealmList(in.createStringArrayList());
        messages = RealmUtils.toRealmList(in.createStringArrayList());
        confirmationType = in.readString();
        // Passes ActionAutomation's class loader so that its CREATOR can be found when the nested
        // object is unpacked.
        automation = in.readParcelable(ActionAutomation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeInt(weight);
        dest.writeStringList(preRequisiteActions);
        dest.writeStringList(messages);
        dest.writeString(confirmationType);
        // The nested automation is written last, matching the last read in the Parcel constructor.
        dest.writeParcelable(automation, flags);
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public ActionName getName() {
        return ActionName.parse(name);
    }

    public void setName(ActionName name) {
        this.name = EnumUtils.toString(name);
    }

    public ActionType getType() {
        return ActionType.parse(type);
    }

    public void setType(ActionType type) {
        this.type = EnumUtils.toString(type);
    }

    public ActionConfirmationType getConfirmationType() {
        return ActionConfirmationType.parse(confirmationType);
    }

    public void setConfirmationType(ActionConfirmationType confirmationType) {
        this.confirmationType = EnumUtils.toString(confirmationType);
    }
}
