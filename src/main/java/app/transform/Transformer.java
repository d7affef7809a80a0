/*
 * Declares one conversion, from an array of ClockSnapshot values to a single AppLaunchTracker.
 */
package app.transform;

import app.apm3.ClockSnapshot;

import app.fragment.AppLaunchTracker;

public interface Transformer {
    AppLaunchTracker transform(ClockSnapshot[] data);
}
