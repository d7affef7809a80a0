package faq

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
 * State of the membership FAQ screen: the questions and answers the member backend returns for
 * GET "/membership/faq" ({"questions": [{question, answer}]}), or those of another FAQ [path].
 */
open class FaqViewModel(private val path: String) : ViewModel() {
    constructor() : this("/membership/faq")

    val questions = mutableStateOf<List<FaqDetailsData>?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            try {
                val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", path) })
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
