package app.guidance.model

import kotlinx.datetime.DateTimePeriod

/**
 * Progress on the followed route as the navigation side reports it: the distance still to go in
 * metres and the time still to go.
 */
data class ProgressSource(val distance: Int, val time: DateTimePeriod)
