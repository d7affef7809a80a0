/*
 * A view model that reads the creation moderation delay, in days, from Firebase Remote Config
 * once, at creation, and exposes it as a fixed UI state for the moderation-in-progress dialog. A
 * failed read is logged and replaced by 7.
 */
package com.torrodex.outdoor.create.ui.home.component

import androidx.lifecycle.ViewModel
import app.config2.RemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config2.PhotoLimitConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.compose2.ModerationInProgressAlertDialogUiState as ModerationInProgressUiState
import timber.log.Timber

class ModerationInProgressAlertDialogViewModel(
    crashReporter: PhotoLimitConfig
) : ViewModel() {

    val uiState: StateFlow<ModerationInProgressUiState>

    init {
        // Reads the moderation delay from remote config, 7 days when missing or unreadable.
        val moderationDays = runCatching {
            val value = FirebaseRemoteConfig.getInstance().getValue("creation_moderation_days")
            // The subject is the constant Long::class, so the asLong() branch is the one taken.
            when (Long::class) {
                Boolean::class -> value.asBoolean() as? Long
                Double::class -> value.asDouble() as? Long
                ByteArray::class -> value.asByteArray() as? Long
                Long::class -> value.asLong()
                String::class -> value.asString().takeIf { it.isNotEmpty() } as Long?
                else -> throw RemoteConfigException(Long::class)
            }
        }
        moderationDays.exceptionOrNull()?.let { error ->
            Timber.e(
                error,
                "Error occurred when trying to get creation_moderation_days with type " + Long::class.simpleName
            )
        }
        // For example, a read that throws makes getOrNull() return null, so the state holds 7L.
        // The flow never changes after init.
        uiState = MutableStateFlow(ModerationInProgressUiState(moderationDays.getOrNull() ?: 7L)).asStateFlow()
    }
}
