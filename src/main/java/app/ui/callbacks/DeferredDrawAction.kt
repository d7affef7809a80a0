/*
 * Steps through the node chain one match at a time: each run looks for the next node after node
 * that matches the mask chosen by the source, and forwards the hit to host when none is found.
 */
package app.ui.callbacks

import com.google.crypto.tink.shaded.protobuf.i_2
import modifier.ModifierNode

class DeferredDrawAction(
    val host: Coordinator,
    val node: ModifierNode,
    val params: HitSource,
    val timeNanos: Long,
    val callback: HitResult,
    val reverse: Boolean,
    val animated: Boolean
) : () -> Unit {
    override fun invoke() {
        val c = host
        // the source's kind selects the node type mask to search for next
        val i = when ((params as i_2).a) {
            0 -> 16
            else -> 8
        }
        val o = Nodes.nextMatching(node, i)
        val e = params
        val f = timeNanos
        val g = callback
        val h = reverse
        val i1 = animated
        if (o == null) {
            c.forwardHit(e, f, g, h, i1)
        } else {
            // Only the node changes in the copy, so the next step searches onward from o.
            val z = DeferredDrawAction(c, o, e, f, g, h, i1)
            g.hitWithin(o, -1F, i1, z)
        }
    }
}
