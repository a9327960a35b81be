// Stand-in for Firebase (not served): analytics records events in memory, crashlytics records exceptions, remote config keeps the app defaults, messaging hands messages to the app service.
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        // Merges into the defaults already set, whereas the real call replaces the whole set of
        // defaults.
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** Reads an XML defaults file (entry/key/value), or a raw JSON object of key to value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Resources res = FirebaseApp.getInstance().getApplicationContext().getResources();
        try {
            // Non-XML resources are read as JSON here; the real call takes only an XML defaults
            // file.
            if ("xml".equals(res.getResourceTypeName(resourceId))) {
                readXml(res.getXml(resourceId));
            } else {
                try (InputStream in = res.openRawResource(resourceId)) {
                    JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        String key = it.next();
                        defaults.put(key, String.valueOf(json.get(key)));
                    }
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private void readXml(XmlResourceParser parser) throws Exception {
        String key = null, value = null, tag = null;
        for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev == XmlPullParser.START_TAG) tag = parser.getName();
            else if (ev == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
            else if (ev == XmlPullParser.TEXT && "value".equals(tag)) value = parser.getText();
            else if (ev == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    defaults.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
    }

    /** The backend has nothing new: completes successfully and activates nothing. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        final String s = defaults.containsKey(key) ? defaults.get(key) : "";
        return new FirebaseRemoteConfigValue() {
            public String asString() { return s; }

            // Only "true" in any case and "1" give true, all else false; the real value object
            // also accepts yes, y, t and on, and throws on text that is neither.
            public boolean asBoolean() { return "true".equalsIgnoreCase(s) || "1".equals(s); }

            // Unparsable text gives 0 here, where the real value object's asLong throws
            // IllegalArgumentException.
            public long asLong() { try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0L; } }

            public double asDouble() { try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0.0; } }
        };
    }

    public String getString(String key) { return getValue(key).asString(); }

    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }

    public long getLong(String key) { return getValue(key).asLong(); }
}
