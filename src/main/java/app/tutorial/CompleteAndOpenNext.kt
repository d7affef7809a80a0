/*
 * Reports readiness to the analytics tracker, then emits OPEN_NEXT on the view model's event
 * stream.
 */
package app.tutorial

import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel

class CompleteAndOpenNext(
    private val model: TutorialViewModel
) {
    suspend operator fun invoke() {
        model.analyticsTracker.onReady()
        model.events.emit(TutorialEvent.OPEN_NEXT)
    }
}
