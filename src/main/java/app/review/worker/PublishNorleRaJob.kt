package app.review.worker

import androidx.work.ListenableWorker.Result
import com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker
import kotlinx.datetime.Instant
import timber.log.Timber
import app.route3.NorleRaDto
import app.network.ValueWrapper
import java.time.ZonedDateTime
import kotlin.coroutines.cancellation.CancellationException

class PublishNorleRaJob(
    private val worker: PublishNorleRaWorker
) {

    /**
     * Publish a route review to the API.
     *
     * Performs the following:
     * 1. Extracts the parameters from the [PublishNorleRaWorker].
     * 2. Transforms the parameters in a [NorleRaDto].
     * 3. Publishes the [NorleRaDto] to the route API.
     *
     * Also handles if the route provider returns an [ValueWrapper]
     * as well as any exceptions thrown.
     */
    suspend fun run(): Result {
        return try {

            // Retrieves the worker's input data.
            val params = worker.inputData
            // A missing required key throws IllegalStateException, which the catch below turns
            // into a retry.
            val routeId = params.getString("route_id") ?: error("routeId cannot be null")
            val review = NorleRaDto(
                params.getString("activity_start")?.let {
                    ZonedDateTime.parse(it)
                } ?: error("activityStart cannot be null"),
                params.keyValueMap["rating"] as? Int ?: -1,
                params.getString("comment"),
                params.getString("timestamp")?.let {
                    Instant.parse(it)
                } ?: error("timestamp cannot be null")
            )

            // Only a ValueWrapper counts as published; any other response is retried.
            return when (worker.routeWebService.routeApiProvider()
                .addReview(
                    routeId, review
                )) {
                is ValueWrapper<*> -> {
                    Result.success()
                }

                else -> {
                    Result.retry()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "Failed to send route review!")
            Result.retry()
        }
    }
}
