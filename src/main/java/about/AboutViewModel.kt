package about

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject

/** One part of the programme's description: a heading and its text. */
class ProgramSection(val title: String, val text: String)

/** The membership programme: its name, what it is, how it works, and the member's points. */
class AboutProgram(
    val title: String,
    val description: String,
    val sections: List<ProgramSection>,
    val points: Int,
)

/**
 * The programme screen's view model: loads the programme in [language] as the member backend
 * returns it for GET "/membership/program?lang=" ({title, description, sections, points}).
 */
class AboutViewModel(private val language: String) : ViewModel() {
    val error = mutableStateOf<String?>(null)

    /** Loads the programme into [state]; a failure leaves [state] as it was and sets [error]. */
    suspend fun loadInto(state: MutableState<Any?>) {
        try {
            val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/membership/program?lang=$language") })
            val sections = json.getJSONArray("sections")
            state.value = AboutProgram(
                json.getString("title"),
                json.getString("description"),
                (0 until sections.length()).map {
                    val section = sections.getJSONObject(it)
                    ProgramSection(section.getString("title"), section.getString("text"))
                },
                json.getInt("points")
            )
            error.value = null
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        }
    }
}
