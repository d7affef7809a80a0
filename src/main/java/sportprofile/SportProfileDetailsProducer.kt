package sportprofile

import android.app.Activity

/**
 * Gives the sport profile details screen's view model its parameter: the id of the member's sport
 * to show, passed by the caller under SPORT_ID ([index] 0). The screen cannot be built without it.
 */
class SportProfileDetailsProducer(
    private val activity: Activity,
    private val index: Int,
) : () -> String {
    override fun invoke(): String =
        requireNotNull(activity.intent.getStringExtra("SPORT_ID")) { "sport id cannot be null in SportProfileDetailsActivity" }
}
