// Stand-in for the Batch push SDK's Config (com.batch.android), which no registry serves.
// Holds the API key the application configures Batch with.
package com.batch.android;

public final class Config {
    public final String apiKey;

    public Config(String apiKey) {
        if (apiKey == null) {
            throw new NullPointerException("apiKey");
        }
        this.apiKey = apiKey;
    }
}
