/*
 * Holds sport-selection callbacks keyed by mode. Every mode ignores the chosen SportType, so both
 * companion instances do nothing when called.
 */
package app.contribution.ui

import route2.SportType

class ContributionItemCallback(private val mode: Int) : (SportType) -> Unit {
    override fun invoke(it: SportType) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        val SPORT_SELECTOR_CALLBACK = ContributionItemCallback(0)
        val HYBRID_BIKE_SELECTOR_CALLBACK = ContributionItemCallback(1)
    }
}
