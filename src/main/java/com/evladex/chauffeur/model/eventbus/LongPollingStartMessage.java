package com.evladex.chauffeur.model.eventbus;

/**
 * A new message starts polling unless shouldStart is set to false.
 */
public class LongPollingStartMessage {

    /**
     * If true the polling will be started, otherwise it will be stopped
     */
    public boolean shouldStart = true;
}
