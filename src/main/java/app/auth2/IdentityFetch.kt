/*
 * Fetches identity through the client's getIdentity, returned untyped.
 */
package app.auth2

import app.parcel.IdentityResponse

class IdentityFetch(
    private val authStore: LoginViewModel2
) {
    suspend operator fun invoke() : Any {
        return authStore.client.getIdentity()
    }
}
