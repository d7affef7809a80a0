package auth

import authstate.AuthenticationState
import authstorage.AuthStorage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The member SDK's sign-in state: where the OIDC state is stored ([sharedPreferences], set at
 * start-up), whether the member is signed in, and the host's package name.
 */
object AuthStateHolder {
    lateinit var sharedPreferences: AuthStorage

    val currentAuthenticationState = MutableStateFlow(AuthenticationState.UNAUTHENTICATED)

    var packageName: String? = null

    /** True when the stored OIDC state holds a token and no error. */
    fun isAuthenticated(): Boolean = sharedPreferences.readAuthState()?.isAuthorized == true
}
