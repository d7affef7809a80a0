package earnpoints

import android.app.Activity

/**
 * Gives the offer details screen's view model its parameter: the id of the offer to show, passed
 * by the caller under OFFER_ID ([index] 0). The screen cannot be built without it.
 */
class OfferInitializer(
    private val activity: Activity,
    private val index: Int,
) : () -> String {
    override fun invoke(): String =
        requireNotNull(activity.intent.getStringExtra("OFFER_ID")) { "offer id cannot be null in OfferDetailsActivity" }
}
