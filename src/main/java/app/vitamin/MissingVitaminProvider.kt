/*
 * Supplies four shared lambdas that return Nothing: each call throws IllegalStateException naming
 * the Vitamin component it lacks, with the component picked by index.
 */
package app.vitamin

class MissingVitaminProvider(private val index: Int) : () -> Nothing {
    override fun invoke(): Nothing {
        // Any index other than 0, 1 or 2, negative values included, reports missing typography.
        when (index) {
            0 -> error("No VitaminColorPalette provided")
            1 -> error("No VitaminRipples provided")
            2 -> error("No VitaminShapes provided")
            else -> error("No VitaminTypography provided")
        }
    }

    companion object {
        @JvmField val COLOR_PALETTE = MissingVitaminProvider(0)
        @JvmField val RIPPLES = MissingVitaminProvider(1)
        @JvmField val SHAPES = MissingVitaminProvider(2)
        val TYPOGRAPHY = MissingVitaminProvider(3)
    }
}
