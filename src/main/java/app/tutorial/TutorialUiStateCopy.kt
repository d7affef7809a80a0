package app.tutorial

import app.abtest.ButtonsType

/**
 * Kotlin form of [TutorialUiState.copy]: the named values change, every other one (the timing
 * values included) is kept.
 */
fun TutorialUiState.copy(
    currentPage: Int = this.currentPage,
    timer: Int = this.timer,
    progression: Float = this.progression,
    paused: Boolean = this.paused,
    stopped: Boolean = this.stopped,
    buttonsType: ButtonsType = this.buttonsType
): TutorialUiState =
    // Mask 448 = 64 + 128 + 256 keeps stepInMs, pageDurationInMs and pageCount.
    TutorialUiState.copy(this, currentPage, timer, progression, paused, stopped, buttonsType, 448)
