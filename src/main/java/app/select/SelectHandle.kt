/*
 * Holds one select clause registration: its runner, the clause argument, the try-select, clause
 * and cancellation functions, the block to run when the clause wins, the handle from registration
 * and the clause index. dispose frees that handle. A CancellableSegment is told that its slot at
 * indexInClauses was cancelled in the runner's context, a Releasable is released, and anything
 * else, including null, is ignored.
 */
package app.select

import app.coroutines.SuspendBlock
import app.handles.Releasable
import app.markers.MarkerSymbol
import app.segments.CancellableSegment

public class SelectHandle(@JvmField public val instance: SelectRunner, @JvmField public val argument: Any?, @JvmField public val trySelect: (Any?, Any?, Any?) -> Any?, @JvmField public val clauseBlock: (Any?, Any?, Any?) -> Any?, state: MarkerSymbol?, block: SuspendBlock?, @JvmField public val onCancellation: (Any?, Any?, Any?) -> Any?) {
  @JvmField
  public val state: Any? = state
  
  @JvmField
  public val block: Any? = block
  
  @JvmField
  public var handle: Any? = null
  
  @JvmField
  public var indexInClauses: Int = -1
  
  public fun dispose() {
    val p: Any? = handle
    if (p is CancellableSegment) {
      p.onSlotCancelled(indexInClauses, instance.context)
    }
    else {
      val releasable: Releasable?
      if (p is Releasable) releasable = p else releasable = null
      releasable?.release()
    }
  }
  
  // Without an argument the block takes no parameter; otherwise it receives the clause result.
  public suspend fun invokeBlock(clause: Any?): Any? {
    val currentBlock: Any? = block
    return when {
      state === NO_ARGUMENT -> (currentBlock as suspend () -> Any?).invoke()
      else -> (currentBlock as suspend (Any?) -> Any?).invoke(clause)
    }
  }
}
