/*
 * Key for a Play services client, built from its API, options and account name. The hash is
 * computed in the constructor over all three fields. Equals compares the same three fields with a
 * null-tolerant helper, so equal keys always have equal hashes.
 */
package play.services.availability;

import java.util.Arrays;

public final class ApiClientKey {

    public final com.google.android.gms.common.api.Api api;

    public final com.google.android.gms.common.api.Api.ApiOptions option;

    public final String accountName;

    // Computed once, since the key is immutable.
    public final int hash;

    public ApiClientKey(com.google.android.gms.common.api.Api api, com.google.android.gms.common.api.Api.ApiOptions option, String accountName) {
        this.api = api;
        this.option = option;
        this.accountName = accountName;

        // Arrays.hashCode counts a null element as 0, so a null option or account name still gives
        // a stable hash.
        hash = Arrays.hashCode(new Object[]{api, option, accountName});
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument returns false before any cast, and the same instance returns true
        // without comparing fields.
        if (other == null) return false;
        if (other == this) return true;

        if (!(other instanceof ApiClientKey)) return false;
        ApiClientKey key = (ApiClientKey) other;

        return com.google.android.gms.common.internal.Objects.equal(api, key.api)
                && com.google.android.gms.common.internal.Objects.equal(option, key.option)
                && com.google.android.gms.common.internal.Objects.equal(accountName, key.accountName);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
