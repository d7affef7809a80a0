package play.services.availability;

import java.util.Arrays;

/**
 * Lookup key for an API client. The api, option and account name all take part in equality and
 * hash.
 */
public final class ApiClientKey {

    public final ql.d_2 api;

    public final ql.b_2 option;

    public final String accountName;

    // Computed once, since the key is immutable.
    public final int hash;

    public ApiClientKey(ql.d_2 api, ql.b_2 option, String accountName) {
        this.api = api;
        this.option = option;
        this.accountName = accountName;

        // Arrays.hashCode accepts null elements, so a null accountName still yields a hash.
        hash = Arrays.hashCode(new Object[]{api, option, accountName});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (other == this) return true;

        if (!(other instanceof ApiClientKey)) return false;
        ApiClientKey key = (ApiClientKey) other;

        return yz.h_2.A(api, key.api)
                && yz.h_2.A(option, key.option)
                && yz.h_2.A(accountName, key.accountName);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
