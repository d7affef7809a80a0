/*
 * Captures every argument of a NavHost call and, when invoked with a composer, calls NavHost again
 * with the same captured values. invoke unpacks the composer and an Int from its two untyped
 * arguments and passes them to render.
 */
package androidx.navigation.compose

import androidx.navigation.NavHostController
import app.changeflags.interleaveBits

/**
 * Recomposition lambda that calls the navigation host composable again
 * with the captured arguments.
 */
class ScreenComposableLambda(
    @JvmField val navController: NavHostController?,
    @JvmField val backStackEntry: androidx.navigation.NavGraph?,
    @JvmField val modifier: androidx.compose.ui.Modifier?,
    @JvmField val contentAlignment: androidx.compose.ui.Alignment?,
    @JvmField val enterTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
    @JvmField val exitTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
    @JvmField val popEnterTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
    @JvmField val popExitTransition: kotlin.jvm.functions.Function1<Any?, Any?>?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * The changed bits passed on are changedFlags with its lowest bit set, then put through
     * interleaveBits, while defaultFlags passes through unchanged. For changedFlags 6, the value
     * given to interleaveBits is 7.
     */
    fun render(composer: androidx.compose.runtime.Composer?, changed: Int) {
        val flags = changedFlags
        NavHost(
            navController,
            backStackEntry,
            modifier,
            contentAlignment,
            enterTransition,
            exitTransition,
            popEnterTransition,
            popExitTransition,
            composer,
            interleaveBits(flags or 1),
            defaultFlags,
        )
    }

    /**
     * p1 must be a Composer or null, and p2 a non-null Number, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as androidx.compose.runtime.Composer?, (p2 as Number).toInt())
        return Unit
    }
}
