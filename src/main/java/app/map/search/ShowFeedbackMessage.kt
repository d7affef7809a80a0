package app.map.search

import app.stats.HapticSnackbarController

/**
 * FIRST joins the first two messages with a space; any other message value shows nothing and does
 * not call onMessageShown.
 */
internal suspend fun MapState.showFeedbackMessage(
    snackbarController: HapticSnackbarController,
    firstMessage: String,
    secondMessage: String,
    thirdMessage: String,
    fourthMessage: String,
    onMessageShown: () -> Unit
) = when (message) {
    StatusMessage.FIRST -> {
        snackbarController.showSnackbar("$firstMessage $secondMessage")
        onMessageShown()
    }

    StatusMessage.SECOND -> {
        snackbarController.showSnackbar(thirdMessage)
        onMessageShown()
    }

    StatusMessage.THIRD -> {
        snackbarController.showSnackbar(fourthMessage)
        onMessageShown()
    }

    else -> Unit
}
