package com.torrodex.membersdk.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** One tracked event: its name, its properties and when it was sent (epoch ms). */
data class TrackedEvent(val name: String, val properties: Map<String, String>, val date: Long)

/** One diagnostic entry (a network request or a log line): a title, its detail and when (epoch ms). */
data class DiagnosticEntry(val title: String, val detail: String, val date: Long)

/** The last events the member SDK kept, newest first in each list. */
data class LastEventsState(
    val lastADLEvents: List<TrackedEvent> = emptyList(),
    val lastAnalyticsEvents: List<TrackedEvent> = emptyList(),
    val lastNetworkRequests: List<DiagnosticEntry> = emptyList(),
    val lastLogs: List<DiagnosticEntry> = emptyList(),
)

/**
 * Keeps the member SDK's last events (ADL and analytics events, network requests, logs), at most
 * [MAX_EVENTS] of each kind, for the last events viewer.
 */
class StorageRepository {
    val lastEventsStateFlow = MutableStateFlow(LastEventsState())

    fun addADLEvent(event: TrackedEvent) =
        lastEventsStateFlow.update { it.copy(lastADLEvents = (listOf(event) + it.lastADLEvents).take(MAX_EVENTS)) }

    fun addAnalyticsEvent(event: TrackedEvent) =
        lastEventsStateFlow.update { it.copy(lastAnalyticsEvents = (listOf(event) + it.lastAnalyticsEvents).take(MAX_EVENTS)) }

    fun addNetworkRequest(entry: DiagnosticEntry) =
        lastEventsStateFlow.update { it.copy(lastNetworkRequests = (listOf(entry) + it.lastNetworkRequests).take(MAX_EVENTS)) }

    fun addLog(entry: DiagnosticEntry) =
        lastEventsStateFlow.update { it.copy(lastLogs = (listOf(entry) + it.lastLogs).take(MAX_EVENTS)) }

    companion object {
        const val MAX_EVENTS = 50
    }
}

/** The root scope of the Koin a member SDK component resolves from. */
@OptIn(KoinInternalApi::class)
internal val KoinComponent.appScope: Scope
    get() = getKoin().scopeRegistry.rootScope
