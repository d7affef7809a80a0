package app.auth.session

import app.auth.result.LogoutResult
import app.data.LoginTokenManager
import app.json.ErrorMapper

/**
 * The answer of a token revocation during a logout: kind 0 (revoked) drops the stored tokens and
 * ends the logout; kind 1 (failed) ends it with the error and keeps the session.
 */
class TokenCallback(
    private val tokenManager: LoginTokenManager,
    private val onLogout: (LogoutResult) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(answer: Any?) {
        tokenManager.pendingLogoutCallback = null
        if (kind == 0) {
            tokenManager.clearTokens()
            onLogout(LogoutResult(null))
        } else {
            onLogout(LogoutResult(ErrorMapper.toAuthException(answer as? Throwable ?: Throwable("token revocation failed"))))
        }
    }
}
