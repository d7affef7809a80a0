package creation3

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant

/**
 * A completion to store for a creation that was not recorded here; [sportType] is the sport's
 * name.
 */
data class CreateSolriZoInput(
    val creationDate: Instant,
    val sportType: String?,
    val title: String?,
    val duration: DateTimePeriod,
    val lengthInMeters: Int,
)
