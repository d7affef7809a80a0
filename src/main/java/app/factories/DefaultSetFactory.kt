/*
 * A shared factory whose every call builds a new set holding 12 and 16.
 */
package app.factories

class DefaultSetFactory : Function0<Set<Int>> {
    companion object {
        val instance = DefaultSetFactory()
    }

    override fun invoke(): Set<Int> {
        return setOf(
            12,
            16,
        )
    }
}
