package com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.editRating

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The feedback-and-rating upload worker that the worker map registers (IndexedFactory index 5).
 * Nothing in the app enqueues it and no payload or endpoint is named for it, so a run has
 * nothing to send: it completes without work. IndexedFactory builds it by name.
 */
class SendFeedbackAndRatingWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = Result.success()
}
