package viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.torrodex.membersdk.account.stores.ui.StoresActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject
import storemodel.StoreItem
import storemodel.StoreLocation

/**
 * State of the store locator: the typed search text, the stores the member backend returns for
 * GET "/stores" (all, or those around a point: latitude, longitude and an optional radius in
 * metres; {"stores": [{id, name, address, latitude, longitude}]}) and how many searches were run.
 */
class StoresViewModel(activity: StoresActivity) : ViewModel() {
    var searchText by mutableStateOf("")
    var searchCounter = 0
    val results = SnapshotStateList<StoreItem>()
    val error = mutableStateOf<String?>(null)
    val facetOpen = mutableStateOf(false)

    /** A new search closes the open filter panel first; otherwise it counts as a new search. */
    fun closeFacetOrIncrementSearchTag() {
        if (facetOpen.value) facetOpen.value = false else searchCounter++
    }

    /** Every store. */
    suspend fun loadStores() = fetch("/stores")

    /** The stores around a point, nearest first. */
    suspend fun loadStoresAt(latitude: Double, longitude: Double, radiusMeters: Float?) =
        fetch("/stores?latitude=$latitude&longitude=$longitude" + (radiusMeters?.let { "&radius=$it" } ?: ""))

    private suspend fun fetch(path: String) {
        try {
            val list = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", path) }).getJSONArray("stores")
            val stores = (0 until list.length()).map {
                val s = list.getJSONObject(it)
                StoreItem(s.getString("id"), s.getString("name"), s.getString("address"), StoreLocation(s.getDouble("latitude"), s.getDouble("longitude")))
            }
            results.clear()
            results.addAll(stores)
            error.value = null
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        }
    }
}
