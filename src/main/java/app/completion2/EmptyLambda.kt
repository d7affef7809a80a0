package app.completion2

/**
 * `variant` is ignored. All four instances behave the same and return Unit.
 */
class EmptyLambda(variant: Int) : kotlin.jvm.internal.l_2(0), v70.a_2 {

    override fun invoke(): Any? {
        return i70.w_2.a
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
