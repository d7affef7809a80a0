/*
 * Zero-argument function reference that BackgroundAnrPlugin queues with kind 0 to call a static
 * feature-state handler with its bound receiver.
 */
package anr.detection

import kotlin.jvm.internal.FunctionReferenceImpl
import terminations.TerminationsHandler

// Kind 1 references the terminations handler, every other kind references the background ANR plugin.
class FeatureStateCallback(val kind: Int, receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    if (kind != 1) BackgroundAnrPlugin::class.java else TerminationsHandler::class.java,
    if (kind != 1) "onFeatureStateChange" else "handleTerminationStateChanged",
    if (kind != 1) "onFeatureStateChange()V" else "handleTerminationStateChanged()V",
    0
), Function0<Unit> {
    /**
     * Both outer branches make the same choice: kind 0 calls
     * BackgroundAnrPlugin.onFeatureStateChange, and every other kind calls
     * TerminationsHandler.handleTerminationStateChanged. The receiver is cast at call time, so one
     * of the wrong type throws ClassCastException.
     */
    override fun invoke() {
        val result = Unit
        val selector = this.kind
        when (selector) {
            0 -> {
                when (selector) {
                    0 -> BackgroundAnrPlugin.onFeatureStateChange(this.receiver as BackgroundAnrPlugin)
                    else -> TerminationsHandler.handleTerminationStateChanged(this.receiver as TerminationsHandler)
                }
                return result
            }
            else -> {
                when (selector) {
                    0 -> BackgroundAnrPlugin.onFeatureStateChange(this.receiver as BackgroundAnrPlugin)
                    else -> TerminationsHandler.handleTerminationStateChanged(this.receiver as TerminationsHandler)
                }
                return result
            }
        }
    }
}
