/*
 * Stores the operating system, its version and the app version as one serializable record, which
 * SaveUserAgent encodes to JSON for preferences. DatastoreUserAgentSerializer builds instances
 * through the mask constructor. SaveUserAgent uses the one-argument constructor, which fixes the
 * system name and app version.
 */
package app.prefs3;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class DatastoreUserAgent {

    public static final DatastoreUserAgentSerializerProvider Companion = new DatastoreUserAgentSerializerProvider();
    public final String operatingSystem;
    public final String operatingSystemVersion;
    public final String applicationVersion;

    /**
     * Takes a bitmask of the fields the decoder saw: bit 0 for operatingSystem, bit 1 for its
     * version and bit 2 for applicationVersion. For example, seen 3 lacks bit 2, so 3 & 7 is 3 and
     * the missing-field exception is thrown.
     */
    public DatastoreUserAgent(int seen, String operatingSystem, String operatingSystemVersion, String applicationVersion) {
        // All three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DatastoreUserAgentSerializer.descriptor);
            // Never reached because the call above throws, but it lets Java see that the final
            // fields are never left unassigned.
            throw null;
        }
        this.operatingSystem = operatingSystem;
        this.operatingSystemVersion = operatingSystemVersion;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DatastoreUserAgent)) {
            return false;
        } else {
            DatastoreUserAgent that = (DatastoreUserAgent)other;
            if(!Intrinsics.areEqual(this.operatingSystem, that.operatingSystem)) {
                return false;
            } else if(!Intrinsics.areEqual(this.operatingSystemVersion, that.operatingSystemVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.applicationVersion, that.applicationVersion);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (os * 31 + osVersion) * 31 + appVersion, over the same
        // fields that equals compares.
        return this.applicationVersion.hashCode() + (this.operatingSystemVersion.hashCode() + this.operatingSystem.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserAgent(operatingSystem=");
        builder.append(this.operatingSystem);
        builder.append(", operatingSystemVersion=");
        builder.append(this.operatingSystemVersion);
        builder.append(", applicationVersion=");
        return builder.append(this.applicationVersion).append(")").toString();
    }

    public DatastoreUserAgent(String operatingSystemVersion) {
        Intrinsics.checkNotNullParameter(operatingSystemVersion, "operatingSystemVersion");
        this.operatingSystem = "ANDROID";
        this.operatingSystemVersion = operatingSystemVersion;
        this.applicationVersion = "5.4.0";
    }
}
