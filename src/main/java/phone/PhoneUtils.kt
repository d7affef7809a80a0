package phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.torrodex.membersdk.R
import java.util.Locale
import region.PhoneRegion

/**
 * Phone numbers of the member's addresses: the regions, country calling codes and number check of
 * the served libphonenumber ([PhoneNumberUtil]).
 */
class PhoneUtils private constructor() {

    private val util = PhoneNumberUtil.getInstance()

    /** The regions a phone number can be entered for, named in [locale] and sorted by name. */
    fun getSupportedRegions(locale: Locale = Locale.getDefault()): List<PhoneRegion> =
        util.supportedRegions
            .map { PhoneRegion(it, Locale("", it).getDisplayCountry(locale), R.drawable.phone_region_flag) }
            .sortedBy { it.countryName }

    /** The country calling code of [regionCode] (33 for FR), or 0 when the region is not served. */
    fun getCountryCode(regionCode: String): Int = util.getCountryCodeForRegion(regionCode.uppercase(Locale.ROOT))

    /** Whether [number], written as the member entered it, is a valid number of [regionCode]. */
    fun isValidNumber(number: String, regionCode: String): Boolean {
        val region = regionCode.uppercase(Locale.ROOT)
        return try {
            util.isValidNumberForRegion(util.parse(number, region), region)
        } catch (e: NumberParseException) {
            false
        }
    }

    /** [number] written with its region's calling code: "+33 612345678". */
    fun format(number: String, regionCode: String): String =
        "+" + getCountryCode(regionCode) + " " + number.filterNot { it == ' ' || it == '.' || it == '-' }.removePrefix("0")

    companion object {
        private val instance = PhoneUtils()

        @JvmStatic
        fun getInstance(): PhoneUtils = instance
    }
}
