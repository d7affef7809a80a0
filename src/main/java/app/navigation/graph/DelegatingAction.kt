package app.navigation.graph

import javax.net.ssl.SSLPeerUnverifiedException

class DelegatingAction(val action: () -> Any?, val mode: Int) : () -> Any? {
    /**
     * The result type depends on mode. Mode 1 yields true, modes 0 and 2 to 7 yield Unit, and any
     * other mode returns the action's result as a list.
     */
    override fun invoke(): Any? = when (mode) {
        1 -> {
            action()
            true
        }
        0, 2, 3, 4, 5, 6, 7 -> {
            runAction()
            Unit
        }
        // An unverified TLS peer yields an empty list instead of an error.
        else -> try {
            action() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }
    }

    fun runAction() {
        action()
    }
}
