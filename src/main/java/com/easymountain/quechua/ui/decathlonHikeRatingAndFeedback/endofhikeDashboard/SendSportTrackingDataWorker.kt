package com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.endofhikeDashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The sport-tracking-data upload worker that the worker map registers (IndexedFactory index 6).
 * Nothing in the app enqueues it and no payload or endpoint is named for it, so a run has
 * nothing to send: it completes without work. IndexedFactory builds it by name.
 */
class SendSportTrackingDataWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = Result.success()
}
