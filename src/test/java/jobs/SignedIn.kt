package jobs

import android.net.Uri
import app.auth.AuthStore
import app.auth2.LoginViewModel2
import app.parcel.Anonymous
import app.parcel.Authorized
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import signin.LocalSignIn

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

/**
 * Signs in at the sign-in stand-in [signIn] as the login's authorization-code flow does (discovery,
 * authorize, token exchange) and gives the OIDC state holding its tokens for the app's client.
 */
internal fun signedInState(signIn: LocalSignIn): AuthState {
    val connect = signIn.baseUrl() + "/connect"
    val discovery = AuthorizationServiceDiscovery(JSONObject(URL("$connect/.well-known/openid-configuration").readText()))
    val authorize = URL("$connect/authorize?response_type=code&client_id=client&redirect_uri=app%3A%2F%2Flogin")
        .openConnection() as HttpURLConnection
    authorize.instanceFollowRedirects = false
    val code = Uri.parse(authorize.getHeaderField("Location")).getQueryParameter("code")!!
    val request = TokenRequest.Builder(AuthorizationServiceConfiguration(discovery), "client")
        .setGrantType("authorization_code").setAuthorizationCode(code)
        .setRedirectUri(Uri.parse("app://login")).build()
    val post = URL("$connect/token").openConnection() as HttpURLConnection
    post.doOutput = true
    post.outputStream.use { it.write("grant_type=authorization_code&code=$code&redirect_uri=app%3A%2F%2Flogin".toByteArray()) }
    val tokens = TokenResponse.Builder(request).fromResponseJson(JSONObject(post.inputStream.reader().readText())).build()
    return AuthState(AuthorizationServiceConfiguration(discovery)).apply { update(tokens, null) }
}
