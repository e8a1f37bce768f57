/*
 * Failure that keeps any HTTP code it is given but always shows the general error title and
 * message, read from string resources through the stored context.
 */
package com.evladex.chauffeur.network.responses;

import android.content.Context;

import com.evladex.chauffeur.R;

public class WebApiUnknownCode extends WebApiFailure {
    Context mContext;

    public WebApiUnknownCode(int code, Context context) {
        super(code);

        mContext = context;
    }

    @Override
    public String getTitle() {
        return mContext.getString(R.string.general_error_title);
    }

    @Override
    public String getMessage() {
        return mContext.getString(R.string.general_error_message);
    }
}
