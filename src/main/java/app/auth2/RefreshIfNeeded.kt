/*
 * Requests a token from the client, forcing a refresh only when forceRefresh is set.
 */
package app.auth2

import app.parcel.Authorized

class RefreshIfNeeded(
    private val authStore: LoginViewModel2,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): Authorized {
        val refreshResult = authStore.client.getRefreshedToken(forceRefresh)
        return refreshResult
    }
}
