/*
 * Supplies whole-screen Compose content for navigation, chosen by an integer variant fixed at
 * construction, with one shared companion instance per variant. Variants 1 and 3 draw the same
 * full-size grey placeholder, 2 and 4 lay out a bottom sheet that starts collapsed or expanded, 5
 * shows the smoothing selection dialog, and 6 builds the main screen surface. The sheet and main
 * branches remember their state inside invoke, so it lasts only while that branch stays in
 * composition.
 */
package app.navigation5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.compose.content.ComposeLambdaHolder
import app.compose.utils.SurveyUtils
import app.navigation.cta.rememberCtaContent
import app.navigation.smoothing.NavigationSmoothingSelectionDialog
import app.ui.compose2.AppSurface
import app.ui.layout.ContentLayout

class NavigationScreenContent(private val variant: Int) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {}
            1 -> Spacer(Modifier.fillMaxSize().background(Color.Gray, RectangleShape))
            2 -> {
                // The same sheet state goes to both ContentLayout and the sheet content, so both
                // observe one collapsed or expanded value.
                val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
                ContentLayout(
                    sheetState = sheetState,
                    sheetContent = SheetPreviewContent(sheetState, 0),
                    content = SheetPreviewBackground.collapsed,
                )
            }
            3 -> Spacer(Modifier.fillMaxSize().background(Color.Gray, RectangleShape))
            4 -> {
                // Same layout as variant 2, differing only in the initial sheet value and the
                // content arguments.
                val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Expanded)
                ContentLayout(
                    sheetState = sheetState,
                    sheetContent = SheetPreviewContent(sheetState, 1),
                    content = SheetPreviewBackground.expanded,
                )
            }
            5 -> NavigationSmoothingSelectionDialog()
            else -> {
                // Every variant other than 0 to 5 reaches this branch, so 6 is the usual value but
                // not the only one that renders the main surface.
                val ctaContent = rememberCtaContent()
                val onTripResumed = SurveyUtils.rememberOnTripResumed()
                // The remembered CTA content and trip-resumed callback are handed to the holder
                // that builds the surface body.
                AppSurface(
                    modifier = Modifier.fillMaxSize(),
                    content = ComposeLambdaHolder(
                        13,
                        ctaContent,
                        onTripResumed,
                    ),
                )
            }
        }
    }

    companion object {
        @JvmField
        val empty = NavigationScreenContent(0)

        @JvmField
        val collapsedMapPlaceholder = NavigationScreenContent(1)

        @JvmField
        val collapsedSheet = NavigationScreenContent(2)

        @JvmField
        val expandedMapPlaceholder = NavigationScreenContent(3)

        @JvmField
        val expandedSheet = NavigationScreenContent(4)

        @JvmField
        val smoothingDialog = NavigationScreenContent(5)

        @JvmField
        val screenContent = NavigationScreenContent(6)
    }
}
