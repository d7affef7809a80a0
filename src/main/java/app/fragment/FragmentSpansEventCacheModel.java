/*
 * Holds one cached fragment span event: record id, name, start time, duration and the id of the
 * owning fragment. Equality compares all five fields in order and stops at the first mismatch.
 * hashCode chains each field through the combiner with multiplier 31, so two events are equal only
 * when every field matches.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCombiner;

public final class FragmentSpansEventCacheModel
{

    public final long duration;
    public final long fragmentId;
    public final long recordId;
    public final String name;
    public final long startTime;

    /**
     * Arguments are stored as given with no checks; name may be null, because equals compares it
     * with a null-tolerant helper.
     */
    public FragmentSpansEventCacheModel(long recordId, String name, long startTime, long duration, long fragmentId)
    {

        this.recordId = recordId;
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.fragmentId = fragmentId;
    }

    public final boolean equals(Object obj)
    {
        // matches is read only when fragmentId also matches, so it supplies the true result of a
        // full match.
        boolean matches = true;
        if(this == obj)
            return true;
        if(!(obj instanceof FragmentSpansEventCacheModel))
            return false;
        obj = (FragmentSpansEventCacheModel)obj;
        boolean flag;
        if(recordId == ((FragmentSpansEventCacheModel) (obj)).recordId)
            flag = true;
        else
            flag = false;
        // Each nested check runs only if all earlier fields matched; any mismatch falls through to
        // the final false.
        if(flag)
        {
            if(Intrinsics.areEqual(name, ((FragmentSpansEventCacheModel) (obj)).name))
                flag = true;
            else
                flag = false;
            if(flag)
            {
                if(startTime == ((FragmentSpansEventCacheModel) (obj)).startTime)
                    flag = true;
                else
                    flag = false;
                if(flag)
                {
                    if(duration == ((FragmentSpansEventCacheModel) (obj)).duration)
                        flag = true;
                    else
                        flag = false;
                    if(flag)
                    {
                        if(fragmentId == ((FragmentSpansEventCacheModel) (obj)).fragmentId)
                            flag = matches;
                        else
                            flag = false;
                        return flag;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode()
    {
        // Starts from recordId's hash times 31, folds in name, startTime and duration through the
        // combiner, then adds fragmentId's hash last.
        return Long.hashCode(fragmentId) + HashCombiner.combineHash(duration, HashCombiner.combineHash(startTime, HashCombiner.combineHash(name, Long.hashCode(recordId) * 31, 31), 31), 31);
    }

    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("FragmentSpansEventCacheModel(id=");
        stringbuilder.append(recordId);
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(", startTime=");
        stringbuilder.append(startTime);
        stringbuilder.append(", duration=");
        stringbuilder.append(duration);
        stringbuilder.append(", fragmentId=");
        stringbuilder.append(fragmentId);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }
}
