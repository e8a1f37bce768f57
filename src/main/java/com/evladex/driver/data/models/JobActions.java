package com.evladex.driver.data.models;

/**
 * The actions of one job split into negative, positive and other actions.
 */
public class JobActions extends ActionHolder {

    /**
     * A null holder throws here, unlike RequestActions, which accepts one.
     */
    public JobActions(ActionHolder actionHolder) {
        super(actionHolder.getNegative(), actionHolder.getPositive(), actionHolder.getOthers());
    }
}
