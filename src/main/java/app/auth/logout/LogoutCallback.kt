package app.auth.logout

import app.auth.result.LogoutResult
import app.connection.ConnectionStatus
import app.data.LoginClient
import app.parcel.Anonymous

/**
 * The end of a logout: without an error the login state becomes Anonymous and the status
 * DISCONNECTED; with one the user stays signed in (CONNECTED).
 */
class LogoutCallback(
    private val client: LoginClient,
    private val extra: Any?,
    private val onResult: (ConnectionStatus) -> Unit,
    private val kind: Int
) : (LogoutResult) -> Unit {
    override fun invoke(result: LogoutResult) {
        if (result.error == null) {
            client.viewModel().mutableState.postValue(Anonymous(null))
            onResult(ConnectionStatus.DISCONNECTED)
        } else {
            onResult(ConnectionStatus.CONNECTED)
        }
    }
}
