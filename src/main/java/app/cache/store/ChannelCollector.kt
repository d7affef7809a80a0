package app.cache.store

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Collects the flow and keeps its latest value in [ref].
 */
class ChannelCollector(private val scope: Flow<Any?>, private  val ref: Ref.ObjectRef<Any?>) {
    suspend operator fun invoke() {
        // Each emission replaces the value held in ref through SessionValueCapture.
        scope.collect { SessionValueCapture(ref)(it) }
    }
}
