package app.session2

import app.config.RatingConfig
import app.config.RatingSettings
import app.executor.BackgroundExecutor
import app.rating.RatingEligibility
import java.util.concurrent.Executor

/**
 * Builds a RatingEligibility from the RatingConfig and RatingSettings objects and the executor
 * requested under "v3-session", the same name SessionFactory uses.
 */
class SessionStoreFactory : () -> RatingEligibility {
    override fun invoke(): RatingEligibility {
        val ratingConfig = RatingConfig
        val ratingSettings = RatingSettings
        val singleThreadExecutor: Executor = BackgroundExecutor.getSingleThreadExecutor("v3-session")
        return RatingEligibility(ratingConfig, ratingSettings, singleThreadExecutor)
    }
}
