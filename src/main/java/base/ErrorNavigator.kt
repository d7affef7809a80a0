package base

import android.app.Activity
import android.content.Intent
import com.torrodex.membersdk.membership.errors.ui.BlockedAccountActivity
import com.torrodex.membersdk.membership.errors.ui.ContactSupportActivity
import com.torrodex.membersdk.membership.errors.ui.CountryMismatchActivity
import com.torrodex.membersdk.membership.errors.ui.LocalMembershipActivity
import com.torrodex.membersdk.membership.errors.ui.MembershipDisabledActivity
import com.torrodex.membersdk.membership.errors.ui.NoMembershipActivity
import java.util.Locale

/**
 * Opens the membership error screen that matches the member backend's error code.
 */
object ErrorNavigator {

    /** The error screen for [errorCode]; a code no screen names goes to the contact-support screen. */
    @JvmStatic
    fun toRoute(errorCode: String?): Class<out Activity> = when (errorCode) {
        "NO_MEMBERSHIP" -> NoMembershipActivity::class.java
        "LOCAL_MEMBERSHIP" -> LocalMembershipActivity::class.java
        "ACCOUNT_BLOCKED" -> BlockedAccountActivity::class.java
        "MEMBERSHIP_DISABLED" -> MembershipDisabledActivity::class.java
        "COUNTRY_MISMATCH" -> CountryMismatchActivity::class.java
        else -> ContactSupportActivity::class.java
    }

    /**
     * Starts [route] from [activity] with [requestCode]; the contact-support screen gets the
     * device's country (COUNTRY_SUPPORT), whose support it names.
     */
    @JvmStatic
    fun navigate(activity: Activity, requestCode: Int, route: Class<out Activity>) {
        val intent = Intent(activity, route)
        if (route == ContactSupportActivity::class.java) {
            intent.putExtra("COUNTRY_SUPPORT", Locale.getDefault().country)
        }
        activity.startActivityForResult(intent, requestCode)
    }
}
