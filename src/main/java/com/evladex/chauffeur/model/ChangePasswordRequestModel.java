/*
 * Bundles the old and new passwords, which are set only through the constructor and have no
 * getters.
 */
package com.evladex.chauffeur.model;

public class ChangePasswordRequestModel {

    private String password_old;
    private String password;

    public ChangePasswordRequestModel(String oldPassword, String newPassword) {
        this.password_old = oldPassword;
        this.password = newPassword;
    }
}
