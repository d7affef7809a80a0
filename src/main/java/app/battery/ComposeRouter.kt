/*
 * Dispatches a recomposition to one of eighteen composables, kinds 0 to 17, or to a fallback. All
 * of them take adjusted changed flags, an index, the composer, a modifier held as header and two
 * no-argument callbacks. Instances capture these values once; invoke hands the composer to render,
 * which selects the target by kind.
 */
package app.battery

import app.banners.BannerComposables
import app.choices.ChoiceComposables
import app.common.CommonComposables
import app.compose.utils.ComposeHelpers
import app.create.support.AppUtils
import app.dialogs.DialogComposables
import app.explore.ComposableLambdas
import app.gps.GpsSheets
import app.modifier.Modifier2
import app.permissions.PermissionComposables
import app.power.PowerSheets
import app.prompts.PromptSheets
import app.rows.RowComposables
import app.runtime.UiComposer
import app.shared.utils.InstabugUiUtils
import com.google.crypto.tink.internal.u_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2

/**
 * Recomposes one of several composables taking a modifier and two callbacks, chosen by kind.
 */
class ComposeRouter(
    val header: Modifier2,
    val footer: () -> Unit,
    val state: () -> Unit,
    val changed: Int,
    val index: Int,
    val kind: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {

    /**
     * Takes the two callbacks first and the modifier third, then reorders them into the primary
     * constructor, so footer and state keep their roles whichever constructor is used.
     */
    constructor(
        footer: () -> Unit,
        state: () -> Unit,
        header: Modifier2,
        changed: Int,
        index: Int,
        kind: Int
    ) : this(header, footer, state, changed, index, kind)

    /**
     * Called by the runtime with a composer; delegates straight to render.
     */
    override fun invoke(composer: UiComposer, info: Int) {
        render(composer, info)
    }

    fun render(composer: UiComposer, info: Int) {
        // Each branch sets the lowest bit of changed before updateChangedFlags, so 6 becomes 7. It
        // then passes header, footer and state in that order, so the first callback always lands
        // in the footer slot.
        when (kind) {
            0 -> { PowerSheets.BatteryOptimizationBottomSheet(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            1 -> { PowerSheets.OptimizeSheet(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            2 -> { GpsSheets.GpsSettingsSheet(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            // Kinds 3, 4 and 10 call functions on k_2 with the same argument list as the named
            // targets.
            3 -> { k_2.i(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            4 -> { k_2.f(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            5 -> { AppUtils.ThanksContent(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            6 -> { PromptSheets.ActionPromptSheet(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            7 -> { InstabugUiUtils.EndTrackingButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            8 -> { DialogComposables.ConfirmationDialog(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            9 -> { DialogComposables.InformationDialog(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            10 -> { k_2.d(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            11 -> { BannerComposables.DismissibleBanner(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            12 -> { PermissionComposables.PermissionPrompt(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            13 -> { ChoiceComposables.ChoiceDialog(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            14 -> { RowComposables.DualActionRow(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            15 -> { ComposeHelpers.ConsentNewsletterContent(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            16 -> { PermissionComposables.PermissionRationale(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            // Kind 17 is the last explicit case; 18 or any negative kind falls through to u_2.f,
            // so no kind value is rejected.
            17 -> { ComposableLambdas.ActionSheet(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
            else -> { u_2.f(CommonComposables.updateChangedFlags(changed or 1), index, composer, header, footer, state) }
        }
    }
}
