package jobs

import android.net.Uri
import app.auth.AuthStore
import app.auth2.LoginViewModel2
import app.parcel.Anonymous
import app.parcel.Authorized
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/**
 * Signs a user in as the login SDK leaves it: OIDC tokens in its store, and the app's login state
 * (the process-wide LoginViewModel2, which read the store when it was first built) Authorized.
 */
internal fun signIn() {
    val configuration = AuthorizationServiceConfiguration(
        Uri.parse("http://127.0.0.1/connect/authorize"), Uri.parse("http://127.0.0.1/connect/token"))
    val request = TokenRequest.Builder(configuration, "client")
        .setGrantType("authorization_code").setAuthorizationCode("code").setRedirectUri(Uri.parse("app://login")).build()
    AuthStore(RuntimeEnvironment.getApplication()).saveTokenResponse(
        TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access")
            .setIdToken("id").setRefreshToken("refresh").build())
    GlobalContext.get().get<LoginViewModel2>().mutableState.value = Authorized("access", "id", null)
}

/** Call from @After of a test that signed in: later tests start signed out. */
internal fun signOut() {
    AuthStore(RuntimeEnvironment.getApplication()).write(AuthState())
    GlobalContext.get().get<LoginViewModel2>().mutableState.value = Anonymous(null)
}
