/*
 * Failure with HTTP code 401. Its title and message always come from the app's not-logged-in
 * string resources, read through the context given at construction, and never from a server body.
 */
package com.evladex.chauffeur.network.responses;

import android.content.Context;

import com.evladex.chauffeur.R;

public class WebApiNotLoggedIn extends WebApiFailure {
    Context mContext;

    public WebApiNotLoggedIn(Context context) {
        super(401);


        mContext = context;
    }

    @Override
    public String getTitle() {
        return mContext.getString(R.string.not_logged_in_title);
    }

    @Override
    public String getMessage() {
        return mContext.getString(R.string.not_logged_in_message);
    }
}
