package errors

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/**
 * State of the country mismatch screen: the country the member's membership is registered in, as
 * the member backend returns it for GET "/user/me/membership" ({"country": ISO code}).
 */
class CountryMismatchViewModel : ViewModel() {
    val membershipCountry = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/membership") })
                membershipCountry.value = json.getString("country")
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
