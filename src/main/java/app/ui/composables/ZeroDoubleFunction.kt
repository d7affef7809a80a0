package app.ui.composables

/**
 * A singleton Lambda always returning 0.0
 */
object ZeroDoubleFunction : () -> Double {

    override fun invoke(): Double = 0.0
}
