/*
 * Groups a set of actions into one negative action, one positive action and a list of other
 * actions. Callers check hasNegative or hasPositive before using either slot.
 */
package com.evladex.driver.data.models;

import java.util.List;

public class ActionHolder {
    private Action negative;
    private Action positive;
    private List<Action> others;

    /**
     * Nothing here checks the arguments, so either slot may be null and others may be null or
     * empty.
     */
    public ActionHolder(Action negative, Action positive, List<Action> others) {
        this.negative = negative;
        this.positive = positive;
        this.others = others;
    }

    public ActionHolder() {
    }

    public Action getNegative() {
        return negative;
    }

    public void setNegative(Action negative) {
        this.negative = negative;
    }

    public Action getPositive() {
        return positive;
    }

    public void setPositive(Action positive) {
        this.positive = positive;
    }

    public List<Action> getOthers() {
        return others;
    }

    public void setOthers(List<Action> others) {
        this.others = others;
    }

    /**
     * True only when a negative action has been set; null means the slot is empty.
     */
    public boolean hasNegative() {
        return negative != null;
    }

    public boolean hasPositive() {
        return positive != null;
    }
}
