package errors

import android.app.Activity
import android.content.Intent
import com.torrodex.membersdk.membership.about.ui.AboutProgramActivity
import com.torrodex.membersdk.membership.errors.ui.NoMembershipActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run once the no-membership screen finds the membership programme on for the member: opens the
 * programme's screen in its place and tells the caller the membership changed (RESULT_OK), as the
 * screen then finishes.
 */
class NoMembershipLoader(
    private val activity: NoMembershipActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setResult(Activity.RESULT_OK)
        activity.startActivity(Intent(activity, AboutProgramActivity::class.java))
    }
}
