package com.torrodex.membersdk.membership.activerewards.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewards.MemberRewards
import rewards.fetchMemberRewards

/**
 * State of the active rewards screen: the member's points and active rewards from the member
 * backend. Loads while [networkState] (the screen's) is ONLINE, and again when it comes back
 * online before anything was loaded, or when the screen asks ([onPageReloadNeeded]).
 */
internal class ActiveRewardsViewModel(val networkState: MutableState<NetworkState>) : ViewModel() {
    val rewards = mutableStateOf<MemberRewards?>(null)
    val error = mutableStateOf<String?>(null)

    /** The reward whose code the member asked to see, by id. */
    val shownCode = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            snapshotFlow { networkState.value }.collect { state ->
                if (state == NetworkState.ONLINE && rewards.value == null) load()
            }
        }
    }

    fun onPageReloadNeeded() {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        try {
            rewards.value = withContext(Dispatchers.IO) { fetchMemberRewards() }
            error.value = null
        } catch (e: Exception) {
            error.value = e.message ?: e.toString()
        }
    }
}
