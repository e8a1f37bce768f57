package com.batch.android;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Batch push SDK (com.batch.android), which no registry here serves. A plain push
 * service: it keeps the configuration, the opt-in state, the user data and the events it is given,
 * registers with no server and sends nothing, so no push ever arrives.
 */
public final class Batch {

    private static Config config;
    private static boolean optedIn;
    private static WeakReference<Activity> startedActivity = new WeakReference<>(null);

    private Batch() {
    }

    public static synchronized void setConfig(Config config) {
        Batch.config = config;
    }

    public static synchronized Config getConfig() {
        return config;
    }

    public static synchronized void optIn(Context context) {
        optedIn = true;
    }

    /**
     * Opts out and forgets the user's identifier, attributes and events.
     */
    public static synchronized void optOutAndWipeData(Context context) {
        optedIn = false;
        User.wipe();
    }

    public static synchronized boolean isOptedOut(Context context) {
        return !optedIn;
    }

    public static synchronized void onStart(Activity activity) {
        startedActivity = new WeakReference<>(activity);
    }

    static synchronized void onStop(Activity activity) {
        if (startedActivity.get() == activity) {
            startedActivity = new WeakReference<>(null);
        }
    }

    /**
     * The activity Batch was last started with and that has not stopped since, or null.
     */
    public static synchronized Activity getStartedActivity() {
        return startedActivity.get();
    }

    public static final class Push {

        private static int smallIconResourceId;

        private Push() {
        }

        public static synchronized void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static synchronized int getSmallIconResourceId() {
            return smallIconResourceId;
        }
    }

    /**
     * The user's data as saved through {@link BatchUserDataEditor}, and the events tracked for
     * them. Nothing is kept while opted out.
     */
    public static final class User {

        private static String identifier;
        private static final Map<String, Object> attributes = new HashMap<>();
        private static final List<Map.Entry<String, String>> events = new ArrayList<>();

        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackEvent(String event) {
            trackEvent(event, null);
        }

        public static void trackEvent(String event, String label) {
            synchronized (Batch.class) {
                if (optedIn) {
                    events.add(new AbstractMap.SimpleImmutableEntry<>(event, label));
                }
            }
        }

        public static String getIdentifier() {
            synchronized (Batch.class) {
                return identifier;
            }
        }

        public static Map<String, Object> getAttributes() {
            synchronized (Batch.class) {
                return Collections.unmodifiableMap(new HashMap<>(attributes));
            }
        }

        /**
         * Each tracked event with its label (null when it has none), oldest first.
         */
        public static List<Map.Entry<String, String>> getEvents() {
            synchronized (Batch.class) {
                return Collections.unmodifiableList(new ArrayList<>(events));
            }
        }

        static void save(boolean identifierChanged, String newIdentifier, Map<String, Object> changes) {
            synchronized (Batch.class) {
                if (!optedIn) {
                    return;
                }
                if (identifierChanged) {
                    identifier = newIdentifier;
                }
                attributes.putAll(changes);
            }
        }

        private static void wipe() {
            identifier = null;
            attributes.clear();
            events.clear();
        }
    }
}
