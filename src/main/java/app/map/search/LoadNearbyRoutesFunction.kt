/*
 * Lets loadNearbyRoutes on one ExploreViewModel be passed as a suspend function value. Arity 5
 * counts the four parameters plus the continuation, matching the JVM signature string.
 */
package app.map.search

import routes.FiltersUiModel
import app.map.search.LatLng
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ExploreViewModel.loadNearbyRoutes.
class LoadNearbyRoutesFunction(
    val index: Int,
    model: ExploreViewModel,
) : FunctionReferenceImpl(
        5,
        model,
        ExploreViewModel::class.java,
        "loadNearbyRoutes",
        "loadNearbyRoutes(Lcom/torrodex/maps/core/model/LatLng;ILcom/torrodex/outdoor/explore/ui/model/FiltersUiModel;Lcom/torrodex/outdoor/explore/ui/ExploreUiState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend (LatLng, Int, FiltersUiModel, MapState) -> Any? {
    /**
     * Forwards the four arguments unchanged to the bound model and returns its result.
     */
    override suspend fun invoke(
        latLng: LatLng,
        zoom: Int,
        filters: FiltersUiModel,
        uiState: MapState,
    ): Any? = (boundReceiver as ExploreViewModel).loadNearbyRoutes(latLng, zoom, filters, uiState)
}
