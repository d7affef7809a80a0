/*
 * Packs several small navigation callbacks into one function class, where the tag fixed at
 * construction picks the branch that invoke runs. The companion object holds one prebuilt instance
 * for each tag from 0 to 5, so callers share these objects instead of creating new ones.
 */
package app.nav3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Shared lambda body selected by tag: 0 and 1 configure a navArgument builder,
// 2 and 3 return transition specs, 4 halves an Int, any other tag returns it unchanged.
class NavLambdaFactory(
    private val tag: Int,
) : (Any?) -> Any? {
    override fun invoke(nav: Any?): Any? {
        return when (tag) {
            0 -> {
                // The cast is unchecked, so any argument other than a NavArgumentBuilder throws
                // ClassCastException; the builder is changed in place, which is why the branch
                // returns Unit.
                val builder = nav as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            1 -> {
                val builder = nav as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            // Tags 2 and 3 ignore the argument and return the same shared spec objects on every
            // call.
            2 -> ReviewAnimationSpecs.exitSpec
            3 -> ReviewAnimationSpecs.enterTransitionSpec
            4 -> {
                val number = nav as Number
                // The value is truncated before Int division, which rounds toward zero: 7.9
                // becomes 7 and then 3, and -7 gives -3.
                number.toInt() / 2
            }
            else -> {
                val number = nav as Number
                // A Double or Float input comes back truncated to Int, so 2.9 yields 2.
                number.toInt()
            }
        }
    }

    companion object {
        @JvmField val firstArgConfig: NavLambdaFactory = NavLambdaFactory(0)
        @JvmField val secondArgConfig: NavLambdaFactory = NavLambdaFactory(1)
        @JvmField val routeScreen: NavLambdaFactory = NavLambdaFactory(2)
        @JvmField val detailScreen: NavLambdaFactory = NavLambdaFactory(3)
        @JvmField val halfValue: NavLambdaFactory = NavLambdaFactory(4)
        @JvmField val identityValue: NavLambdaFactory = NavLambdaFactory(5)
    }
}
