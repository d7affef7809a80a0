/*
 * Extracts a sort key from a creation: kind 0 yields its creation date, and any other kind yields
 * a rank by state.
 */
package app.completion.sync

import creation3.Creation

class ItemSelector(private val kind: Int) : Function1<Creation, Any?> {
    override fun invoke(creation: Creation): Any? = when (kind) {
        0 -> creation.creationDate
        // Rank per state, keyed by the state's declaration order.
        else -> when (creation.state.ordinal) {
            0 -> 3
            1 -> 4
            2 -> 5
            3 -> 6
            4 -> 1
            5 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        val idSelector = ItemSelector(0)
        val statusIndexSelector = ItemSelector(1)
    }
}
