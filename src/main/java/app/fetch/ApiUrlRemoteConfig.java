/*
 * Holds one base URL per build environment, read from remote config JSON through
 * ApiUrlRemoteConfigSerializer, and getUrl returns the one that matches
 * EnvironmentConstants.defaultEnvironment. The serializer fills the four fields and passes a
 * bitmask of the ones it saw. The constructor refuses the object unless all four are present.
 * equals, hashCode and toString cover the same four fields in the same order.
 */
package app.fetch;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.di2.EnvironmentConstants;

@kotlinx.serialization.Serializable
public final class ApiUrlRemoteConfig {
    public final String prod;
    public static final ApiUrlRemoteConfigCompanion Companion = new ApiUrlRemoteConfigCompanion();
    public final String dev;
    public final String preprod;
    public final String mock;

    /**
     * seenFields has bit 1 for prod, 2 for dev, 4 for preprod and 8 for mock, and only its low
     * four bits are checked. A value of 15 passes, while 7 (mock absent) throws a missing-field
     * exception built from the descriptor.
     */
    public ApiUrlRemoteConfig(int seenFields, String prod, String dev, String preprod, String mock) {
        if (15 != (seenFields & 0xf)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, ApiUrlRemoteConfigSerializer.descriptor);
            throw null;
        }
        this.prod = prod;
        this.dev = dev;
        this.preprod = preprod;
        this.mock = mock;
    }

    public final String getUrl() {
        // The environment is read on every call and is not cached.
        Environment2 buildConfigEnv = EnvironmentConstants.defaultEnvironment;
        String url;
        // A null environment fails here with a clear message, before the switch would reach it.
        if (buildConfigEnv == null) {
            throw new IllegalStateException("Build config env is not valid".toString());
        }
        switch (buildConfigEnv) {
            case PROD:
                url = this.prod;
                break;
            case DEV:
                url = this.dev;
                break;
            case PREPROD:
                url = this.preprod;
                break;
            case MOCK:
                url = this.mock;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiUrlRemoteConfig)) {
            return false;
        }
        ApiUrlRemoteConfig other = (ApiUrlRemoteConfig) o;
        String prod = other.prod;
        if (!(Intrinsics.areEqual(this.prod, prod))) {
            return false;
        }
        if (!(Intrinsics.areEqual(this.dev, other.dev))) {
            return false;
        }
        if (!(Intrinsics.areEqual(this.preprod, other.preprod))) {
            return false;
        }
        if (!(Intrinsics.areEqual(this.mock, other.mock))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((prod·31 + dev)·31 + preprod)·31 + mock over the string hashes, so field order
        // matters and every field must be non-null.
        return this.mock.hashCode() + (this.preprod.hashCode() + (this.dev.hashCode() + this.prod.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        String mock = this.mock;
        return "ApiUrlRemoteConfig(prod=" + this.prod + ", dev=" + this.dev + ", preprod=" + this.preprod + ", mock=" + mock + ")";
    }
}
