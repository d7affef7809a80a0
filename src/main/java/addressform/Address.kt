package addressform

import java.util.Locale
import memberapi.MemberApi
import org.json.JSONObject
import phone.PhoneUtils

/**
 * One of the member's postal addresses, as the member backend keeps it under
 * "/user/me/addresses" (snake_case keys); [id] is null for an address not yet saved.
 */
data class Address(
    val id: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val line1: String = "",
    val line2: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "",
    val phoneRegion: String = "",
    val phoneNumber: String = "",
) {
    fun toJson(): JSONObject = JSONObject()
        .put("first_name", firstName.trim())
        .put("last_name", lastName.trim())
        .put("line1", line1.trim())
        .put("line2", line2.trim())
        .put("postal_code", postalCode.trim())
        .put("city", city.trim())
        .put("country", country.trim().uppercase(Locale.ROOT))
        .put("phone_region", phoneRegion)
        .put("phone_number", phoneNumber.trim())

    companion object {
        fun fromJson(json: JSONObject): Address = Address(
            json.optString("id").ifEmpty { null },
            json.optString("first_name"),
            json.optString("last_name"),
            json.optString("line1"),
            json.optString("line2"),
            json.optString("postal_code"),
            json.optString("city"),
            json.optString("country"),
            json.optString("phone_region"),
            json.optString("phone_number"),
        )
    }
}

/** The fields of the address form that can be refused. */
enum class AddressField { FIRST_NAME, LAST_NAME, LINE1, POSTAL_CODE, CITY, COUNTRY, PHONE }

/**
 * The fields of [address] the member must correct before it is sent: the name, street, postal
 * code and city are required, the country is an ISO 3166 code, and a phone number, when given,
 * must fit its region.
 */
fun invalidFields(address: Address, phoneUtils: PhoneUtils = PhoneUtils.getInstance()): Set<AddressField> {
    val invalid = mutableSetOf<AddressField>()
    if (address.firstName.isBlank()) invalid += AddressField.FIRST_NAME
    if (address.lastName.isBlank()) invalid += AddressField.LAST_NAME
    if (address.line1.isBlank()) invalid += AddressField.LINE1
    if (address.postalCode.isBlank()) invalid += AddressField.POSTAL_CODE
    if (address.city.isBlank()) invalid += AddressField.CITY
    if (address.country.trim().uppercase(Locale.ROOT) !in Locale.getISOCountries()) invalid += AddressField.COUNTRY
    if (address.phoneNumber.isNotBlank() && !phoneUtils.isValidNumber(address.phoneNumber, address.phoneRegion)) {
        invalid += AddressField.PHONE
    }
    return invalid
}

/** The member's address book from the member backend: the delivery addresses and the billing one, if set. */
class AddressBook(val addresses: List<Address>, val billing: Address?)

/** Calls of the member backend for the member's addresses (run them off the main thread). */
object AddressApi {
    fun load(): AddressBook {
        val json = JSONObject(MemberApi.call("GET", "/user/me/addresses"))
        val list = json.getJSONArray("addresses")
        val billing = json.optJSONObject("billing_address")
        return AddressBook((0 until list.length()).map { Address.fromJson(list.getJSONObject(it)) }, billing?.let(Address::fromJson))
    }

    /** Adds the address when it has no id yet, else replaces the stored one; answers the stored address. */
    fun saveDelivery(address: Address): Address {
        val answer = if (address.id == null) {
            MemberApi.call("POST", "/user/me/addresses", address.toJson().toString())
        } else {
            MemberApi.call("PUT", "/user/me/addresses/" + address.id, address.toJson().toString())
        }
        return Address.fromJson(JSONObject(answer))
    }

    fun saveBilling(address: Address): Address =
        Address.fromJson(JSONObject(MemberApi.call("PUT", "/user/me/billing-address", address.toJson().toString())))
}
