package earnpoints

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/** One offer to earn points: its title, what to do and the points it gives. */
class OfferDetails(
    val title: String,
    val description: String,
    val points: Int,
)

/**
 * State of the offer details screen: the offer [offerId] as the member backend returns it for
 * GET "/membership/offers/{id}" ({id, title, description, points}).
 */
class OfferDetailsViewModel(private val offerId: String) : ViewModel() {
    val offer = mutableStateOf<OfferDetails?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/membership/offers/$offerId") })
                offer.value = OfferDetails(json.getString("title"), json.getString("description"), json.getInt("points"))
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
