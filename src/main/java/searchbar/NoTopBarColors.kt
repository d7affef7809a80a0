/*
 * Supplies a TopBarsColors provider that always throws IllegalStateException when invoked.
 */
package searchbar

object NoTopBarColors : () -> TopBarsColors {
    override fun invoke(): TopBarsColors {
        throw IllegalStateException("No TopBarsColors provided")
    }
}
