package sportprofile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject
import java.net.URLEncoder

/** One sport the member can add to their sport profile. */
class SportItem(val id: String, val name: String)

/**
 * State of the sport search screen: the sports the member backend returns for the typed text,
 * GET "/sports?query=..." ({"sports": [{id, name}]}).
 */
class SportSearchViewModel : ViewModel() {
    val results = mutableStateOf<List<SportItem>>(emptyList())
    val error = mutableStateOf<String?>(null)

    suspend fun search(query: String) {
        if (query.isBlank()) {
            results.value = emptyList()
            return
        }
        try {
            val path = "/sports?query=" + URLEncoder.encode(query.trim(), "UTF-8")
            val list = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", path) }).getJSONArray("sports")
            results.value = (0 until list.length()).map {
                val s = list.getJSONObject(it)
                SportItem(s.getString("id"), s.getString("name"))
            }
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        }
    }
}
