/*
 * A serializable record of operating system, system version and app version, with the same three
 * fields and rules as DatastoreUserAgent but its own serializer. ApiUserAgentSerializer creates
 * instances through the mask constructor. The one-argument constructor fixes the system name and
 * app version.
 */
package useragent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiUserAgent {

    public static final ApiUserAgentSerializerProvider Companion = new ApiUserAgentSerializerProvider();
    public final String operatingSystem;
    public final String operatingSystemVersion;
    public final String applicationVersion;

    public ApiUserAgent(String operatingSystemVersion) {
        Intrinsics.checkNotNullParameter(operatingSystemVersion, "operatingSystemVersion");
        this.operatingSystem = "ANDROID";
        this.operatingSystemVersion = operatingSystemVersion;
        this.applicationVersion = "5.4.0";
    }

    /**
     * Bits 0, 1 and 2 of seen mark operatingSystem, its version and applicationVersion as decoded.
     * Only a mask with all three bits passes, so seen 6, with operatingSystem absent, throws.
     */
    public ApiUserAgent(int seen, String operatingSystem, String operatingSystemVersion, String applicationVersion) {
        // All three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ApiUserAgentSerializer.descriptor);
            // Never runs, since the call above throws; it ends the branch so the final fields
            // count as assigned.
            throw null;
        } else {
            this.operatingSystem = operatingSystem;
            this.operatingSystemVersion = operatingSystemVersion;
            this.applicationVersion = applicationVersion;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApiUserAgent)) {
            return false;
        } else {
            ApiUserAgent that = (ApiUserAgent) other;
            if (!Intrinsics.areEqual(this.operatingSystem, that.operatingSystem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.operatingSystemVersion, that.operatingSystemVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.applicationVersion, that.applicationVersion);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over the same fields that equals checks, so equal objects
        // get the same hash.
        return this.applicationVersion.hashCode() + (this.operatingSystemVersion.hashCode() + this.operatingSystem.hashCode() * 31) * 31;

    }

    @Override
    public final String toString() {
        // Joins the builder text, the app version and a closing parenthesis with an empty
        // separator, giving the same text shape as DatastoreUserAgent's toString.
        return String.join("",
                new StringBuilder("UserAgent(operatingSystem=").append(this.operatingSystem)
                        .append(", operatingSystemVersion=").append(this.operatingSystemVersion)
                        .append(", applicationVersion="),
                this.applicationVersion,
                ")"
        );
    }
}
