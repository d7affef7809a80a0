package app.config2;

import analytics.AppUtils;

public final class RemoteConfigHolder {
    public final RemoteConfigFetcher repository;

    public RemoteConfigHolder(RemoteConfigFetcher firebaseRemoteConfigImpl) {
        // Rejects null at construction instead of at first use.
        AppUtils.requireNonNullParameter(firebaseRemoteConfigImpl, "firebaseRemoteConfigImpl");
        this.repository = firebaseRemoteConfigImpl;
    }
}
