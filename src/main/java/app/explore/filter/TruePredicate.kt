package app.explore.filter

import app.flow3.r1_2

/**
 * Predicate that accepts every value.
 */
object TruePredicate : (r1_2) -> Boolean {
    /**
     * The argument is never read, so filtering with this keeps every element.
     */
    override fun invoke(value: r1_2): Boolean {
        return true
    }
}
