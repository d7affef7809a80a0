package sportprofile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/** One sport of the member's sport profile: its name and the level the member gave. */
class SportProfile(val name: String, val level: String)

/**
 * State of the sport profile details screen: the member's sport [sportId] as the member backend
 * returns it for GET "/user/me/sports/{id}" ({id, name, level}); removing it sends DELETE there.
 */
class SportProfileDetailsViewModel(private val sportId: String) : ViewModel() {
    val sport = mutableStateOf<SportProfile?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/sports/$sportId") })
                sport.value = SportProfile(json.getString("name"), json.getString("level"))
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }

    fun remove(onRemoved: () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { MemberApi.call("DELETE", "/user/me/sports/$sportId") }
                onRemoved()
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
