/*
 * Holds one PinnedItem, picked by a lookup that runs under observeReads, and keeps acquire and
 * release balanced for it. When the observed reads change, the held item is swapped only while
 * attached, and onReset releases it and drops it.
 */
package app.compose.content

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import app.compose.layout.PinnedItem
import app.compose.node.LookupLambda
import kotlin.jvm.internal.Ref

class CachedResourceNode : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    var resource: PinnedItem? = null
    var attached = false

    override fun onReset() {
        resource?.release()
        resource = null
    }

    /**
     * While detached the lookup still runs, so its reads stay observed, but resource is left as it
     * was.
     */
    override fun onObservedReadsChanged() {
        val found = Ref.ObjectRef<PinnedItem?>()
        observeReads(LookupLambda(1, found, this))
        val current = found.element
        if (attached) {
            resource?.release()
            current?.acquire()
            resource = current
        }
    }
}
