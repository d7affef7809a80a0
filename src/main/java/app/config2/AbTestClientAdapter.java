/*
 * Adapts an AbTestClient to the AbTestProvider interface by holding it. A null client fails the
 * Kotlin null-parameter check at construction.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import nh.AbTestProvider;

public final class AbTestClientAdapter implements AbTestProvider {
    public final AbTestClient client;

    public AbTestClientAdapter(AbTestClient defaultAbTestClient) {
        Intrinsics.checkNotNullParameter(defaultAbTestClient, "defaultAbTestClient");
        this.client = defaultAbTestClient;
    }
}
