package app.navigation7

/**
 * Every type ignores its argument. The companion instances let callers reuse one object per type.
 */
class NoOpCallbacks(val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> { /* Ignores a navigation action */ }
            1 -> { /* Ignores a map mode */ }
            else -> { /* Ignores a toggle value */ }
        }
    }

    companion object {
        val IGNORE_ACTION = NoOpCallbacks(0)
        val IGNORE_MAP_MODE = NoOpCallbacks(1)
        val IGNORE_TOGGLE = NoOpCallbacks(2)
    }
}
