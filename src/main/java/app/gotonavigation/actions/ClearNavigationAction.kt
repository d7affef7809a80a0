/*
 * No-op action with no arguments, shared as one static instance.
 */
package app.gotonavigation.actions

class ClearNavigationAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @kotlin.jvm.JvmField
        val INSTANCE = ClearNavigationAction()
    }
}
