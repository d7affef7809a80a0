package login

import app.connection.ConnectionStatus
import com.torrodex.outdoor.login.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the login: connect (the sign-in page), and once connected the first name is synced and the
 * survey prompt waits for the next start (SessionBootstrap). A login emits the primary action (go
 * on), a cancelled or failed one the secondary action (go back).
 */
class LoginStartTask(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = viewModel.sessionBootstrap.restoreSession()
        viewModel.mutableEvents.emit(
            if (status == ConnectionStatus.CONNECTED) LoginAction.primaryAction else LoginAction.secondaryAction
        )
    }
}
