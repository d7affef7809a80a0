package o80

import kotlin.jvm.internal.FunctionReferenceImpl

class d_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only the first and third arguments are used.
     */
    override fun u(channel: Any?, ignoredParam: Any?, selectResult: Any?): Any? {
        val bufferedChannel = channel as g_2<*>
        var result = selectResult
        // A closed channel is reported as a closed result carrying its cause
        if (result === i_2.l) {
            result = l_2(bufferedChannel.o())
        }
        // Every result is wrapped in n_2, closed or not.
        return n_2(result)
    }

    companion object {
        /**
         * Shared instance; arity 3 matches u.
         */
        @JvmField
        val a = d_2(
            3, g_2::class.java, "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }
}
