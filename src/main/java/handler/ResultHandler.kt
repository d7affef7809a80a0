package handler

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Where the store locator's camera should look after a search: the bounds of the search point and
 * its nearest store ([centeredOnSearch] true), or of every store found when no point is known.
 */
class ResultHandler {
    val bounds = mutableStateOf<LatLngBounds?>(null)
    val centeredOnSearch = mutableStateOf(false)

    suspend fun fitBoundsSuspend(bounds: LatLngBounds) {
        this.bounds.value = bounds
        centeredOnSearch.value = true
    }

    suspend fun fitBoundsEmptySuspend(bounds: LatLngBounds) {
        this.bounds.value = bounds
        centeredOnSearch.value = false
    }
}
