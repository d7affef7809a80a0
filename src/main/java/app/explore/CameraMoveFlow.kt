/*
 * On each collection, calls teaserClosed and then emits one list of three actions: a
 * SetUserCenteredAction, clearing the selected routes, and a camera move to the cluster's centre
 * and zoom.
 */
package app.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.ClearSelectedRoutesAction
import map.action.MoveCameraAction
import map.action.SetUserCenteredAction

class CameraMoveFlow(
    private val effect: OnClusterClickEffect
) {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val actions = buildList {
                add(SetUserCenteredAction())
                add(ClearSelectedRoutesAction)
                add(MoveCameraAction(effect.clusterCenter, effect.clusterZoom))
            }

            effect.teaserClosed()

            emit(actions)
        }
    }
}
