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
    fun observeLoginState(): Flow<ConnectionStatus>
}
