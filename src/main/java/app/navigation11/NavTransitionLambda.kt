/*
 * Maps an index to a navigation animation spec: 0 gives the enter spec, 1 the exit spec, 2 the
 * enter transition spec, and 3 or any other index gives null, without reading the scope.
 */
package app.navigation11

import app.nav3.ReviewAnimationSpecs
import androidx.compose.animation.AnimatedContentTransitionScope
import kotlin.jvm.internal.Lambda

// Transition lambdas for composable destinations, chosen by index
class NavTransitionLambda(val _arity: Int) : Lambda<Any?>(1), (AnimatedContentTransitionScope<*>) -> Any? {

    override fun invoke(state: AnimatedContentTransitionScope<*>): Any? {
        return when (_arity) {
            0 -> ReviewAnimationSpecs.enterSpec
            1 -> ReviewAnimationSpecs.exitSpec
            2 -> ReviewAnimationSpecs.enterTransitionSpec
            3 -> null
            else -> null
        }
    }

    companion object {
        val enterInstance = NavTransitionLambda(0)
        val popEnterInstance = NavTransitionLambda(2)
        val exitInstance = NavTransitionLambda(1)
        /**
         * Index 3 yields null, so this instance supplies no pop-exit spec.
         */
        val popExitInstance = NavTransitionLambda(3)
    }
}
