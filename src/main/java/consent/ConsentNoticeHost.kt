/*
 * Declares a host that shows a consent notice over an activity.
 */
package consent

import android.app.Activity

interface ConsentNoticeHost {
    val tag: String

    suspend fun showConsentNotice(force: Boolean, activity: Activity)
}
