/*
 * A two-argument composable lambda stores one target, one argument and two ints, and each call
 * routes them to one of twenty-four branches chosen by kind. For kinds 0 to 3, param is a value
 * (an index or a pixel size) and flags carries the change bits. From kind 4 on, param carries the
 * change bits, which are passed with bit 0 set through updateChangedFlags, and flags is handed on
 * unchanged as the last int. Only kinds 1 and 3 look at the changed argument, to skip when the
 * composer can.
 */
package app.scroll

import badge.BadgeModel

import badges.BadgeComposables

import banner.BannerModel

import cards.CardModel

import common.LazyUtils
import common.VectorComposables

import composeutil.ComposeUtils

import detail.DetailModel

import grid.GridComposables

import header.HeaderModel

import images.ImageComposables

import info.InfoModel

import kotlin.jvm.internal.Lambda

import layoututil.LayoutUtils

import lazylayout.LazyItemWrapper

import lists.ListModel

import androidx.compose.material.SnackbarHostState

import measure.MeasureDensityScope

import menu.MenuModel

import androidx.navigation.NavController

import navui.NavComposables

import pager.PagerItemProvider

import androidx.compose.ui.graphics.painter.Painter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import screens.ScreenComposables

import snackbar.SnackbarComposables

import summary.SummaryModel

import tiles.TileGridModel
import tiles.TileListModel
import tiles.TileModel

import onboarding.data.HorizontalAlignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.vector.VectorGroup

import widgets.Widgets

/**
 * Composable lambda whose content is chosen by [kind].
 */
class DispatchingLambda : Lambda<Unit>, (Composer, Int) -> Unit {

    /**
     * Any value outside 0 to 22 takes the last branch.
     */
    val kind: Int
    /**
     * Cast per branch to a provider, model, modifier, state, list or vector group, depending on
     * kind.
     */
    val target: Any?
    val param: Int
    /**
     * The second value handed to the branch; its type also depends on kind.
     */
    val argument: Any?
    val flags: Int

    /**
     * Both constructors set the same five fields and differ only in whether the Int param comes
     * before or after argument.
     */
    constructor(target: Any?, param: Int, argument: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.param = param
        this.argument = argument
        this.flags = flags
    }

    constructor(target: Any?, argument: Any?, param: Int, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.param = param
        this.flags = flags
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            // Renders item param with argument. The changed argument is ignored, and flags goes
            // out with bit 0 set.
            0 -> (target as ItemProvider).Item(param, argument, composer, ComposeUtils.updateChangedFlags(flags or 1))
            // The flags passed to Content are rebuilt from flags. Bits 7–9 move down to bits 1–3,
            // bits 1–3 move up to bits 7–9, and 0x40 is always set. For example, flags 6 gives
            // 0x180 | 0x40 = 448.
            1 -> {
                // Skips when the change bits masked with 0xb equal 2 and the composer is skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (target as LazyItemWrapper).Content(
                    param, argument, composer,
                    ((flags shr 6) and 0xe) or 0x40 or ((flags shl 6) and 0x380)
                )
            }
            // Works like kind 0, but for the pager's item provider.
            2 -> (target as PagerItemProvider).Item(param, argument, composer, ComposeUtils.updateChangedFlags(flags or 1))
            // param is a pixel size converted through the target's density. The content lambda
            // gets bits 10–12 of flags moved down by 6 (mask 0x70).
            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // param is converted to dp and passed as the bottom padding, with the other sides
                // at 0.
                val padding = androidx.compose.foundation.layout.PaddingValues(
                    bottom = (target as MeasureDensityScope).toDp(param)
                )
                (argument as (Any?, Any?, Any?) -> Any?).invoke(padding, composer, (flags shr 6) and 0x70)
            }
            // From this kind on, param holds the change bits and flags is the extra int passed
            // last. The vector group is drawn with the optional map taken from argument.
            4 -> VectorComposables.RenderVectorGroup(
                target as VectorGroup, argument as Map<Any?, Any?>?, composer,
                ComposeUtils.updateChangedFlags(param or 1), flags
            )

            5 -> Widgets.BannerSection(target as BannerModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            // Here target is the modifier and argument is the content lambda.
            6 -> Widgets.ContentContainer(
                target as Modifier, argument as (Any?, Any?, Any?) -> Any?, composer,
                ComposeUtils.updateChangedFlags(param or 1), flags
            )

            7 -> BadgeComposables.BadgeSection(target as BadgeModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            8 -> NavComposables.NavSection(target as NavController, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            // The header takes the modifier first and the model second.
            9 -> ScreenComposables.HeaderSection(target as Modifier, argument as HeaderModel, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            10 -> SnackbarComposables.SnackbarHost(target as SnackbarHostState, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)
            11 -> {
                val model = target as SummaryModel
                val modifier = argument as Modifier
                // SummarySection takes its ints and composer first and the model last, unlike its
                // neighbours.
                ScreenComposables.SummarySection(ComposeUtils.updateChangedFlags(param or 1), flags, composer, modifier, model)
            }

            12 -> ScreenComposables.DetailSection(target as DetailModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            13 -> ScreenComposables.InfoSection(target as InfoModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            14 -> ScreenComposables.TileSection(target as TileModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            15 -> Widgets.AlignedSpacer(target as HorizontalAlignment, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            16 -> ComposeUtils.TileListSection(target as TileListModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            17 -> GridComposables.TileGridSection(target as TileGridModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            18 -> ImageComposables.PainterImage(target as Painter, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            19 -> (target as CardModel).Content(argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            20 -> LazyUtils.ListSection(target as ListModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            21 -> LayoutUtils.MenuSection(target as MenuModel, argument as Modifier, composer, ComposeUtils.updateChangedFlags(param or 1), flags)

            // Kind 22 watches one permission state for the lifecycle event in argument. The else
            // branch does the same for a list of states.
            22 -> com.google.accompanist.permissions.PermissionLifecycleCheckerEffect(
                target as com.google.accompanist.permissions.MutablePermissionState,
                argument as androidx.lifecycle.Lifecycle.Event, composer, ComposeUtils.updateChangedFlags(param or 1), flags
            )
            else -> com.google.accompanist.permissions.PermissionsLifecycleCheckerEffect(
                target as List<Any?>, argument as androidx.lifecycle.Lifecycle.Event, composer,
                ComposeUtils.updateChangedFlags(param or 1), flags
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // All the work happens in renderContent, and changed is passed through unaltered.
        renderContent(composer, changed)
    }
}
