package app.battery;

import app.explore.d0_2;

public abstract class BatteryOptimizationLambdas {
    /**
     * Only the EmptyVariant result is kept. The three calls in the static block run at class load,
     * and their results are discarded.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = d0_2.O(NewsletterConsentContent.EmptyVariant, false, -599141384);

    static {
        d0_2.O(NewsletterConsentContent.FullVariant, false, 77305160);
        d0_2.O(NewsletterConsentContent.SubtitleVariant, false, 458185794);
        d0_2.O(NewsletterConsentContent.ShortTitleVariant, false, -11474530);
    }
}
