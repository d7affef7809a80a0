package app.navigation.links

/**
 * Calls [action] with [index]; variant 2 passes the next index instead.
 */
class RepeatLambda(
    private val index: Int,
    private val variant: Int,
    private val action: (Int) -> Unit,
) : () -> Unit {
    fun repeatSync() {
        var value = index
        // Variants 0 and 1 pass index unchanged; any other passes index + 1, so 4 becomes 5.
        when (variant) {
            0 -> action(value)
            1 -> action(value)
            else -> {
                value++
                action(value)
            }
        }
    }

    override fun invoke() {
        repeatSync()
    }
}
