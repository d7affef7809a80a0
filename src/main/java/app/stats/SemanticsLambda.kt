/*
 * Stands for several one-argument lambdas chosen by index; each branch only casts its argument, so
 * a call has no effect beyond failing on a mismatched type.
 */
package app.stats

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(val index: Int) {
    operator fun invoke(arg: Any) {
        when (index) {
            1 -> (arg as Number).toInt()
            else -> arg as SemanticsPropertyReceiver
        }
    }

    companion object {
        val EMPTY_SEMANTICS: SemanticsLambda = SemanticsLambda(0)
        val INT_NO_OP: SemanticsLambda = SemanticsLambda(1)
        val SECOND_SEMANTICS: SemanticsLambda = SemanticsLambda(2)
    }
}
