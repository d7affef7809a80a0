package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import authconfig.AuthSettings
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The authorization step of a sign-in, once discovery has given the service configuration: opens
 * the sign-in page (a forced login asks for the credentials again) with the login redirect URI;
 * the response comes back to the login SDK's ProcessAuthorizeActivity.
 */
class AuthFlowLambda(
    private val authManager: AuthManager,
    private val force: Boolean,
    private val kind: Int
) : (AuthorizationServiceConfiguration) -> Unit, KoinComponent {

    override fun invoke(configuration: AuthorizationServiceConfiguration) {
        val context: Context = get()
        val redirectUri = Uri.parse("${AuthSettings.authRedirectScheme}://${AuthSettings.authRedirectHostLogin}")
        val builder = AuthorizationRequest.Builder(configuration, AuthSettings.authClientId, ResponseTypeValues.CODE, redirectUri)
            .setScope("openid")
            .setAdditionalParameters(mapOf("loginSdkVersion" to "4.0.5"))
        if (force) {
            builder.setPrompt(AuthorizationRequest.Prompt.LOGIN)
        }
        val completed = Intent().setClassName(context, "com.torrodex.login.appAuth.ProcessAuthorizeActivity")
        val cancelled = Intent().setClassName(context, "com.torrodex.login.appAuth.ProcessAuthorizeActivity")
        authManager.tokenRepository.performAuthorizationRequest(
            builder.build(),
            authManager.createPendingIntent(completed),
            authManager.createPendingIntent(cancelled)
        )
    }
}
