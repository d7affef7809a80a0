@file:JvmName("AuthStateFactory")

package app.singleton

import app.parcel.Connected
import app.parcel.Gender
import app.parcel.IdentityResponse

/**
 * The connected state for an identity the identity API returned, with the tokens it was read
 * with. The profile must be completed when any of the fields the complete-profile form requires
 * (first name, last name, birth date, gender) is missing.
 */
fun IdentityResponse.createAuthState(accessToken: String, refreshToken: String, idToken: String): Connected {
    val person = identity
    val needToCompleteProfile = person == null ||
        person.firstname.isNullOrBlank() ||
        person.lastname.isNullOrBlank() ||
        person.birthdate.isNullOrBlank() ||
        person.gender == null || person.gender == Gender.UNSPECIFIED
    return Connected(accessToken, refreshToken, idToken, needToCompleteProfile, this, null)
}
