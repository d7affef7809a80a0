package earnpoints

import android.app.Activity

/**
 * Gives the challenge details screen's view model its parameter: the id of the challenge to show,
 * passed by the caller under CHALLENGE_ID ([index] 0). The screen cannot be built without it.
 */
class ChallengeInitializer(
    private val activity: Activity,
    private val index: Int,
) : () -> String {
    override fun invoke(): String =
        requireNotNull(activity.intent.getStringExtra("CHALLENGE_ID")) { "challenge id cannot be null in ChallengeDetailsActivity" }
}
