/*
 * Starts a persistent route download. It stores a PERSISTENT DownloadRequest for the route, then
 * enqueues a one-off DownloadWorker with WorkManager and returns the resulting Operation, which
 * callers can use to follow the enqueue.
 */
package app.route.download

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker
import app.route.download2.StartDownloadPersistentInput
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.workDataOf
import androidx.room.withTransaction
import download3.DownloadRequest
import download3.DownloadType

internal class DownloadEnqueuer(
    private val manager: RouteDownloadRepository,
    private val route: StartDownloadPersistentInput
) {
    suspend operator fun invoke(
    ): Operation {
        manager.run {
            downloadDao.run {
                // The request row is committed before any work is scheduled, because
                // withTransaction suspends until the transaction ends.
                database.withTransaction {
                    insertHelper.insert(
                        DownloadRequest(
                            route.routeId,
                            route.routeGeometry,
                            DownloadType.PERSISTENT
                        )
                    )
                }
            }
            route.run {
                val wm = WorkManager.getInstance(context)
                // Work is unique per route id with KEEP. A second call for route 42 while its work
                // is pending or running keeps the first worker and drops the new one. The worker
                // waits for a connected network and receives the route id, title and deeplink as
                // input.
                return wm.beginUniqueWork(
                    "example-trails-download-worker-$routeId",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<DownloadWorker>()
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInputData(workDataOf(
                            "route_id" to routeId,
                            "route_title" to routeTitle,
                            "deeplink" to deeplink
                        ))
                        .build()
                ).enqueue()
            }
        }
    }
}
