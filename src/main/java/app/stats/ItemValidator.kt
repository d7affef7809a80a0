package app.stats

import d2.z_2

/**
 * Does nothing with the item. Default is one shared instance for all callers.
 */
class ItemValidator : (z_2) -> Unit {
    override fun invoke(item: z_2) {
        // The layout result is ignored.
    }

    companion object {
        @JvmField
        val Default = ItemValidator()
    }
}
