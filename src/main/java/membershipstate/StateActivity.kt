package membershipstate

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import model.MembershipStatus
import model.UiState
import org.json.JSONObject

/**
 * Base of the membership screens that follow the member's membership state: [refreshState] asks
 * the member backend for it (GET "/user/me/membership": {status, error_code}) and hands it to
 * [renderState]; a failed request leaves the screen as it is and sets [stateError].
 */
abstract class StateActivity : BaseActivity() {

    val stateError = mutableStateOf<String?>(null)

    abstract fun renderState(uiState: UiState)

    fun refreshState() {
        lifecycleScope.launch { deliverState() }
    }

    suspend fun deliverState() {
        val state = try {
            val json = JSONObject(withContext(Dispatchers.IO) { MemberApi.call("GET", "/user/me/membership") })
            UiState(
                MembershipStatus.valueOf(json.getString("status")),
                if (json.isNull("error_code")) null else json.getString("error_code")
            )
        } catch (e: Exception) {
            stateError.value = e.message ?: e.toString()
            return
        }
        stateError.value = null
        renderState(state)
    }
}
