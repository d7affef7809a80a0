package com.torrodex.outdoor.navigation.ui.end

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.endsheet.NavigationEndBottomSheetUiState
import app.navigation.endsheet.NavigationEndSheetEvent
import app.prompt.EndPromptType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * View model of the end-of-navigation sheet (`/navigation/end-bottom-sheet?FROM={from}`).
 *
 * [endPromptType] tells how the navigation ended (the "from" argument); [uiState] pairs it with
 * whether the activity was too short to be saved. The sheet's dismiss action emits
 * [app.navigation.endsheet.Dismissed] on [mutableEvents]; the sheet collects [events] and hands it
 * to the shared navigation view model.
 *
 * [store] is the end-sheet role of the DI root's multi-role factory (ViewModelProviderSwitch case
 * 19); the sheet reads nothing else from it.
 */
class NavigationEndBottomSheetViewModel(
    val store: Any?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The end prompt named by the "from" argument. A value that names no prompt (the route
     * template passed unfilled) counts as a manual end.
     */
    val endPromptType: EndPromptType = savedStateHandle.get<String>("from").let { from ->
        EndPromptType.entries.firstOrNull { it.name == from } ?: EndPromptType.MANUAL_END_PROMPT
    }

    val mutableEvents = MutableSharedFlow<NavigationEndSheetEvent>()

    val events: SharedFlow<NavigationEndSheetEvent> = mutableEvents.asSharedFlow()

    /** A navigated activity is never flagged short here: the sheet always offers to save it. */
    private val isShortActivity: Flow<Boolean> = flow { emit(false) }

    val uiState: StateFlow<NavigationEndBottomSheetUiState> = isShortActivity
        .map { NavigationEndBottomSheetUiState(endPromptType, it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            NavigationEndBottomSheetUiState(endPromptType, false)
        )
}
