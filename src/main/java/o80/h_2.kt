/*
 * Builds a new ChannelSegment from a boxed id and the segment before it, as a two-argument
 * function reference reported as createSegment on i_2.
 */
package o80

import kotlinx.coroutines.channels.ChannelSegment
import kotlin.jvm.internal.FunctionReferenceImpl

class h_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Any?, prev: Any?): Any? {
        // id arrives as Any?, so any Number is accepted and narrowed to Long.
        val longValue = (id as Number).toLong()
        val prevSegment = prev as ChannelSegment<Any?>
        // The new segment takes prev's e, which must be non-null or !! throws
        // NullPointerException.
        return ChannelSegment<Any?>(longValue, prevSegment, prevSegment.e!!, 0)
    }

    companion object {
        @JvmField
        val a = h_2(
            2, i_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
