package app.map.search

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.explore.OnMapLoadedEffect
import app.explore.state.ContentEditorHolder
import app.map.camera.CameraState
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Explore's start (launched by ActionLambda kind 7 in the view model's scope): hands the explore
 * machine its start, the first commit's OnMapLoadedEffect over the location searched. Around the
 * place searched (the camera then moves to it), else around the camera once the location permission
 * was asked and the user's location can't be used, else around the user (the camera recentres on the
 * user). The user's location is read from the state; [showInitialLocation] is kept as ActionLambda
 * passes it.
 */
class ExploreStateCoroutine(
    private val model: ExploreViewModel,
    private val payload: ContentEditorHolder,
    @Suppress("unused") private val showInitialLocation: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::start.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun start() {
        val store = model.settingsStore
        val coarse = ContextCompat.checkSelfPermission(store.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        model.stateMachine.events.send(
            OnMapLoadedEffect(
                { model.analytics.refresh() },
                store::isLocationPermissionRequested,
                store::setLocationPermissionRequested,
                { model.state.value.run { userLocation?.let { CameraState.updateMapCamera(camera, it, null, 13.0, null, null, 26) } } },
                { center, radius, filters, state -> model.loadNearbyRoutes(center, radius, filters, state ?: model.state.value) },
                payload.location,
                coarse,
            )
        )
    }
}
