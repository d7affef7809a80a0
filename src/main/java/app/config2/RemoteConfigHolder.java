/*
 * Holds a single RemoteConfigFetcher for other code to reach. A null fetcher fails the Kotlin
 * parameter check at construction.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHolder {
    public final RemoteConfigFetcher repository;

    public RemoteConfigHolder(RemoteConfigFetcher firebaseRemoteConfigImpl) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfigImpl, "firebaseRemoteConfigImpl");
        this.repository = firebaseRemoteConfigImpl;
    }
}
