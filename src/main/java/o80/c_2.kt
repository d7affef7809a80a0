package o80

import kotlinx.coroutines.channels.ChannelSegment
import kotlinx.coroutines.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Waiter

/**
 * Register the select instance for receive from this channel
 */
class c_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit on every path that leaves the loop; the outcome is written into the select
     * instance's field e instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(channel: Any?, select: Any?, ignoredParam: Any?): Any? {
        val bufferedChannel = channel as kotlinx.coroutines.channels.BufferedChannel<Any?>
        val selectInstance = select as SelectInstance<*>
        // The segment is read once and reused across retries, so a later counter in the same
        // segment needs no new lookup.
        var segment = g_2.i.get(bufferedChannel) as ChannelSegment<Any?>
        while (true) {
            if (bufferedChannel.isClosedForReceive) {
                selectInstance.selectInRegistrationPhase(kotlinx.coroutines.channels.CHANNEL_CLOSED)
            } else {
                // Each pass consumes a new counter value; counter = id * SEGMENT_SIZE + index, so id
                // picks the segment and index the cell inside it.
                val receiversCounter = g_2.e.getAndIncrement(bufferedChannel)
                val id = receiversCounter / kotlinx.coroutines.channels.SEGMENT_SIZE
                val index = (receiversCounter % kotlinx.coroutines.channels.SEGMENT_SIZE).toInt()
                // A null from n drops this counter value, and the continue takes a fresh one.
                if (segment.id != id) {
                    // Retry when the required segment cannot be found
                    segment = bufferedChannel.findSegmentReceive(id, segment) ?: continue
                }
                val result = bufferedChannel.updateCellReceive(segment, index, receiversCounter, selectInstance)
                when {
                    result === i_2.m -> {
                        // Suspended: let the waiter clean its cell on cancellation
                        (selectInstance as? Waiter)?.invokeOnCancellation(segment, index)
                    }
                    result === i_2.o -> {
                        // Retries with a new counter; segment.a() runs first only while the
                        // counter is below u().
                        if (receiversCounter < bufferedChannel.sendersCounter) segment.cleanPrev()
                        continue
                    }
                    result === i_2.n -> error("unexpected")
                    else -> {
                        // Runs before the result is stored, once per value taken.
                        segment.cleanPrev()
                        selectInstance.selectInRegistrationPhase(result)
                    }
                }
            }
            return Unit
        }
    }

    companion object {
        /**
         * One shared instance; arity 3 matches u, and name and signature must match the member on
         * BufferedChannel that this reference reports.
         */
        @JvmField
        val a = c_2(
            3, kotlinx.coroutines.channels.BufferedChannel::class.java, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
