package app.ui.layout

import androidx.constraintlayout.compose.ConstrainScope
import u2.u_2
import u2.w_2
import util.AppUtils

/**
 * Mapping and constraint blocks:
 * - Variants 0 and 1: return the number as an Int.
 * - Variant 2: links the scope to two anchors of its parent.
 * - Variant 3: links the scope to three anchors of its parent and sets its dimension.
 * - Otherwise: constant 0.2f.
 */
class ConstraintLambda(private val variant: Int) : (Any?) -> Any? {
    /**
     * Only variant 2 gets the two-anchor links; every other variant gets three links and the
     * dimension.
     */
    fun constrain(scope: ConstrainScope) {
        when (variant) {
            2 -> {
                val parent = scope.c
                val anchor = parent.c
                AppUtils.invokeDefault(scope.e, anchor)
                AppUtils.invokeSimple(scope.d, parent.b)
            }
            else -> {
                val parent = scope.c
                // Anchors come from parent.e here, not parent.c as in variant 2.
                val anchor = parent.e
                AppUtils.invokeDefault(scope.g, anchor)
                AppUtils.invokeSimple(scope.d, parent.b)
                AppUtils.invokeSimple(scope.f, parent.d)
                // The dimension is set after all three links.
                scope.b(w_2(u_2.d))
            }
        }
    }

    override operator fun invoke(arg: Any?): Any? {
        return when (variant) {
            // arg must be a Number; a Double 2.9 becomes 2.
            0 -> (arg as Number).toInt()
            1 -> (arg as Number).toInt()
            2 -> {
                constrain(arg as ConstrainScope)
                Unit
            }
            3 -> {
                constrain(arg as ConstrainScope)
                Unit
            }
            else -> {
                (arg as Number).toFloat()
                // Any variant above 3 returns 0.2f whatever the number, but arg must still be a
                // Number or the cast throws.
                0.2f
            }
        }
    }

    companion object {
        @JvmField
        val INT_IDENTITY = ConstraintLambda(0)

        @JvmField
        val INT_IDENTITY_ALT = ConstraintLambda(1)

        @JvmField
        val TOP_CONSTRAINT = ConstraintLambda(2)

        @JvmField
        val BOTTOM_CONSTRAINT = ConstraintLambda(3)

        @JvmField
        val FLOAT_WEIGHT = ConstraintLambda(4)
    }
}
