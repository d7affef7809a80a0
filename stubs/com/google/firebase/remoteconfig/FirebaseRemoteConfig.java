// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry
// serves. It keeps the in-app defaults (loaded from an XML defaults resource, as the SDK does),
// the settings and the update listeners. Its remote side is the server the setting (system
// property) "firebase.remoteconfig.url" names: fetchAndActivate GETs the template there (JSON,
// {"entries": {key: value}} as the SDK's fetch answer) and activates its values; with no server
// named it activates nothing new and reports false. A value is the activated one, else the in-app
// default, else the static "empty" value, read with the SDK's conversion rules.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    /** The setting naming the remote config server. */
    static final String SERVER_PROPERTY = "firebase.remoteconfig.url";
    private static final Executor FETCHES = Executors.newSingleThreadExecutor();

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Like the SDK, this needs the default FirebaseApp to be initialised. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Nothing here reads the stored settings, so the minimum fetch interval has no effect:
        // every fetchAndActivate call contacts the server again, while the SDK returns its cached
        // template until that interval has passed.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: a defaultsMap of entry elements, each with key and value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the template from the remote config server on a worker and activates it; true when
     * the active values changed. Without a server, nothing new is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return Tasks.forResult(false);
        }
        return Tasks.call(FETCHES, () -> activate(fetch(server)));
    }

    private static Map<String, String> fetch(String server) throws IOException, JSONException, FirebaseRemoteConfigException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new FirebaseRemoteConfigException("Fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
            Map<String, String> fetched = new HashMap<>();
            if (entries != null) {
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
            }
            return fetched;
        } finally {
            connection.disconnect();
        }
    }

    private synchronized boolean activate(Map<String, String> fetched) {
        boolean changed = !activated.equals(fetched);
        activated.clear();
        activated.putAll(fetched);
        return changed;
    }

    /** Activates the last fetched values: fetchAndActivate activates what it fetches, so nothing waits here. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String active = activated.get(key);
        if (active != null) {
            return new Value(active, VALUE_SOURCE_REMOTE);
        }
        String fallback = defaults.get(key);
        if (fallback != null) {
            return new Value(fallback, VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // Listeners are only stored and removed here, and nothing ever calls their onUpdate or
        // onError. The SDK instead opens a realtime connection once a listener is added and calls
        // them as updates arrive or fail.
        listeners.add(listener);
        return () -> {
            synchronized (FirebaseRemoteConfig.this) {
                listeners.remove(listener);
            }
        };
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return 0L;
            }
            try {
                return Long.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return 0.0;
            }
            try {
                return Double.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public byte[] asByteArray() {
            return value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return false;
            }
            String trimmed = value.trim();
            if (TRUE_REGEX.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
