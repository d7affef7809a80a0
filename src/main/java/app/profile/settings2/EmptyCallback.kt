/*
 * Supplies a reusable no-op callback through the shared INSTANCE singleton.
 */
package app.profile.settings2

/** No-op `() -> Unit`. */
class EmptyCallback(index: Int) : Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField val INSTANCE = EmptyCallback(0)
    }
}
