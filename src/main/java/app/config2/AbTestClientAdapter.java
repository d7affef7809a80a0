package app.config2;

import analytics.AppUtils;

import nh.AbTestProvider;

public final class AbTestClientAdapter implements AbTestProvider {
    public final AbTestClient client;

    public AbTestClientAdapter(AbTestClient defaultAbTestClient) {
        // Rejects null at construction instead of at first use.
        AppUtils.requireNonNullParameter(defaultAbTestClient, "defaultAbTestClient");
        this.client = defaultAbTestClient;
    }
}
