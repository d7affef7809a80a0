package app.data

import account.LoginServiceImpl
import app.auth2.IdentityFetch
import app.auth2.LoginViewModel2
import app.auth2.UserStateSync
import app.connection.ConnectionStatus
import app.json.WrappedAuthException
import app.parcel.Anonymous
import app.parcel.Connected
import androidx.lifecycle.asFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * AppRepository's login status flow (what DispatchingTask kind 24 builds): the login view model's
 * state, latest value first, as CONNECTED (Authorized or Connected) or DISCONNECTED (Anonymous).
 */
class LoginStateFlow(private val repository: AppRepository) : () -> Flow<ConnectionStatus> {
    override fun invoke(): Flow<ConnectionStatus> {
        val viewModel = repository.store.value as LoginViewModel2
        return viewModel.stateLiveData.asFlow().conflate().map { state ->
            if (state is Anonymous) ConnectionStatus.DISCONNECTED else ConnectionStatus.CONNECTED
        }
    }
}

/** Hands the user-state sync result (the identity, or the error) to the waiting caller. */
class UserStateResult(private val bridge: Continuation<Any?>) : (Any?, WrappedAuthException?) -> Unit {
    override fun invoke(result: Any?, error: WrappedAuthException?) {
        if (error != null) bridge.resumeWithException(error) else bridge.resume(result)
    }
}

/** The coroutine AppRepository.fetchUserState launches: fetch the identity and publish it. */
fun userStateSyncTask(
    fetch: IdentityFetch,
    viewModel: LoginViewModel2,
    callback: (Any?, WrappedAuthException?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    UserStateSync({ fetch() }, viewModel, null, callback).sync()
}

/** The signed-in user's id: null when the status is DISCONNECTED, else the identity's subject. */
suspend fun awaitUserId(repository: AppRepository): String? {
    if (repository.getHandler().first() != ConnectionStatus.CONNECTED) return null
    val state = repository.fetchUserState()
    return (state as? Connected)?.identityResponse?.sub
}

/** The login client AppRepository hands out: a sign-in through the login view model. */
class LoginClient(private val repository: AppRepository) : LoginServiceImpl.AuthClient {
    fun viewModel(): LoginViewModel2 = repository.store.value as LoginViewModel2

    /** The token side of the login view model's auth manager (used by a logout). */
    fun tokenManager(): LoginTokenManager = LoginTokenManager(viewModel().client)

    override fun connect(force: Boolean, onResult: (ConnectionStatus) -> Unit) {
        val viewModel = repository.store.value as LoginViewModel2
        LoginViewModel2.`startLogin$default`(viewModel, force, { credentials: Any?, _: Any? ->
            onResult(if (credentials != null) ConnectionStatus.CONNECTED else ConnectionStatus.DISCONNECTED)
        }, 0)
    }
}
