package sportprofile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONArray
import org.json.JSONObject

/** One sport of the member's sport profile in the list: its id, name and the member's level. */
class ProfileSport(val id: String, val name: String, val level: String)

/**
 * State of the sport profile screen: the member's sports as the member backend returns them for
 * GET "/user/me/sports" ({"sports": [{id, name, level}]}); a sport picked in the search is added
 * with POST there ({id, name}).
 */
class SportProfileViewModel : ViewModel() {
    val sports = mutableStateOf<List<ProfileSport>?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val list = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/sports") }).getJSONArray("sports")
                sports.value = read(list)
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }

    fun add(sportId: String, name: String) {
        viewModelScope.launch {
            try {
                val body = JSONObject().put("id", sportId).put("name", name).toString()
                withContext(Dispatchers.IO) { MemberApi.call("POST", "/user/me/sports", body) }
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
                return@launch
            }
            load()
        }
    }

    private fun read(list: JSONArray): List<ProfileSport> = (0 until list.length()).map {
        val s = list.getJSONObject(it)
        ProfileSport(s.getString("id"), s.getString("name"), s.optString("level"))
    }
}
