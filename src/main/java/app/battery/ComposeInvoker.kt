/*
 * Dispatches a recomposition to one of twenty-nine composables, kinds 0 to 28, or to a fallback.
 * All of them take the same arguments: adjusted changed flags, an index, the composer, a modifier
 * and one no-argument callback. An instance captures those values once. The runtime then calls
 * invoke with a composer, which hands over to render, where kind alone picks the target.
 * ComposeRouter follows the same pattern with two callbacks.
 */
package app.battery

import app.banners.BannerComposables
import app.cards.CardComposables
import app.common.CommonComposables
import app.compose.utils.ArrowButtons
import app.contribution.ContributionComposables
import app.create.support.AppUtils
import app.explore.ComposableLambdas
import app.gps.GpsSheets
import app.location.LocationComposables
import app.map.MapButtons
import app.modifier.Modifier2
import app.power.PowerSheets
import app.runtime.UiComposer
import app.settings.SettingsComposables
import app.shared.utils.InstabugUiUtils
import app.utils.SharedUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2

/**
 * Recomposes one of several composables taking a modifier and one callback, chosen by kind.
 */
class ComposeInvoker(
    val content: () -> Unit,
    val state: Modifier2,
    val changed: Int,
    val index: Int,
    val kind: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {

    /**
     * Takes the modifier before the callback and only reorders them into the primary constructor,
     * so both forms build identical instances.
     */
    constructor(
        state: Modifier2,
        content: () -> Unit,
        changed: Int,
        index: Int,
        kind: Int
    ) : this(content, state, changed, index, kind)

    /**
     * Entry point when the instance is used as a two-argument function; all work is delegated to
     * render, so the dispatch can also be called directly.
     */
    override fun invoke(composer: UiComposer, info: Int) {
        render(composer, info)
    }

    fun render(composer: UiComposer, info: Int) {
        // Branches differ only in the function called; each passes the changed flags first, then
        // index, composer, modifier and callback in the same order.
        when (kind) {
            // Worked example: changed = 4 becomes 4 or 1 = 5 before updateChangedFlags, while
            // changed = 5 stays 5 because its lowest bit is already set.
            0 -> { GpsSheets.HideSheetButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            // Kind 1 calls k_2.h with the same argument list as the named targets.
            1 -> { k_2.h(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            2 -> { ComposableLambdas.ActionButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            3 -> { ContributionComposables.ContributionEmptyState(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            4 -> { CommonComposables.LocationRequiredBackButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            5 -> { ContributionComposables.LogoutState(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            6 -> { SettingsComposables.CircleIconButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            7 -> { MapButtons.RecenterButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            8 -> { BannerComposables.BannerButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            9 -> { ArrowButtons.RightNavigationArrow(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            10 -> { ArrowButtons.LeftNavigationArrow(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            11 -> { PowerSheets.ExploreButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            12 -> { CardComposables.ClickableCard(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            13 -> { AppUtils.ColumnContainer(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            14 -> { SharedUtils.ProfileSettingsSection(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            15 -> { CommonComposables.GuestProfilePrompt(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            16 -> { InstabugUiUtils.MemberClubButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            17 -> { InstabugUiUtils.ErrorStateContent(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            18 -> { InstabugUiUtils.SurveyEmptyState(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            // Kinds 19, 20 and 21 reach three separate SettingsComposables actions with identical
            // arguments, so only kind decides which one runs.
            19 -> { SettingsComposables.showActionOne(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            20 -> { SettingsComposables.showActionTwo(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            21 -> { SettingsComposables.showActionThree(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            22 -> { SettingsComposables.SportSelectorBar(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            23 -> { SettingsComposables.DisconnectButton(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            24 -> { SettingsComposables.SportSelectorTile(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            25 -> { SettingsComposables.SettingsRow(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            26 -> { SettingsComposables.SettingsTopBar(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            27 -> { SettingsComposables.SettingsScreen(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            // Kind 28 is the last explicit case; any other value, such as 29 or -1, falls to the
            // else branch and shows LocationPermissionRequestPopUp, so no kind is rejected.
            28 -> { SettingsComposables.clickableBox(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
            else -> { LocationComposables.LocationPermissionRequestPopUp(CommonComposables.updateChangedFlags(changed or 1), index, composer, state, content) }
        }
    }
}
