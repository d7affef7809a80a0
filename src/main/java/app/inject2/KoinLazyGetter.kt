package app.inject2

import android.content.ComponentCallbacks
import app.auth2.AuthManager
import org.koin.android.ext.android.get

/**
 * Resolves the login SDK's [AuthManager] from Koin for the OIDC redirect activities, on first use
 * of their lazy property. Kind 0 serves the authorize redirect, kind 1 the logout redirect; both
 * get the same single.
 */
class KoinLazyGetter(
    private val host: ComponentCallbacks,
    private val kind: Int,
) : () -> AuthManager {
    override fun invoke(): AuthManager = when (kind) {
        0 -> host.get<AuthManager>()
        else -> host.get<AuthManager>()
    }
}
