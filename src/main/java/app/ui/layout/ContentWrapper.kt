/*
 * Captures all arguments of one of two elevation profile composables and calls that composable
 * again on a given Composer. This lets the same call be replayed from a (Composer, Int) -> Unit.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import collections.PhotoUriList
import androidx.compose.runtime.Composer
import app.ui5.UiHelpersKt

/**
 * Renders [ElevationProfileScreenKt.showElevationProfile] (variant 0) or
 * [ElevationProfileScreenKt.elevationProfileContent] again with the captured arguments.
 */
class ContentWrapper(
    private val label: String,
    private val firstValue: Int,
    private val secondValue: Int,
    private val items: PhotoUriList,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    fun renderContent(composer: Composer, changed: Int) {
        // Any variant other than 0 renders elevationProfileContent.
        when (variant) {
            // The changed argument plays no part here; the flags always come from changedFlags or
            // 1, so a captured 6 reaches updateChangedFlags as 7, while defaultFlags is passed
            // unchanged.
            0 -> ElevationProfileScreenKt.showElevationProfile(label, firstValue, secondValue, items, onFirstAction, onSecondAction, modifier, composer, UiHelpersKt.updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> ElevationProfileScreenKt.elevationProfileContent(label, firstValue, secondValue, items, onFirstAction, onSecondAction, modifier, composer, UiHelpersKt.updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
