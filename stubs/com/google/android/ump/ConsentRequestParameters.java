// Stand-in for Google User Messaging Platform (not served): consent is not required and no form is available.
package com.google.android.ump;

/**
 * Only holds its values; the stub's consent update ignores them, while the real SDK sends them
 * with its request.
 */
public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(boolean tag, ConsentDebugSettings debugSettings) {
        this.tagForUnderAgeOfConsent = tag;
        this.debugSettings = debugSettings;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }

    public static class Builder {
        private boolean tag;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            tag = tagForUnderAgeOfConsent;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(tag, debugSettings); }
    }
}
