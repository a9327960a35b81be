// Stand-in for Google User Messaging Platform (not served): consent is not required and no form is available.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Only holds its values; the Builder ignores the Context, and the stub never applies the debug
 * geography, unlike the real SDK.
 */
public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(int debugGeography, List<String> ids) {
        this.debugGeography = debugGeography;
        this.testDeviceHashedIds = ids;
    }

    public int getDebugGeography() { return debugGeography; }

    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        private int debugGeography;
        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String hashedId) {
            ids.add(hashedId);
            return this;
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(debugGeography, ids); }
    }
}
