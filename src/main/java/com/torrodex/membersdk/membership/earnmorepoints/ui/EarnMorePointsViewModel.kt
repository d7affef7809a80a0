package com.torrodex.membersdk.membership.earnmorepoints.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONArray

/** One way to earn points: an offer or a challenge, by id, with its title and the points it gives. */
internal class EarnItem(val id: String, val title: String, val points: Int, val isChallenge: Boolean)

/**
 * State of the earn-more-points screen: the offers (GET "/membership/offers") and challenges (GET
 * "/membership/challenges") the member backend lists, and the filter the member chose (null: all).
 * [error] holds the last load's failure, empty when it succeeded.
 */
internal class EarnMorePointsViewModel : ViewModel() {
    val items = mutableStateOf<List<EarnItem>?>(null)
    val error = mutableStateOf("")
    val filter = mutableStateOf<String?>(null)

    init {
        onPageReloadNeeded()
    }

    fun onPageReloadNeeded() {
        viewModelScope.launch {
            try {
                items.value = withContext(Dispatchers.IO) {
                    read(MemberApi.call("GET", "/membership/offers"), false) +
                        read(MemberApi.call("GET", "/membership/challenges"), true)
                }
                error.value = ""
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }

    private fun read(text: String, isChallenge: Boolean): List<EarnItem> {
        val array = JSONArray(text)
        return (0 until array.length()).map {
            val item = array.getJSONObject(it)
            EarnItem(item.getString("id"), item.getString("title"), item.getInt("points"), isChallenge)
        }
    }
}
