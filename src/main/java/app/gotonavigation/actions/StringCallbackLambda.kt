package app.gotonavigation.actions

/**
 * No-argument action that passes the captured text to the callback.
 */
class StringCallbackLambda(
    private val kind: Int,
    private val text: String,
    private val callback: Function1<String, Unit>
) : Function0<Unit> {

    /**
     * Each call passes the text captured at construction to callback, for every kind.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                callback(text)
            }
            else -> {
                callback(text)
            }
        }
    }
}
