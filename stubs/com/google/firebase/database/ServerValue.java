// Stand-in for Firebase's ServerValue: a placeholder the in-memory database replaces with the time of the write.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
