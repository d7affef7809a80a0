/*
 * Sends the patch model given at construction to the client's updateIdentity.
 */
package app.auth2

import app.parcel.IdentityPatchModel

class IdentityUpdate(
    private val authStore: LoginViewModel2,
    private val updateRequest: IdentityPatchModel
) {
    suspend operator fun invoke() : Any {
        return authStore.client.updateIdentity(updateRequest)
    }
}
