/*
 * Provides twenty-five shared Float-to-Float functions chosen by index, which pass the input
 * through, scale it, move it toward 1, or return a constant.
 */
package app.vitamin

/** Maps an input fraction to a tint value; the mapping is picked by [index]. */
class TintScale(private val index: Int) : (Float) -> Float {
    /**
     * Any index outside 0..23, including TINT_24 and negative values, reaches else and yields
     * 0.02.
     */
    override fun invoke(p1: Float): Float = when (index) {
        2 -> p1
        21 -> p1 * 0.85f
        0 -> p1
        1 -> p1
        3 -> p1
        4 -> 0.8f
        // Moves p1 toward 1 by 35% of the remaining gap: p1 = 0.2 gives 0.8 * 0.35 + 0.2 = 0.48,
        // and p1 = 1 stays 1.
        5 -> (1 - p1) * 0.35f + p1
        6, 7 -> 0.15f
        8 -> p1 * 0.93f
        9 -> p1 * 0.94f
        10 -> 0.8f
        11 -> p1 * 0.7f
        // Uses the same shape but closes half the gap: p1 = 0.2 gives 0.6.
        12 -> (1 - p1) * 0.5f + p1
        13 -> 0.25f
        14 -> 0.05f
        15 -> 0.4f
        16 -> 0.6f
        17 -> 0.05f
        18 -> p1 * 0.98f
        19 -> 0.8f
        20 -> p1 * 0.95f
        22 -> (1 - p1) * 0.48f + p1
        23 -> 0.08f
        else -> 0.02f
    }

    companion object {
        /**
         * Only TINT_0 to TINT_3 are static fields for Java, and the rest need companion getters.
         */
        @JvmField val TINT_0 = TintScale(0)
        @JvmField val TINT_1 = TintScale(1)
        @JvmField val TINT_2 = TintScale(2)
        @JvmField val TINT_3 = TintScale(3)
        val TINT_4 = TintScale(4)
        val TINT_5 = TintScale(5)
        val TINT_6 = TintScale(6)
        val TINT_7 = TintScale(7)
        val TINT_8 = TintScale(8)
        val TINT_9 = TintScale(9)
        val TINT_10 = TintScale(10)
        val TINT_11 = TintScale(11)
        val TINT_12 = TintScale(12)
        val TINT_13 = TintScale(13)
        val TINT_14 = TintScale(14)
        val TINT_15 = TintScale(15)
        val TINT_16 = TintScale(16)
        val TINT_17 = TintScale(17)
        val TINT_18 = TintScale(18)
        val TINT_19 = TintScale(19)
        val TINT_20 = TintScale(20)
        val TINT_21 = TintScale(21)
        val TINT_22 = TintScale(22)
        val TINT_23 = TintScale(23)
        val TINT_24 = TintScale(24)
    }
}
