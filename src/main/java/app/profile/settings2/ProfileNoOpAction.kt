/*
 * Holds sixteen prebuilt no-op actions, ZERO through FIFTEEN, so callers can reuse a fixed
 * instance per index instead of allocating one.
 */
package app.profile.settings2

class ProfileNoOpAction(index: Int) : Function0<Unit> {
    /**
     * Invoking does nothing, whatever index built the instance.
     */
    override fun invoke() {
    }

    companion object {
        /**
         * Each constant passes its own index, 0 to 15, but they all behave the same.
         */
        @JvmField val ZERO = ProfileNoOpAction(0)
        @JvmField val ONE = ProfileNoOpAction(1)
        @JvmField val TWO = ProfileNoOpAction(2)
        @JvmField val THREE = ProfileNoOpAction(3)
        @JvmField val FOUR = ProfileNoOpAction(4)
        @JvmField val FIVE = ProfileNoOpAction(5)
        @JvmField val SIX = ProfileNoOpAction(6)
        @JvmField val SEVEN = ProfileNoOpAction(7)
        @JvmField val EIGHT = ProfileNoOpAction(8)
        @JvmField val NINE = ProfileNoOpAction(9)
        @JvmField val TEN = ProfileNoOpAction(10)
        @JvmField val ELEVEN = ProfileNoOpAction(11)
        @JvmField val TWELVE = ProfileNoOpAction(12)
        @JvmField val THIRTEEN = ProfileNoOpAction(13)
        @JvmField val FOURTEEN = ProfileNoOpAction(14)
        @JvmField val FIFTEEN = ProfileNoOpAction(15)
    }
}
