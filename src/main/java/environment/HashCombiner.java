package environment;

import java.util.EnumMap;

import app.fetch.Environment2;

/**
 * The login service's base URL for each backend environment (the discovery document lives under
 * {@code <base>/connect}). Every environment starts on the local sign-in stand-in of this machine;
 * a build or a test that runs against another service sets its URL with {@link #setBaseUrl}.
 */
public final class HashCombiner {
    private static final EnumMap<Environment2, String> URLS = new EnumMap<>(Environment2.class);

    static {
        for (Environment2 environment : Environment2.values()) {
            URLS.put(environment, "http://127.0.0.1:8089");
        }
    }

    private HashCombiner() {
    }

    public static synchronized String baseUrl(Environment2 environment) {
        return URLS.get(environment);
    }

    public static synchronized void setBaseUrl(Environment2 environment, String url) {
        URLS.put(environment, url);
    }
}
