/*
 * Value object grouping fragment span events under a name and session id, with equality, hashing
 * and text form over all three fields.
 */
package app.fragments.spans;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.anr2.ButtonColorDefaults;

import util.HashCombiner;

public final class FragmentSpans {
    public final String name;

    public final String sessionId;
    public final List events;

    public FragmentSpans(String name, String sessionId, ArrayList events) {
        // Only name is null-checked; sessionId is stored as given, and events must not be null
        // because hashCode calls events.hashCode().
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FragmentSpans)) return false;
        FragmentSpans other = (FragmentSpans) obj;
        if(!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) return false;
        if (!Intrinsics.areEqual(this.events, other.events)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash uses the 31-multiplier chain: name first, then sessionId folded in by HashCombiner,
        // then the events hash added last.
        int r = this.name.hashCode() * 31;
        r = HashCombiner.combine(this.sessionId, r, 31);
        r = r + this.events.hashCode();
        return r;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FragmentSpans(name=");
        builder.append(this.name).append(", sessionId=").append(this.sessionId).append(", events=");
        // The events list and the closing parenthesis are appended by a helper rather than inline.
        return ButtonColorDefaults.appendAndClose(builder, this.events, ')');
    }
}
