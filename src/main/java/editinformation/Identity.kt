package editinformation

import java.time.LocalDate
import java.time.format.DateTimeParseException
import memberapi.MemberApi
import org.json.JSONObject

/** The member's personal information as the member backend keeps it under "/user/me/identity". */
data class Identity(
    val firstName: String = "",
    val lastName: String = "",
    val birthDate: String = "",
    val gender: String = "",
) {
    fun toJson(): JSONObject = JSONObject()
        .put("first_name", firstName.trim())
        .put("last_name", lastName.trim())
        .put("birth_date", birthDate.trim())
        .put("gender", gender)

    companion object {
        /** The genders the member backend accepts. */
        val GENDERS = listOf("FEMALE", "MALE", "NOT_KNOWN")

        fun fromJson(json: JSONObject): Identity = Identity(
            json.optString("first_name"),
            json.optString("last_name"),
            json.optString("birth_date"),
            json.optString("gender"),
        )
    }
}

/** The fields of the personal information form that can be refused. */
enum class IdentityField { FIRST_NAME, LAST_NAME, BIRTH_DATE, GENDER }

/**
 * The fields of [identity] the member must correct before it is sent: the names are required, the
 * birth date is a yyyy-MM-dd date not after [today], and the gender is one the backend accepts.
 */
fun invalidFields(identity: Identity, today: LocalDate = LocalDate.now()): Set<IdentityField> {
    val invalid = mutableSetOf<IdentityField>()
    if (identity.firstName.isBlank()) invalid += IdentityField.FIRST_NAME
    if (identity.lastName.isBlank()) invalid += IdentityField.LAST_NAME
    val birthDate = try {
        LocalDate.parse(identity.birthDate.trim())
    } catch (e: DateTimeParseException) {
        null
    }
    if (birthDate == null || birthDate.isAfter(today)) invalid += IdentityField.BIRTH_DATE
    if (identity.gender !in Identity.GENDERS) invalid += IdentityField.GENDER
    return invalid
}

/** Calls of the member backend for the member's personal information (run them off the main thread). */
object IdentityApi {
    fun load(): Identity = Identity.fromJson(JSONObject(MemberApi.call("GET", "/user/me/identity")))

    fun save(identity: Identity): Identity =
        Identity.fromJson(JSONObject(MemberApi.call("PUT", "/user/me/identity", identity.toJson().toString())))
}
