package profileui

import android.app.Activity
import com.torrodex.login.profile.ui.SDKCompleteProfileActivity
import profilemodel.UserProfile

/**
 * Ends the complete-profile screen once [user] is saved ([index] 0): RESULT_OK and the names the
 * member gave, so the caller can greet them. A failed save leaves the screen open.
 */
internal class ProfileUpdateResultCallback(
    private val index: Int,
    private val activity: SDKCompleteProfileActivity,
    private val user: UserProfile,
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        if (!saved) return
        activity.setResult(
            Activity.RESULT_OK,
            activity.intent.putExtra("FIRST_NAME", user.firstName).putExtra("LAST_NAME", user.lastName)
        )
        activity.finish()
    }
}
