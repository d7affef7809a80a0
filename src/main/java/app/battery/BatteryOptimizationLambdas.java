/*
 * Wraps NewsletterConsentContent.EmptyVariant in a Compose lambda instance exposed through the
 * static field lambda. Loading the class also builds instances for three other
 * NewsletterConsentContent variants.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BatteryOptimizationLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-599141384, false, NewsletterConsentContent.EmptyVariant);

    static {
        ComposableLambdaKt.composableLambdaInstance(77305160, false, NewsletterConsentContent.FullVariant);
        ComposableLambdaKt.composableLambdaInstance(458185794, false, NewsletterConsentContent.SubtitleVariant);
        ComposableLambdaKt.composableLambdaInstance(-11474530, false, NewsletterConsentContent.ShortTitleVariant);
    }
}
