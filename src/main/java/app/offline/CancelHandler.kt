/*
 * Cancels the Cancelable currently in the shared holder when invoked, if there is one.
 */
package app.offline

import com.mapbox.common.Cancelable
import kotlin.jvm.internal.Ref

class CancelHandler(
    val kind: Int,
    val holder: Ref.ObjectRef<Cancelable?>,
) : () -> Unit {

    override fun invoke() {
        holder.element?.cancel()
    }
}
