/*
 * Request body holding the email address a bill is sent to.
 */
package com.evladex.chauffeur.model;

public class SendBillRequestModel {

    private String email;

    public SendBillRequestModel(String email){
        this.email = email;
    }

}
