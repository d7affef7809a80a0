/*
 * Ignores its type argument; invoke does nothing, so all three shared instances behave
 * identically.
 */
package app.ui.compose2

/**
 * Action that does nothing
 */
class NoOpAction(type: Int) : () -> Unit {

    override fun invoke() {}

    companion object {
        val noOpFirst = NoOpAction(0)
        val noOpSecond = NoOpAction(1)
        val noOpThird = NoOpAction(2)
    }
}
