/*
 * Wraps a device token that the constructor sets and nothing here changes.
 */
package com.evladex.chauffeur.model;

public class PushRegisterDeviceRequestModel {

    private String token;

    public PushRegisterDeviceRequestModel(String token) {
        this.token = token;
    }

}
