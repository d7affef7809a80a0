package app.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Where a screen reads the state of its map picture from. */
interface ImageStateSource

/**
 * The state of a map picture loaded asynchronously: whether the user's location should be shown
 * when it first appears (read once by ActionLambda kind 7).
 */
class AsyncImageState(showInitialLocation: Boolean = true) : ImageStateSource {
    val shouldShowInitialLocation: MutableState<Boolean> = mutableStateOf(showInitialLocation)
}
