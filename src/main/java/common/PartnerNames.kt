package common

import java.util.Locale

/** A partner's name as shown to the member: "strava" or "STRAVA" gives "Strava". */
fun formatPartnerName(name: String): String =
    name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
