/*
 * Defers building a map presenter until it is invoked. Each constructor captures one presenter's
 * arguments and records kind, and invoke casts the shared fields back to that presenter's types.
 * Kind 0 builds a LocationPresenter and kind 1 builds a VanishingPointPresenter. Both use the map
 * view of the captured ImageRequestImpl.
 */
package presenters

import android.location.Location
import camera.CameraMode
import geo.LatLng
import app.surveys.AppHelpersKt
import kotlin.jvm.internal.Lambda
import app.layout.ContentPadding
import app.map3.ImageRequest
import maps.ImageRequestImpl
import options.Options
import payloads.Payload
import photos.PhotoUriList
import app.ui.screens.VanishingPointPresenter
import state.StateValue

/** Builds one of two presenters, depending on which constructor captured the arguments. */
class RouteRepository : Lambda<Any>, (() -> Any) {
    val kind: Int
    val module: ImageRequest
    /**
     * The untyped fields are reused per kind. dispatcher holds a CameraMode or a LatLng. For kind
     * 0, location, store, options and callback hold a Location, ContentPadding, Options and a
     * callback; for kind 1 they hold four StateValue objects.
     */
    val dispatcher: Any
    val config: Payload
    val repository: PhotoUriList
    val location: Any
    val store: Any
    val options: Any
    val callback: Any

    constructor(module: ImageRequest, cameraMode: CameraMode, photoUriList: PhotoUriList, location: Location, payload: Payload, contentPadding: ContentPadding, options: Options, callback: (Any?) -> Any?) : super(0) {
        this.kind = 0
        this.module = module
        this.dispatcher = cameraMode
        this.repository = photoUriList
        this.location = location
        this.config = payload
        this.store = contentPadding
        this.options = options
        this.callback = callback
    }

    constructor(module: ImageRequest, photoUriList: PhotoUriList, latLng: LatLng, payload: Payload, firstState: StateValue, secondState: StateValue, thirdState: StateValue, fourthState: StateValue) : super(0) {
        this.kind = 1
        this.module = module
        this.repository = photoUriList
        this.dispatcher = latLng
        this.config = payload
        this.location = firstState
        this.store = secondState
        this.options = thirdState
        this.callback = fourthState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (this.kind) {
        // ContentPadding and Options are merged through AppHelpersKt.combine into one argument.
        // For either kind, module must be an ImageRequestImpl or the cast throws.
        0 -> LocationPresenter((module as ImageRequestImpl).mapView, dispatcher as CameraMode, repository, location as Location, config, AppHelpersKt.combine(store as ContentPadding, options as Options), callback as (Any?) -> Any?)
        else -> VanishingPointPresenter((module as ImageRequestImpl).mapView, repository, dispatcher as LatLng, config, location as StateValue, store as StateValue, options as StateValue, callback as StateValue)
    }
}
