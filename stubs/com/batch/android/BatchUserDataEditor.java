package com.batch.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Batch push SDK's user data editor (the SDK is not served here): collects an
 * identifier and attributes, and hands them to {@link Batch.User} on {@link #save()}.
 */
public final class BatchUserDataEditor {

    private boolean identifierChanged;
    private String identifier;
    private final Map<String, Object> attributes = new HashMap<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifierChanged = true;
        this.identifier = identifier;
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, long value) {
        attributes.put(key, value);
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, double value) {
        attributes.put(key, value);
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        attributes.put(key, value);
        return this;
    }

    public void save() {
        Batch.User.save(identifierChanged, identifier, attributes);
    }
}
