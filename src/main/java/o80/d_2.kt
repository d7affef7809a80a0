/*
 * Turns the raw result of a select receive on a BufferedChannel into a ChannelResult. It works as
 * a three-argument function reference whose shared instance a reports the BufferedChannel member
 * processResultSelectReceiveCatching.
 */
package o80

import kotlin.jvm.internal.FunctionReferenceImpl

class d_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * invoke only forwards to u; the middle argument reaches u but is never read there.
     */
    override fun invoke(channel: Any?, ignoredParam: Any?, selectResult: Any?): Any? = u(channel, ignoredParam, selectResult)

    fun u(channel: Any?, ignoredParam: Any?, selectResult: Any?): Any? {
        val bufferedChannel = channel as kotlinx.coroutines.channels.BufferedChannel<*>
        var result = selectResult
        // A closed channel is reported as a closed result carrying its cause
        if (result === kotlinx.coroutines.channels.CHANNEL_CLOSED) {
            // For example, a CHANNEL_CLOSED result on a channel closed with cause c becomes
            // ChannelResult.Closed(c) before the final wrap.
            result = kotlinx.coroutines.channels.ChannelResult.Closed(bufferedChannel.closeCause)
        }
        // Every result is wrapped in ChannelResult, closed or not.
        return kotlinx.coroutines.channels.ChannelResult<Any?>(result)
    }

    companion object {
        /**
         * a is the one shared instance, and its arity 3 matches invoke.
         */
        @JvmField
        val a = d_2(
            3, kotlinx.coroutines.channels.BufferedChannel::class.java, "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }
}
