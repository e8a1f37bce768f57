/*
 * WebApiBug preset with the app's no-internet title and message, so its httpCode is -1.
 */
package com.evladex.chauffeur.network.responses;

import android.content.Context;

import com.evladex.chauffeur.R;

public class WebApiNoInternet extends WebApiBug {

    public WebApiNoInternet(Context context) {
        super(context.getString(R.string.no_internet_title), context.getString(R.string.no_internet_message));
    }
}
