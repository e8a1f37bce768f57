package com.batch.android;

/**
 * Stand-in for the Batch push SDK's configuration (the SDK is not served here): holds the API key
 * the app was given for Batch.
 */
public final class Config {

    private final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }
}
