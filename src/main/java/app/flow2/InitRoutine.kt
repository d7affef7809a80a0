/*
 * Runs the server check once the login handler's flow produces items, then cancels the scope it
 * runs in.
 */
package app.flow2

import analytics.AppUtils
import app.data.AppRepository
import app.ui.util.AppHelpers
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.initRoutine(owner: LoginController) {
    // Partition 0 routes PartitionedFlow through MappingCollector.
    AppUtils.takeFirstItem(
        PartitionedFlow(
            (owner.loginService as AppRepository).getHandler(),
            0,
        ),
    ).collect(ServerCheckCollector(owner))
    // Reached only after collection finishes; it then cancels this coroutine scope.
    AppHelpers.cancelScope(this, null)
}
