package phone

import com.torrodex.membersdk.R
import java.util.Locale
import region.PhoneRegion

/**
 * Phone numbers of the member's addresses: the country calling code of each region the SDK serves
 * and a check that a national number can belong to a region.
 */
class PhoneUtils private constructor() {

    /** The regions a phone number can be entered for, named in [locale] and sorted by name. */
    fun getSupportedRegions(locale: Locale = Locale.getDefault()): List<PhoneRegion> =
        CALLING_CODES.keys
            .map { PhoneRegion(it, Locale("", it).getDisplayCountry(locale), R.drawable.phone_region_flag) }
            .sortedBy { it.countryName }

    /** The country calling code of [regionCode] (33 for FR), or 0 when the region is not served. */
    fun getCountryCode(regionCode: String): Int = CALLING_CODES[regionCode.uppercase(Locale.ROOT)] ?: 0

    /**
     * Whether [number] can be a national number of [regionCode]: a served region, and once spaces,
     * dots, dashes and a leading trunk zero are left out, 6 to 14 digits (E.164 allows 15 with the
     * calling code).
     */
    fun isValidNumber(number: String, regionCode: String): Boolean {
        if (getCountryCode(regionCode) == 0) return false
        val digits = number.filterNot { it == ' ' || it == '.' || it == '-' }.removePrefix("0")
        return digits.length in 6..14 && digits.all { it in '0'..'9' }
    }

    /** [number] written with its region's calling code: "+33 612345678". */
    fun format(number: String, regionCode: String): String =
        "+" + getCountryCode(regionCode) + " " + number.filterNot { it == ' ' || it == '.' || it == '-' }.removePrefix("0")

    companion object {
        private val CALLING_CODES = mapOf(
            "AT" to 43, "BE" to 32, "BR" to 55, "CA" to 1, "CH" to 41, "CN" to 86, "CZ" to 420,
            "DE" to 49, "ES" to 34, "FR" to 33, "GB" to 44, "HU" to 36, "IE" to 353, "IN" to 91,
            "IT" to 39, "LU" to 352, "NL" to 31, "PL" to 48, "PT" to 351, "RO" to 40, "US" to 1,
        )

        private val instance = PhoneUtils()

        @JvmStatic
        fun getInstance(): PhoneUtils = instance
    }
}
