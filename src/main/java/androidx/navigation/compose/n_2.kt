/*
 * A composable function object that renders content inside
 * ComposableLambdas.saveableStateProvider, using the captured state holder and content lambda;
 * mode only changes how the flags passed on are derived.
 */
package androidx.navigation.compose

import app.explore.ComposableLambdas

import flags.RecomposeFlags

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.runtime.saveable.SaveableStateHolder

class n_2(
    @JvmField val mode0Arg0: SaveableStateHolder,
    @JvmField val mode0Arg1: (Composer, Int) -> Unit,
    @JvmField val mode0Arg2: Int,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    fun composeContent(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Mode 0 may skip, then derives flags from the captured int: for example, 896 shr
                // 3 is 112, masking with 112 keeps 112, and OR 8 gives 120.
                ComposableLambdas.saveableStateProvider(mode0Arg0, mode0Arg1, composer, mode0Arg2 shr 3 and 112 or 8)
            }
            else -> {
                // Any other mode ignores the incoming changed value and has no skip check; it
                // forwards the captured int, with bit 1 set, through updateChangedFlags.
                ComposableLambdas.saveableStateProvider(mode0Arg0, mode0Arg1, composer, RecomposeFlags.updateChangedFlags(mode0Arg2 or 1))
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> composeContent(p1, p2)
            else -> composeContent(p1, p2)
        }
    }
}
