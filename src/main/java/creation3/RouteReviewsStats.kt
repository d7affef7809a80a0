package creation3

/** The reviews a published creation got: their mean rating and how many there are. */
data class RouteReviewsStats(
    val averageRating: Double,
    val reviewCount: Int,
)
