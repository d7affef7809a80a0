/*
 * Holds one cached fragment span entry: a record id, a name, a session id and a mutable events
 * list that starts empty. Equality, hashing and the text form all cover all four fields. Adding to
 * events after the object is placed in a hash-based collection changes its hash code.
 */
package app.fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import composer.ComposerHelpers;
import hashing.HashCombiner;
import app.anr2.ButtonColorDefaults;

public final class FragmentSpansCacheModel
{

    public final List events;
    public final long recordId;
    public final String name;
    public final long sessionId;

    public FragmentSpansCacheModel(long recordId, String name, long sessionId)
    {

        // The final field always refers to this one list, which callers fill.
        events = new ArrayList();
        this.recordId = recordId;
        this.name = name;
        this.sessionId = sessionId;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof FragmentSpansCacheModel))
            return false;
        obj = (FragmentSpansCacheModel)obj;
        if(recordId != ((FragmentSpansCacheModel) (obj)).recordId)
            return false;
        if(!Intrinsics.areEqual(name, ((FragmentSpansCacheModel) (obj)).name))
            return false;
        if(sessionId != ((FragmentSpansCacheModel) (obj)).sessionId)
            return false;
        return Intrinsics.areEqual(events, ((FragmentSpansCacheModel) (obj)).events);
    }

    public final int hashCode()
    {
        // Passes recordId's hash times 31 into the helpers together with name and sessionId, then
        // adds the events list's hash.
        return events.hashCode() + ComposerHelpers.combineLong(sessionId, HashCombiner.combine(name, Long.hashCode(recordId) * 31, 31), 31);
    }

    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("FragmentSpansCacheModel(id=");
        stringbuilder.append(recordId);
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(", sessionId=");
        stringbuilder.append(sessionId);
        stringbuilder.append(", events=");
        return ButtonColorDefaults.appendClosing(stringbuilder, events, ')');
    }
}
