/*
 * No-argument callback signalling that a status update has finished.
 */
package com.evladex.chauffeur.listeners;

public interface UpdateStatusListener {

    void onFinishUpdateStatus();
}
