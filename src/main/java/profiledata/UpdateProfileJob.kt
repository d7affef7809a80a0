/*
 * Builds a JSON identity body from the profile and sends it with MemberApi.call to the configured
 * API base URL. Any exception turns into the error handed on. The handler then runs on the main
 * dispatcher, where it sets the view model to Saved or Failed and reports the outcome to its
 * callback.
 */
package profiledata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import org.json.JSONObject
import profilecallback.ProfileResultHandler
import profilemodel.UserProfile
import sdk.LoginSdk
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Sends [user] to the member backend (PUT "/user/me/identity": first_name, last_name, birth_date
 * as yyyy-MM-dd, gender) and hands the outcome to [resultHandler] on the main thread.
 */
class UpdateProfileJob(
    private val user: UserProfile,
    private val resultHandler: ProfileResultHandler,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A normal return yields null, which the handler reads as saved. An Exception from
        // building the body, formatting the date or the call becomes a Failed state.
        val error = try {
            val body = JSONObject()
                .put("first_name", user.firstName)
                .put("last_name", user.lastName)
                .put("birth_date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(user.birthDate))
                .put("gender", user.gender.name)
            MemberApi.call("PUT", "/user/me/identity", body.toString(), LoginSdk.config().apiBaseUrl)
            null
        } catch (e: Exception) {
            e
        }
        // Reached after both success and failure, so every invocation reports exactly one outcome.
        withContext(Dispatchers.Main) { resultHandler.handle(error) }
    }
}
