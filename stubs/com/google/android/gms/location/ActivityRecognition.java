// Stand-in for Play services' ActivityRecognition entry point (API token and the GoogleApiClient-based API).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {

    public static final Api API = new Api("ActivityRecognition.API");

    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi();

    private ActivityRecognition() {
    }
}
