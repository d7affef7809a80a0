/*
 * Builds a RatingDialogDetection from the executor requested under the name "v3-session", a new
 * DetectionState wrapping ColumnMigration(24), and the RatingConfig and RatingSettings objects.
 * Each call creates a new detection and a new state.
 */
package app.session2

import app.config.RatingConfig
import app.config.RatingSettings
import app.executor.BackgroundExecutor
import app.rating.DetectionState
import app.rating.RatingDialogDetection
import app.transform.ColumnMigration
import java.util.concurrent.Executor

class SessionFactory : () -> RatingDialogDetection {
    override fun invoke(): RatingDialogDetection {
        val singleThreadExecutor: Executor = BackgroundExecutor.getSingleThreadExecutor("v3-session")
        val detectionState = DetectionState(ColumnMigration(24))
        val ratingConfig = RatingConfig
        return RatingDialogDetection(singleThreadExecutor, detectionState, ratingConfig, RatingSettings)
    }
}
