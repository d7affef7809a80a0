package com.torrodex.maps.navigation.model

import kotlinx.datetime.DateTimePeriod

/** What is left of the trip: [distance] in meters and the time still to go. */
data class ProgressInfo(val distance: Int, val timeRemaining: DateTimePeriod)
