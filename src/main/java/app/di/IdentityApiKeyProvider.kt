/*
 * Invoking the shared singleton builds Koin parameters holding the identity API key and then a
 * fixed SDK version string, the order the HTTP client definition destructures.
 */
package app.di

import authconfig.AuthSettings.identityApiKey as identityAccessApiKey
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class IdentityApiKeyProvider private constructor() : () -> ParametersHolder {

    override operator fun invoke(): ParametersHolder {
        return parametersOf(identityAccessApiKey, "4.0.5")
    }

    companion object {
        val INSTANCE: IdentityApiKeyProvider = IdentityApiKeyProvider()
    }
}
