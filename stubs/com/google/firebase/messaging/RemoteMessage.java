// Stand-in for Firebase (not served): analytics records events in memory, crashlytics records exceptions, remote config keeps the app defaults, messaging hands messages to the app service.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Every extra except the gcm.notification.* keys, as the real message does. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.notification.")) data.put(key, (String) value);
        }
        return data;
    }

    public String getFrom() { return bundle.getString("from"); }

    public Notification getNotification() {
        return bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")
                ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) { this.bundle = bundle; }

        public String getTitle() { return bundle.getString("gcm.notification.title"); }

        public String getBody() { return bundle.getString("gcm.notification.body"); }

        public android.net.Uri getImageUrl() {
            String image = bundle.getString("gcm.notification.image");
            return image == null ? null : android.net.Uri.parse(image);
        }
    }
}
