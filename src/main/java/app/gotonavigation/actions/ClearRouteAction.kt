/*
 * Another no-argument no-op action, exposed through a single static instance.
 */
package app.gotonavigation.actions

class ClearRouteAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @kotlin.jvm.JvmField
        val INSTANCE = ClearRouteAction()
    }
}
