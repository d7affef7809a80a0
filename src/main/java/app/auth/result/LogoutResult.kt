package app.auth.result

import app.json.WrappedAuthException

/**
 * Outcome of a logout: [error] is null when the session was ended, otherwise the reason it failed.
 */
data class LogoutResult(val error: WrappedAuthException?)
