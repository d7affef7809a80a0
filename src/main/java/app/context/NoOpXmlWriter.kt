/*
 * Provides two shared instances whose invoke accepts any argument and does nothing, whatever kind
 * they hold.
 */
package app.context

class NoOpXmlWriter private constructor(private val kind: Int) {
    operator fun invoke(p1: Any) {
        when (kind) {
            0, 1 -> {
                // this is EMPTY
            }
        }
    }

    companion object {
        val SECOND_INSTANCE: NoOpXmlWriter = NoOpXmlWriter(1)
        val FIRST_INSTANCE: NoOpXmlWriter = NoOpXmlWriter(0)
    }
}
