package com.evladex.driver.data.models;

/**
 * The actions of all the jobs of a request split into negative, positive and other actions; a
 * request without jobs has none.
 */
public class RequestActions extends ActionHolder {
    private final Request request;

    public RequestActions(Request request, ActionHolder actionHolder) {
        // A null holder leaves the three groups unset; the request is kept either way.
        if (actionHolder != null) {
            setNegative(actionHolder.getNegative());
            setPositive(actionHolder.getPositive());
            setOthers(actionHolder.getOthers());
        }
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
