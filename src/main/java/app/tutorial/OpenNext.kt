/*
 * Emits OPEN_NEXT on the view model's event stream, without the analytics call made by
 * CompleteAndOpenNext.
 */
package app.tutorial

import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel

class OpenNext (
    private val model: TutorialViewModel
) {
    suspend operator fun invoke() {
        model.events.emit(TutorialEvent.OPEN_NEXT)
    }
}
