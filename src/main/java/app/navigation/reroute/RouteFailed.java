/*
 * Holds the message, optional throwable and optional list of reasons for a failed route request,
 * as a value type whose equality, hash and text form all use these three fields.
 */
package app.navigation.reroute;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.state.RouteRequestState;

public final class RouteFailed extends RouteRequestState {
    public final String message;
    public final Throwable throwable;
    public final List reasons;

    /**
     * The int i is a mask that chooses which optional arguments become null; for example, a mask
     * of 6 clears both th and list and keeps only str, while 0 keeps every argument.
     */
    public RouteFailed(String str, Throwable th, List list, int i) {
        // bits 2 and 4 of the mask mark omitted optional arguments
        th = (i & 2) != 0 ? null : th;
        list = (i & 4) != 0 ? null : list;

        this.message = str;
        this.throwable = th;
        this.reasons = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Instances are equal only when message, throwable and reasons all match by
        // Intrinsics.areEqual, which counts two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteFailed)) {
            return false;
        }
        RouteFailed routeFailed = (RouteFailed) obj;
        if (!Intrinsics.areEqual(this.message, routeFailed.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.throwable, routeFailed.throwable)) {
            return false;
        }
        return Intrinsics.areEqual(this.reasons, routeFailed.reasons);
    }

    @Override
    public final int hashCode() {
        // Mixes the three field hashes with the factor 31, counting a null throwable or a null
        // reasons list as 0.
        int hashCode = this.message.hashCode() * 31;
        Throwable th = this.throwable;
        int hashCode2 = (hashCode + (th == null ? 0 : th.hashCode())) * 31;
        List list = this.reasons;
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds text such as Failed(message=x, throwable=null, reasons=null).
        StringBuilder sb = new StringBuilder("Failed(message=");
        sb.append(this.message);
        sb.append(", throwable=");
        sb.append(this.throwable);
        sb.append(", reasons=");
        return sb.append(this.reasons).append(')').toString();
    }
}
