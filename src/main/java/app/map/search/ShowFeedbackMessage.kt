/*
 * Picks a snackbar text from the state's status message, shows it, then calls onMessageShown; any
 * other message shows nothing and skips the callback.
 */
package app.map.search

import app.stats.HapticSnackbarController
import app.stats.showSnackbar

internal suspend fun MapState.showFeedbackMessage(
    snackbarController: HapticSnackbarController,
    firstMessage: String,
    secondMessage: String,
    thirdMessage: String,
    fourthMessage: String,
    onMessageShown: () -> Unit
) = when (message) {
    // The first two texts are joined with one space, so "No routes" and "here" become "No routes
    // here".
    StatusMessage.NO_DATA_IN_THIS_AREA -> {
        snackbarController.showSnackbar("$firstMessage $secondMessage")
        onMessageShown()
    }

    StatusMessage.NO_INTERNET_CONNECTIVITY -> {
        snackbarController.showSnackbar(thirdMessage)
        onMessageShown()
    }

    StatusMessage.SOMETHING_WRONG -> {
        snackbarController.showSnackbar(fourthMessage)
        onMessageShown()
    }

    else -> Unit
}
