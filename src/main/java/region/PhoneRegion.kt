package region

/**
 * A region a phone number can belong to: its ISO 3166 code, the country's name in the member's
 * language and the flag shown beside it.
 */
class PhoneRegion(
    val regionCode: String,
    val countryName: String,
    val flagResId: Int,
)
