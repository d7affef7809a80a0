package sports

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import model.FaqDetailsData
import org.json.JSONObject

/**
 * State of the sport partners FAQ screen: the questions and answers the member backend returns
 * for GET "/sports/partners/faq" ({"questions": [{question, answer}]}).
 */
class SportFaqViewModel : ViewModel() {
    val questions = mutableStateOf<List<FaqDetailsData>?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/sports/partners/faq") })
                val list = json.getJSONArray("questions")
                questions.value = (0 until list.length()).map {
                    val q = list.getJSONObject(it)
                    FaqDetailsData(q.getString("question"), q.getString("answer"))
                }
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }
}
