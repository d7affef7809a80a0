/*
 * Runs an auth operation and folds its result into the shared login state, then reports it to an
 * optional callback. On success it compares the result with the current state. On failure it maps
 * the error and, if it is retryable, resets the session to Anonymous. With a lifecycle scope, the
 * callback waits until the lifecycle is at least created. Otherwise the callback is called inline.
 */
package app.auth2

import androidx.lifecycle.LifecycleCoroutineScope
import app.json.WrappedAuthException
import app.json.ErrorMapper
import app.parcel.Anonymous
import app.parcel.Authorized
import app.parcel.Connected
import app.parcel.AuthState as UserState

class UserStateSync(
    private val block: suspend () -> Any,
    private val authStore: LoginViewModel2,
    private val lifecycleScope: LifecycleCoroutineScope?,
    private val callback: ((Any?, WrappedAuthException?) -> Unit)?
) {
    suspend fun sync() {
        // Exceptions from block are caught here and handled in the error branch below.
        val result = runCatching { block() }

        if (result.isSuccess) {
            val userResult = result.getOrThrow()

            // A fresh Authorized over a Connected state patches the existing Connected in place,
            // keeping its identity data. Providers are compared only by count, so null against 3
            // counts as changed, while 2 against 2 does not.
            if (userResult is Authorized && authStore.stateLiveData.value is Connected) {
                val tokenChanged = userResult.token != (authStore.stateLiveData.value as Connected).token
                val providersChanged = userResult.socialProviders?.size !=
                        (authStore.stateLiveData.value as Connected).socialProviders?.size
                if (tokenChanged || providersChanged) {
                    val value = authStore.stateLiveData.value as Connected
                    value.token = userResult.token
                    value.socialProviders = userResult.socialProviders
                    // postValue delivers asynchronously, so the state's value may not yet reflect
                    // this change when it is read right afterwards.
                    authStore.mutableState.postValue(value)
                }
            } else if (userResult is Authorized && authStore.stateLiveData.value is Authorized) {
                // Update it with the latest data from the server
                if (userResult.token != (authStore.stateLiveData.value as Authorized).token ||
                    userResult.socialProviders?.size != (authStore.stateLiveData.value as Authorized).socialProviders?.size
                ) {
                    authStore.mutableState.postValue(userResult as UserState)
                }
            } else {
                // Any other result replaces the state outright. A result that is not a UserState
                // makes this cast throw out of sync, since it is outside the runCatching.
                authStore.mutableState.postValue(userResult as UserState)
            }

            if (lifecycleScope != null) {
                lifecycleScope.launchWhenCreated {
                    callback?.invoke(userResult, null)
                }
            } else {
                callback?.invoke(userResult, null)
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            val mapped = ErrorMapper.toAuthException(error)
            if (mapped.retryable) {
                // Retryable errors drop the session and fall back to the anonymous state
                authStore.client.clearSession()
                // The state is posted only for retryable errors, but the callback below runs for
                // every error.
                authStore.client.busy = true
                authStore.mutableState.postValue(Anonymous(mapped))
            }
            if (lifecycleScope != null) {
                lifecycleScope.launchWhenCreated {
                    callback?.invoke(null, mapped)
                }
            } else {
                callback?.invoke(null, mapped)
            }
        }
    }
}
