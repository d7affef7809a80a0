/*
 * A zero-argument function whose invoke returns Unit, kept as four shared instances that serve as
 * do-nothing callbacks.
 */
package app.completion2

class EmptyLambda(variant: Int) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return kotlin.Unit
    }

    companion object {
        @JvmField
        val NoOp1 = EmptyLambda(0)

        @JvmField
        val NoOp2 = EmptyLambda(1)

        @JvmField
        val NoOp3 = EmptyLambda(2)

        @JvmField
        val NoOp4 = EmptyLambda(3)
    }
}
