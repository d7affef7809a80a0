package earnpoints

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/** One challenge: its title, what to do, the points it gives and the member's progress towards its goal. */
class ChallengeDetails(
    val title: String,
    val description: String,
    val points: Int,
    val progress: Int,
    val goal: Int,
)

/**
 * State of the challenge details screen: the challenge [challengeId] as the member backend returns
 * it for GET "/membership/challenges/{id}" ({id, title, description, points, progress, goal}).
 */
class ChallengeDetailsViewModel(private val challengeId: String) : ViewModel() {
    val challenge = mutableStateOf<ChallengeDetails?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/membership/challenges/$challengeId") })
                challenge.value = ChallengeDetails(
                    json.getString("title"),
                    json.getString("description"),
                    json.getInt("points"),
                    json.getInt("progress"),
                    json.getInt("goal")
                )
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
