/*
 * Draws one of three tutorial bodies, chosen by mode, as a two-argument composable function of
 * composer and flags. Modes 0 and 1 show a title and subtitle from the string resources for the
 * second and first helper. Any other mode calls sr.a_2.g with a fresh CompletionUiState, empty
 * CompletionFields, the EmptyLambda callbacks and values from ContributionItemLambdaDefaults. The
 * three companion instances fix modes 0, 1 and 2, so callers share them instead of building new
 * ones.
 */
package app.completion2

import com.torrodex.quechuafinder.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth

class TutorialContentLambda(
    @JvmField val mode: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    fun renderContent(composer: androidx.compose.runtime.Composer?, flags: Int) {
        val companion = androidx.compose.ui.Modifier.Companion

        when (mode) {
            0 -> {
                // Skip rule: with flags 2 or 6 (flags and 0xb gives 2) and a skipping composer,
                // the group is skipped. Flags 3 gives 3, so it is always rendered.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = companion.fillMaxWidth()
                val title = androidx.compose.ui.res.stringResource(R.string.contribution_edit_helper2_tuto_title, composer, 0)
                val subtitle = androidx.compose.ui.res.stringResource(R.string.contribution_edit_helper2_tuto_subtitle, composer, 0)
                ot.b_2.g(title, subtitle, modifier, composer, 0x180, 0)
            }
            1 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = companion.fillMaxWidth()
                val title = androidx.compose.ui.res.stringResource(R.string.contribution_edit_helper1_tuto_title, composer, 0)
                val subtitle = androidx.compose.ui.res.stringResource(R.string.contribution_edit_helper1_tuto_subtitle, composer, 0)
                ot.b_2.g(title, subtitle, modifier, composer, 0x180, 0)
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val uiState = CompletionUiState(3)
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                // Remembered interaction source for the clickable modifier
                composerImpl.startReplaceableGroup(1332355410)
                val cached = composerImpl.rememberedValue()
                // A new value is created only when rememberedValue() returns androidx.compose.runtime.Composer.Empty. Otherwise the stored
                // value is reused.
                val interactionSource = (if (cached === androidx.compose.runtime.Composer.Empty) a0.t_2.g(composerImpl) else cached) as androidx.compose.foundation.interaction.MutableInteractionSource?
                composerImpl.endReplaceableGroup()
                // Going by the clickable signature, the remembered interaction source is used with
                // no indication, enabled, with no label or role, and the click handler comes from
                // sr.a_2.r0.
                val modifier = companion.clickable(
                    interactionSource,
                    null,
                    true,
                    null, null,
                    sr.a_2.r0(composerImpl),
                )
                val helper = CompletionFields(null, null)

                sr.a_2.g(
                    uiState,
                    helper,
                    EmptyLambda.NoOp1,
                    ContributionItemLambdaDefaults.kindLabel,
                    ContributionItemLambdaDefaults.stateLabel,
                    EmptyLambda.NoOp2,
                    EmptyLambda.NoOp3,
                    ContributionItemLambdaDefaults.delayLabel,
                    EmptyLambda.NoOp4,
                    modifier,
                    composerImpl,
                    115043720,
                    0,
                )
            }
        }
    }

    /**
     * Every mode makes the same call, and renderContent switches on mode again, so a new mode
     * needs a change in renderContent only.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val unit = kotlin.Unit.INSTANCE
        when (mode) {
            0 -> {
                renderContent(composer as androidx.compose.runtime.Composer?, (flags as Number).toInt())
                return unit
            }
            1 -> {
                renderContent(composer as androidx.compose.runtime.Composer?, (flags as Number).toInt())
                return unit
            }
            else -> {
                renderContent(composer as androidx.compose.runtime.Composer?, (flags as Number).toInt())
                return unit
            }
        }
    }

    /**
     * helper2Tutorial is mode 0 and helper1Tutorial is mode 1, matching the helper2 and helper1
     * strings those modes load. emptyForm takes the else branch.
     */
    companion object {
        @JvmField
        val helper2Tutorial = TutorialContentLambda(0)

        @JvmField
        val helper1Tutorial = TutorialContentLambda(1)

        @JvmField
        val emptyForm = TutorialContentLambda(2)
    }
}
