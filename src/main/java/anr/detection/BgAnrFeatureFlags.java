/*
 * Pairs the key "bg_anr_availability" with Boolean.TRUE as its value.
 */
package anr.detection;

import runtime.Pair2;

public abstract class BgAnrFeatureFlags {
    public static final Pair2 availability = new Pair2("bg_anr_availability", Boolean.TRUE);
}
