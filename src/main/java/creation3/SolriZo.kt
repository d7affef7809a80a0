package creation3

import solrizo.SportType

/**
 * A creation completion as the completion screens see it: the fields the user fills in and the
 * photo URIs, in their stored order.
 */
data class SolriZo(
    val id: Long,
    val sportType: SportType?,
    val title: String?,
    val description: String?,
    val photoUris: List<String>,
)
