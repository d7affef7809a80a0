package addressform

import java.util.Locale
import phone.PhoneUtils

/**
 * Writes the member's addresses for the address screens: the lines of a postal address and the
 * label of a phone region, with country names in the member's language.
 */
class AddressPresenter(
    private val phoneUtils: PhoneUtils = PhoneUtils.getInstance(),
    private val locale: Locale = Locale.getDefault(),
) {
    /** Name, street lines, postal code and city, country, then the phone number when there is one. */
    fun lines(address: Address): List<String> = listOfNotNull(
        (address.firstName + " " + address.lastName).trim(),
        address.line1,
        address.line2.ifBlank { null },
        (address.postalCode + " " + address.city).trim(),
        countryName(address.country),
        address.phoneNumber.ifBlank { null }?.let { phoneUtils.format(it, address.phoneRegion) },
    )

    /** "France (+33)" for FR. */
    fun phoneRegionLabel(regionCode: String): String =
        countryName(regionCode) + " (+" + phoneUtils.getCountryCode(regionCode) + ")"

    private fun countryName(regionCode: String): String =
        Locale("", regionCode).getDisplayCountry(locale).ifEmpty { regionCode }
}
