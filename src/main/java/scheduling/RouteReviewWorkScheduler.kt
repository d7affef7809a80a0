package scheduling

import android.content.Context

/**
 * The review flow's work scheduler: holds the application [context] whose WorkManager
 * app.norlera.NorleRaPublishCoroutine enqueues the review upload (PublishNorleRaWorker) on.
 * NorleRaViewModel reaches it as the target of its DispatchDelegate (kind 27).
 */
class RouteReviewWorkScheduler(val context: Context)
