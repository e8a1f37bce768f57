/*
 * Failure for an HTTP error whose body is kept as WebApiFailureContent, or, with the two-argument
 * constructor, as the general fallback content. getTitle and getMessage pick the text to show: a
 * presentable UserInfo101 first, then a presentable ErrorDto, and otherwise the general strings.
 * getUserInfo and getErrorResponse walk the parsed ErrorResponseDto and return null at the first
 * missing link. showInAlert skips the dialog for code 1001.
 */
package com.evladex.chauffeur.network.responses;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.ErrorDto;

public class WebApiFailureWithContent extends WebApiFailure {
    public WebApiFailureContent mContent;
    Context mContext;

    public WebApiFailureWithContent(int code, String content, Context context) {
        super(code);
        mContent = new WebApiFailureContent(content);
        mContext = context;
    }

    public WebApiFailureWithContent(int code, Context context) {
        super(code);
        mContent = WebApiFailureContent.create(context);
        mContext = context;
    }

    /**
     * Returns the Infos of the parsed error, or null when the body had no error object or no infos
     * inside it.
     */
    public Infos getUserInfo() {
        if (mContent != null) {
            if (mContent.errorResponse != null) {
                if (mContent.errorResponse.getError() != null) {
                    if (mContent.errorResponse.getError().getInfos() != null) {
                        return mContent.errorResponse.getError().getInfos();
                    }
                }
            }
        }
        return null;
    }

    public ErrorDto getErrorResponse() {
        if (mContent != null) {
            if (mContent.errorResponse != null) {
                if (mContent.errorResponse.getError() != null) {
                    return mContent.errorResponse.getError();
                }
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        // A non-null userInfo decides the title on its own. errorResponse is read only when
        // userInfo is null, for instance when a code 1002 payload matched none of the known keys.
        if (mContent != null) {
            if (mContent.userInfo != null) {
                if (mContent.userInfo.presentable && mContent.userInfo instanceof UserInfo101) {
                    // Only a presentable UserInfo101 carries a title; other payloads, such as
                    // code 1001 or 1002, use the general title.
                    return ((UserInfo101) mContent.userInfo).title;
                } else {
                    // Example: the fallback content from WebApiFailureContent.create has
                    // presentable false, so it lands here and returns the general title.
                    return mContext.getString(R.string.general_error_title);
                }

            }
            if (mContent.errorResponse != null) {
                if (mContent.errorResponse.getError() != null) {
                    if (mContent.errorResponse.getError().isPresentable()) {
                        return mContent.errorResponse.getError().getTitle();
                    } else {
                        return mContext.getString(R.string.general_error_title);
                    }
                }
            }
            return mContext.getString(R.string.general_error_title);
        }
        // Reached only if the public mContent field was later set to null, since both constructors
        // assign it.
        return "Erreur";
    }

    @Override
    public String getMessage() {
        if (mContent != null) {
            if (mContent.userInfo != null) {
                if (mContent.userInfo.presentable && mContent.userInfo instanceof UserInfo101) {
                    return ((UserInfo101) mContent.userInfo).message;
                } else {
                    return mContext.getString(R.string.general_error_message);
                }
            }
            if (mContent.errorResponse != null) {
                if (mContent.errorResponse.getError() != null) {
                    if (mContent.errorResponse.getError().isPresentable()) {
                        return mContent.errorResponse.getError().getMessage();
                    } else {
                        return mContext.getString(R.string.general_error_message);
                    }
                }
            }
            return mContext.getString(R.string.general_error_message);
        }
        // With no content at all, the message suggests a lost connection instead of the general
        // error text.
        return mContext.getString(R.string.are_you_disconnected);
    }

    @Override
    public void showInAlert(Context context) {
        // The body's code field decides this, not the HTTP status. Content from the two-argument
        // constructor has code 0, so it is always passed on to the parent.
        if (mContent.code != 1001) {
            super.showInAlert(context);
        }
    }


}
