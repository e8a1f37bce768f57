package com.evladex.testing;

import android.os.Looper;

import com.evladex.stubserver.StubServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Robolectric calls this (META-INF/services) before it sets up each test's application. Answers to calls an earlier
 * test left under way reach the main looper after that test ended, and the set-up would run them on an application
 * that is gone: the stub server ends its waiting polls and answers what is open, then those answers are dropped, as a
 * new process starts with none.
 */
public final class FreshMainLooper implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // running() is null when no test has started the server, and then there is nothing to
        // drain.
        StubServer server = StubServer.running();
        if (server != null) {
            server.backend().reset();
            try {
                // The backend is reset first so open polls end; then the server gets up to 5 s to
                // answer them. The interrupt flag is restored.
                server.awaitQuiet(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Clearing the queue drops the answers posted for the previous test's application.
        if (Looper.getMainLooper() != null) {
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        }
    }
}
