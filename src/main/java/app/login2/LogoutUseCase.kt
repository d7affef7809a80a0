/*
 * Logs the user out by suspending until the login client's token manager reports a result through
 * onLogout. With no stored access token it clears tokens and reports at once; otherwise it asks
 * the token manager to revoke the token, or reports an error result. The value the coroutine
 * resumes with is read as a ConnectionStatus, and DISCONNECTED also calls the listener's
 * onDismiss3.
 */
package app.login2

import app.auth.callback.AuthListener
import app.auth.logout.LogoutCallback
import app.auth.result.LogoutResult
import app.auth.session.TokenCallback
import app.connection.ConnectionStatus
import app.data.AppRepository
import timber.log.Timber
import auth.LoginService
import app.login.callback.ResumeCallback
import kotlin.coroutines.suspendCoroutine

class LogoutUseCase(
    private val loginService: LoginService,
    private val disconnectHandler: AuthListener
) {
    suspend fun logout(): ConnectionStatus {
        val repository = loginService as AppRepository
        // Suspends until onResult resumes the continuation; every branch below reports through
        // onLogout, which is built with onResult.
        val logout = suspendCoroutine<Any?> { continuation ->
            Timber.d("logout")
            val client = repository.loginClient.value
            val onResult = ResumeCallback(1, continuation)
            val tokenManager = client.tokenManager()
            val onLogout = LogoutCallback(client, null, onResult, 16)
            val tokenStorage = tokenManager.tokenStorage
            if (tokenStorage.read().accessToken == null) {
                // Nothing to revoke: clear local tokens and report right away
                tokenManager.clearTokens()
                onLogout.invoke(LogoutResult(null))
            } else {
                // Stored on the token manager before the revoke request starts, and the revoke
                // callbacks are built with the same onLogout.
                tokenManager.pendingLogoutCallback = onLogout
                val accessToken = tokenStorage.read().accessToken
                // The token is read again here, so an empty string, like null, falls to the error
                // branch.
                if (!accessToken.isNullOrEmpty()) {
                    tokenManager.revokeToken(
                        accessToken,
                        true,
                        TokenCallback(tokenManager, onLogout, 0),
                        TokenCallback(tokenManager, onLogout, 1)
                    )
                } else {
                    // onLogout receives the first error result, or a fallback one if building it throws.
                    val attempt = runCatching { tokenManager.errorResult("access token is null") }
                    if (attempt.exceptionOrNull() != null) {
                        onLogout.invoke(tokenManager.errorResult("refreshed token is null or empty"))
                    } else {
                        onLogout.invoke(attempt.getOrThrow())
                    }
                }
            }
        }
        // A resumed value that is not a ConnectionStatus makes this cast throw ClassCastException.
        val status = logout as ConnectionStatus
        if (status == ConnectionStatus.DISCONNECTED) {
            disconnectHandler.onDismiss3()
        }
        return status
    }
}
