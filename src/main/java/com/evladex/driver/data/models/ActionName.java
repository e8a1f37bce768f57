/*
 * Names each action that the driver app knows about. Most constants carry a Gson serialized name
 * and a query name that are the same string.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.helpers.EnumUtils;
import com.google.gson.annotations.SerializedName;

public enum ActionName {
    @SerializedName("accept") ACCEPT("accept"),
    // Shares the query name "accept" with ACCEPT and has no serialized name of its own
    ACCEPT_LIVE_RIDE("accept"),
    @SerializedName("refuse") REFUSE("refuse"),
    @SerializedName("refuse_live_ride") REFUSE_LIVE_RIDE("refuse_live_ride"),
    @SerializedName("cancel") CANCEL("cancel"),
    @SerializedName("pay") PAY("pay"),
    @SerializedName("way_to") WAY_TO("way_to"),
    @SerializedName("wait") WAIT("wait"),
    @SerializedName("done") DONE("done"),
    @SerializedName("acknowledge") ACKNOWLEDGE("acknowledge"),
    @SerializedName("ignore") IGNORE("ignore"),
    @SerializedName("no_show") NO_SHOW("no_show");

    private final String queryName;

    public String getQueryName() {
        return queryName;
    }

    ActionName(String queryName) {
        this.queryName = queryName;
    }

    /**
     * Decoding goes through EnumUtils.toEnum; Action.getName uses this to turn its stored name
     * string back into a constant.
     */
    public static ActionName parse(String value) {
        return EnumUtils.toEnum(ActionName.class, value);
    }
}
