/*
 * Renders the contribution screen's page content and popup button labels from one integer type, so
 * a single lambda class serves six shared instances. invoke sends types 2 and 3 to renderPage,
 * casting the scope to LazyItemScope, and every other type to renderTextButton, casting it to
 * ButtonContentScope; a scope of the other kind throws ClassCastException. Both render methods
 * first try to skip recomposition, then read string resources and theme locals through the
 * composer, so they must run inside composition.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import app.anr2.ButtonColorDefaults
import app.layout.ButtonContentScope
import app.ui5.TitleText
import app.vitamin.ButtonColor
import app.vitamin.ButtonStyle
import app.vitamin.ThemeColors
import app.vitamin.TypographyLocal
import androidx.compose.runtime.Composer
import compose.lambdas.DefaultComposer
import com.torrodex.quechuafinder.R
import material.Texts
import provider.BitmapScaler
import resources.getStringResource
import onboarding.data.HorizontalAlignment

/**
 * Contribution screen helper (texts / styles)
 * type:
 *  0 = refused popup, button 2
 *  1 = refused popup, button 1
 *  2 = contribution page title
 *  3 = offline helper content
 *  4 = moderation popup, button 2
 *  5 = moderation popup, button 1
 *
 * @func invoke — rend le titre de page, l'aide hors ligne ou le libellé d'un bouton selon le type
 */
class ContributionContent(val type: Int) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (type) {
            2, 3 -> renderPage(scope as LazyItemScope, composer, changed)
            else -> renderTextButton(scope as ButtonContentScope, composer, changed)
        }
    }

    fun renderPage(lazyItem: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when masking changed with 0x51 leaves exactly 16 and the composer is
        // skipping: changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always
        // renders.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as DefaultComposer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Only types 2 and 3 reach here through invoke; type 2 shows the padded full-width title,
        // and any other type falls through to the offline helper message.
        when (type) {
            2 -> {
                val modifier = HorizontalAlignment.INSTANCE.padding(top = 24, bottom = 12).fillMaxWidth()
                TitleText(getStringResource(R.string.contribution_page_title, composer), modifier, composer, 48, 0)
            }
            else -> BitmapScaler.infoMessage(
                getStringResource(R.string.contribution_offline_helper_title, composer),
                getStringResource(R.string.contribution_offline_helper_subtitle, composer),
                null, null, null, composer, 0, 28
            )
        }
    }

    fun renderTextButton(scope: ButtonContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as DefaultComposer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Types 0 and 4 take the primary colour path, and every other type takes the second path.
        // The label falls back to the moderation button 1 text for any type not listed, so type 5
        // and unknown types share it.
        val primary = type == 0 || type == 4
        val labelRes = when (type) {
            0 -> R.string.contribution_popup_refused_button2
            1 -> R.string.contribution_popup_refused_button1
            4 -> R.string.contribution_popup_moderation_button2
            else -> R.string.contribution_popup_moderation_button1
        }
        val text = getStringResource(labelRes, composer)
        val composerImpl = composer as DefaultComposer
        // The primary branch ends this group after reading the colours and opens a new one with
        // key 1711981310, which the endGroup after the style read then closes. The other branch
        // passes that same key to textColorInGroup, so editing either branch must keep start and
        // end calls paired.
        composerImpl.startReplaceableGroup(-1750181571)
        val color = if (primary) {
            val colors = composerImpl.consume(ThemeColors.localColors) as ButtonColor
            composerImpl.endGroup(false)
            val textColor = colors.textColor()
            composerImpl.startReplaceableGroup(1711981310)
            textColor
        } else {
            ButtonColorDefaults.textColorInGroup(
                composerImpl, false, composerImpl.consume(ThemeColors.localColors) as ButtonColor, 1711981310
            )
        }
        val style = (composerImpl.consume(TypographyLocal.localTypography) as ButtonStyle).buttonLabel
        composerImpl.endGroup(false)
        Texts.text(
            text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 65530
        )
    }

    companion object {
        val refusedPrimaryButton = ContributionContent(0)
        val refusedSecondaryButton = ContributionContent(1)
        val contributionPageContent = ContributionContent(2)
        val offlineHelperContent = ContributionContent(3)
        val moderationPrimaryButton = ContributionContent(4)
        val moderationSecondaryButton = ContributionContent(5)
    }
}
