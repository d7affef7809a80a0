/*
 * Combines two values into one according to caseId and serves as a two-argument suspend function.
 * The cases cover handing over between generations, merging offline map style and tile states,
 * session and event pairs, action targets, error emission and connection info. Any caseId outside
 * 0 to 8 falls through to the offline-availability check at the end. Arguments are cast unchecked,
 * so a caseId that doesn't match the argument types fails with a ClassCastException.
 */
package app.flow5

import app.action.ActionBlock
import app.action.ActionInput
import app.action.ActionTarget
import app.connection.ConnectionDetails
import app.connection.ConnectionInfo
import app.logging.AppLog
import app.network.ConnectionState
import route2.OnlineStatus
import app.route.download2.DownloadStatusType
import app.offline.OfflineMapState
import app.offline.PackErrorType
import app.state.ErrorState
import app.tracking.entity.SessionWithEvents
import kotlinx.coroutines.flow.FlowCollector

class DispatchLambda(val caseId: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (caseId) {
            0 -> {
                // Stops the previous generation before handing over to the next one
                (first as Generation).holder.job.cancel(null)
                return second as Generation
            }
            1 -> {
                val style = first as OfflineMapState
                val tiles = second as OfflineMapState
                val styleDone = style is OfflineMapState.Success
                val result: OfflineMapState
                // The order of checks is success on both, then style error, then tile error, then
                // progress. A style error with the tiles finished still reports the style error's
                // type.
                if (styleDone && tiles is OfflineMapState.Success) {
                    AppLog.log("OfflineMap is success")
                    result = OfflineMapState.Success
                } else if (style is OfflineMapState.Error) {
                    AppLog.log("OfflineMap is style error")
                    result = OfflineMapState.Error(style.type)
                } else if (tiles is OfflineMapState.Error) {
                    AppLog.log("OfflineMap is tile error")
                    result = OfflineMapState.Error(tiles.type)
                } else {
                    val styleInProgress = style is OfflineMapState.Progress
                    // Each part counts for half. Style progress of 0.4 with the tiles done gives
                    // (0.4 + 1.0) / 2 = 0.7, and both parts in progress at 0.2 and 0.6 give 0.4.
                    if (styleInProgress && tiles is OfflineMapState.Success) {
                        result = OfflineMapState.Progress(((style as OfflineMapState.Progress).progress + 1.0) / 2.0)
                    } else if (styleDone && tiles is OfflineMapState.Progress) {
                        result = OfflineMapState.Progress((tiles.progress + 1.0) / 2.0)
                    } else if (styleInProgress && tiles is OfflineMapState.Progress) {
                        result = OfflineMapState.Progress(((style as OfflineMapState.Progress).progress + tiles.progress) / 2.0)
                    } else {
                        // Reached when either state is none of success, error or progress.
                        AppLog.log("Error other")
                        result = OfflineMapState.Error(PackErrorType.OTHER)
                    }
                }
                return result
            }
            2 -> {
                return m80.e0_2.g0(first as SessionWithEvents, second as List<*>)
            }
            3 -> {
                return m80.e0_2.e0(first as SessionWithEvents, second as List<*>)
            }
            4 -> {
                return m80.e0_2.g0(first as SessionWithEvents, second as List<*>)
            }
            5 -> {
                return m80.e0_2.e0(first as SessionWithEvents, second as List<*>)
            }
            6 -> {
                return kotlin.jvm.internal.k_2.F(first as ActionTarget, ActionBlock(4, second as ActionInput))
            }
            // Emits the throwable, wrapped as an ErrorState, into the collector passed first, then
            // returns Unit.
            7 -> {
                (first as FlowCollector<Any?>).emit(ErrorState(second as Throwable))
                return Unit
            }
            8 -> {
                // The connected flag is true only for CONNECTED, and every other state gives false
                // alongside the details.
                return ConnectionInfo(first as ConnectionState == ConnectionState.CONNECTED, second as ConnectionDetails)
            }
        }
        // Offline content is usable once downloaded, or while online and no download is running
        val status = first as OnlineStatus
        // For example, DONE gives true whatever the online status, ONLINE with DOWNLOADING gives
        // false, and ONLINE with any other status gives true.
        val download = second as DownloadStatusType
        return download == DownloadStatusType.DONE || status == OnlineStatus.ONLINE && download != DownloadStatusType.DOWNLOADING
    }
}
