/*
 * Reacts to a result for a LocationChecker, with branch choosing how: pass a
 * ResolvableApiException's resolution to the owner's callback as a request, run onGpsEnabled, or
 * request location when a Boolean result is false.
 */
package app.location3

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException

class ResultHandler(
    private val owner: LocationChecker,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> if (it is ResolvableApiException)
                owner.callback(
                    IntentSenderRequest
                        .Builder(it.resolution.intentSender)
                        .build(),
                )
            1 -> owner.onGpsEnabled.invoke()
            else -> if (it as Boolean) Unit else owner.requestLocation()
        }
    }
}
