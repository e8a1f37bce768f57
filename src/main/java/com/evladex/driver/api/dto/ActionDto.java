/*
 * Holds one action in the shape Gson reads from the JSON keys in the annotations, and the full
 * constructor builds the same object in code. Nothing here checks the values: a missing key leaves
 * a number at 0 and an object or list at null.
 */
package com.evladex.driver.api.dto;

import com.evladex.chauffeur.model.ActionConfirmationType;
import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.data.models.ActionAutomation;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.ActionType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson view of one action a job or request offers. The weight orders the actions: the lowest one
 * is the negative swipe, the highest the positive one.
 */
public class ActionDto {
    /**
     * This is a primitive long, so a missing id reads as 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private ActionName name;

    @SerializedName("type")
    private ActionType actionType;

    /**
     * This is a primitive, so a missing key gives a weight of 0 rather than null.
     */
    @SerializedName("weight")
    private int weight;

    /**
     * This is null, not empty, when the key is absent, so callers must check it before they
     * iterate.
     */
    @SerializedName("pre_requisite_actions")
    private List<PreRequisiteAction> preRequisiteActions;

    @SerializedName("messages")
    private List<String> messages;

    @SerializedName("confirmation_type")
    private ActionConfirmationType confirmationType;

    @SerializedName("automation")
    private ActionAutomation automation;

    /**
     * Gson calls this no-argument constructor and then sets the fields by reflection, so the field
     * defaults remain for any key the JSON lacks.
     */
    public ActionDto() {
    }

    /**
     * The lists are stored as given, without a copy, so later changes to them show through the
     * getters.
     */
    public ActionDto(long id, ActionName name, ActionType actionType, int weight, List<PreRequisiteAction> preRequisiteActions,
                     List<String> messages, ActionConfirmationType confirmationType, ActionAutomation automation) {
        this.id = id;
        this.name = name;
        this.actionType = actionType;
        this.weight = weight;
        this.preRequisiteActions = preRequisiteActions;
        this.messages = messages;
        this.confirmationType = confirmationType;
        this.automation = automation;
    }

    public long getId() {
        return id;
    }

    public ActionName getName() {
        return name;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * This returns the stored list itself, so changing that list changes this action.
     */
    public List<PreRequisiteAction> getPreRequisiteActions() {
        return preRequisiteActions;
    }

    public List<String> getMessages() {
        return messages;
    }

    public ActionConfirmationType getConfirmationType() {
        return confirmationType;
    }

    public ActionAutomation getAutomation() {
        return automation;
    }
}
