package auth

import app.connection.ConnectionStatus
import kotlinx.coroutines.flow.Flow

/**
 * The user's login to the account as the app reads it. The DI root hands the app's AppRepository
 * out as this type.
 */
interface LoginService {
    /**
     * The login status: the current one first, then each change (login or logout).
     */
    fun observeLoginState(): Flow<ConnectionStatus> = getHandler()

    /** The login status flow the implementation keeps (the current status, then each change). */
    fun getHandler(): Flow<ConnectionStatus>

    /** The same login status flow, read as a property. */
    val loginStatus: Flow<ConnectionStatus>
        get() = getHandler()

    /** The signed-in user's id, once the login state is known; null when nobody is signed in. */
    suspend fun awaitUserId(): String?

    /** The signed-in user's id (the same value as [awaitUserId]). */
    suspend fun awaitData(): String? = awaitUserId()
}
