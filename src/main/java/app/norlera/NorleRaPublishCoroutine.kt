/*
 * Publishes the rating held in the view model. A low rating without a comment is refused through
 * an event. Otherwise a background job that needs a network connection is enqueued with the review
 * data, analytics are told about the rating and whether a comment is present, and PUBLISH is
 * emitted last.
 */
package app.norlera

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import scheduling.RouteReviewWorkScheduler
import kotlinx.datetime.Instant as DateTimeInstant

class NorleRaPublishCoroutine(private val model: NorleRaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state : RouteRatingUiState = model.ratingState.value as RouteRatingUiState
        val rating : Int = state.rating
        val comment : String? = state.comment

        // A rating of 0 or 1 needs a non-blank comment. Rating 1 with comment "   " emits
        // PUBLISH_WITHOUT_COMMENT and enqueues nothing, while rating 2 with no comment continues.
        if (rating <= 1 && (comment == null || comment.isBlank())) {
            model._eventFlow.emit(NorleRaAction.PUBLISH_WITHOUT_COMMENT)
            return
        }

        // The stored epoch-millisecond start time is converted to the device's default time zone
        // before it goes into the worker input.
        val activityStartTime : ZonedDateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(model.startTime),
            TimeZone.getDefault().toZoneId()
        )
        val timestamp = kotlinx.datetime.Clock.System.now()

        val routeId : String = model.routeId

        val workManager : WorkManager = WorkManager.getInstance(
            (model.dispatchDelegate.target as RouteReviewWorkScheduler).context
        )

        // Each route gets one unique work name, and with REPLACE, publishing again for the same
        // route replaces its pending job instead of adding a second one.
        val uniqueWorkId : String = "trailapp-route-review-worker-" + routeId

        // The job waits at least 10 seconds and runs only once a network connection is available.
        val workRequest : OneTimeWorkRequest = OneTimeWorkRequest.Builder(PublishNorleRaWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(10000L, TimeUnit.MILLISECONDS)
            .setInputData(
                workDataOf(
                    "route_id" to routeId,
                    "activity_start" to activityStartTime.toString(),
                    "rating" to rating,
                    "comment" to comment,
                    "timestamp" to timestamp.toString()
                )
            )
            .build()

        workManager.beginUniqueWork(
            uniqueWorkId,
            ExistingWorkPolicy.REPLACE,
            workRequest
        ).enqueue()

        // Analytics events
        model.analytics
            .onStateChanged(
                rating,
                !(comment == null || comment.isBlank())
            )

        model._eventFlow.emit(NorleRaAction.PUBLISH)
    }
}
