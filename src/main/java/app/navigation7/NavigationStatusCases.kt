package app.navigation7

import guidance.TrackingStatus

/**
 * The navigation map's when-cases over the trip's status, by the status's ordinal: INITIALIZED 1,
 * TRACKING 2, COMPLETE 3, OFF_ROUTE 4, UNCERTAIN 5 (MapContent shows the start label in cases 1 and
 * 2 and the end label in 3 to 5).
 */
object NavigationStatusCases {
    val caseByOrdinal: IntArray = TrackingStatus.values().map { status -> status.ordinal + 1 }.toIntArray()
}
