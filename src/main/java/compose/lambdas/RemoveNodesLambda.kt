/*
 * Holds a node removal as a deferred change: when run, it tells the applier to remove count nodes
 * starting at index.
 */
package compose.lambdas

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Lambda

class RemoveNodesLambda(val index: Int, val count: Int) :
    Lambda<Unit>(3), Function3<Applier<*>, SlotWriter, RememberManager, Unit> {
    override fun invoke(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        applier.remove(index, count)
    }
}
