package sports

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject
import partnermodel.Partner

/**
 * State of the sport partners screen: the partners the member backend returns for GET
 * "/user/me/partners" ({"partners": [{id, name, connected}]}), reloaded after a partner's details
 * screen reports a change.
 */
class SportPartnersViewModel : ViewModel() {
    val partners = mutableStateOf<List<Partner>?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val list = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/partners") }).getJSONArray("partners")
                partners.value = (0 until list.length()).map {
                    val p = list.getJSONObject(it)
                    Partner(p.getString("id"), p.getString("name"), p.getBoolean("connected"))
                }
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
