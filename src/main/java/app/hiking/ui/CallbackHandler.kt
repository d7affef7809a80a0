package app.hiking.ui

/**
 * No-op callbacks taking one argument, passed to the previews.
 */
internal sealed class CallbackHandler : (Any?) -> Unit {
    /**
     * The argument is ignored, so any value, including null, is accepted.
     */
    data object dismissHandler : CallbackHandler() {
        override fun invoke(p1: Any?) { /* no-op */ }
    }
    data object toggleHandler  : CallbackHandler() {
        override fun invoke(p1: Any?) { /* no-op */ }
    }
}
