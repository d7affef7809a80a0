package account

import app.connection.ConnectionStatus
import auth.LoginService

/**
 * The app's login service as the profile repository drives it (the DI root's AppRepository):
 * the login client that signs the user in, and the signed-in user's id.
 */
interface LoginServiceImpl : LoginService {
    val authClient: AuthClient

    /** The login SDK's client. */
    interface AuthClient {
        /**
         * Runs the sign-in (a forced one always opens the sign-in page) and reports the
         * resulting status once.
         */
        fun connect(force: Boolean, onResult: (ConnectionStatus) -> Unit)
    }
}
