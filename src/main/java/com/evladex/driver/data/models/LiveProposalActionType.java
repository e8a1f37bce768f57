package com.evladex.driver.data.models;

/**
 * Answers to a live ride proposal; the query name is the last path segment of the call.
 */
public enum LiveProposalActionType {
    ACCEPT("accept"),
    REFUSE("refuse");

    /**
     * Must match the server's path segment exactly; renaming a constant does not change the call.
     */
    private final String queryName;

    LiveProposalActionType(String queryName) {
        this.queryName = queryName;
    }

    public String getQueryName() {
        return queryName;
    }
}
