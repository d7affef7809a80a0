/*
 * Holds a node move as a deferred change: when run, it asks the applier to move count nodes from
 * index from to index to, leaving the slot writer and remember manager untouched.
 */
package compose.lambdas

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Lambda

class MoveNodesLambda(
    val from: Int,
    val to: Int,
    val count: Int
) : Lambda<Unit>(3), Function3<Applier<*>, SlotWriter, RememberManager, Unit> {

    override fun invoke(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        applier.move(from, to, count)
    }
}
