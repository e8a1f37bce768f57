/*
 * Message that carries one string key in a public field that can be changed after construction.
 */
package com.evladex.chauffeur.model.eventbus;

public class BatchInitMessage {

    public String key;

    public BatchInitMessage(String key) {
        this.key = key;
    }

}
