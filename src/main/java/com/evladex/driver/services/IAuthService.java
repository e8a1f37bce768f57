/*
 * Login contract offered both asynchronously through LogInCallback and synchronously returning
 * AuthResponse. It also has overloads without credentials, a status query and logout.
 */
package com.evladex.driver.services;

import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.callbacks.LogInCallback;
import com.evladex.driver.data.models.LoginStatus;

public interface IAuthService {
    void logIn(String username, String password, LogInCallback logInCallback);

    void logIn(LogInCallback logInCallback);

    AuthResponse logIn();

    AuthResponse logIn(String userName, String password);

    LoginStatus getLoginStatus();

    void logout();

}
