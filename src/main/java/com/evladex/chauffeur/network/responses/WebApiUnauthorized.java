/*
 * 401 failure that takes its title and message from the server's body. That body must parse into a
 * UserInfo101, which the content parser does for codes other than 1001 and 1002.
 */
package com.evladex.chauffeur.network.responses;

public class WebApiUnauthorized extends WebApiFailure {

    private WebApiFailureContent mContent;

    public WebApiUnauthorized(String content) {
        super(401);

        mContent = new WebApiFailureContent(content);
    }

    @Override
    public String getTitle() {
        return ((UserInfo101) mContent.userInfo).title;
    }

    @Override
    public String getMessage() {
        return ((UserInfo101) mContent.userInfo).message;
    }
}
