// Stand-in for the Batch SDK's com.batch.android.Config (Batch is not served): holds the API key
// the app passes to Batch.setConfig.
package com.batch.android;

public final class Config {
    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
