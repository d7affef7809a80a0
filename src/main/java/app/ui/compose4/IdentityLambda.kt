/*
 * Returns its argument unchanged; Identity is one shared instance.
 */
package app.ui.compose4

class IdentityLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return value
    }

    companion object {
        val Identity = IdentityLambda()
    }
}
