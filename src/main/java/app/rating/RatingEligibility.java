/*
 * Decides whether a rating prompt may be shown by combining the session configuration, the rate
 * detection configuration and a store-rating flag.
 */
package app.rating;

import androidx.annotation.Nullable;

import app.config.RateDetectionConfigs;
import app.config.RatingConfig;
import app.config.SessionConfigs;
import app.config.SessionConfigurations;
import app.defaults.DefaultRatingDefaults;
import app.defaults.RatingDefaults;

import java.util.concurrent.Executor;

public final class RatingEligibility {

    @Nullable
    public Long lastPromptTime;

    public final Executor executor;

    public final RateDetectionConfigs rateDetectionConfigs;
    public final SessionConfigs sessionConfigs;
    public final RatingDefaults defaults;

    /**
     * Uses the shared DefaultRatingDefaults instance; the executor may be null.
     */
    public RatingEligibility(
        RatingConfig rateDetectionConfigs,
        SessionConfigurations sessionConfigs,
        @Nullable Executor executor) {
        RatingDefaults defaults = DefaultRatingDefaults.INSTANCE;
        this.defaults = defaults;
        this.rateDetectionConfigs = rateDetectionConfigs;
        this.sessionConfigs = sessionConfigs;
        this.executor = executor;
    }

    public boolean shouldShow() {
        // All three conditions must be true. Because && short-circuits, the delegated
        // customStoreRateApiEnabled property is read only after both enabled checks pass, and its
        // Boolean result is then unboxed.
        boolean isEligible = ((SessionConfigurations) sessionConfigs).isEnabled() &&
            ((RatingConfig) rateDetectionConfigs).isEnabled2() &&
            (Boolean) RatingConfig.customStoreRateApiEnabled$delegate.getValue(
                rateDetectionConfigs,
                RatingConfig.$$delegatedProperties[1]
            );
        return isEligible;
    }
}
