/*
 * Builds a table from each lifecycle event's ordinal to a fixed case number, 1 for ON_CREATE
 * through 6 for ON_DESTROY, for switch statements over lifecycle events.
 */
package app.map2;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the indices used when switching over them.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized by the enum's run-time value count, so ordinals index it directly;
        // any event not listed here keeps 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its slot at 0, and does not stop the other entries.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
