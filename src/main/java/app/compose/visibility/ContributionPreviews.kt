/*
 * Picks one of ten fixed preview compositions by an integer index. The companion object holds one
 * shared instance per index from 0 to 9, and renderPreview branches on that index. The previews
 * show an icon, favorite buttons built from ContributionPreviewData, labeled text inputs in
 * editable, filled and error states, and Surfaces filled with ContributionSurfaceContent slots.
 */
package app.compose.visibility

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.compose.content.FavoriteButton
import app.compose.utils.ComposeHelpers
import app.shared.utils.TextInputUi
import com.torrodex.quechuafinder.R
import route.SportType

class ContributionPreviews(private val previewIndex: Int) {
    companion object {
        val iconPreview = ContributionPreviews(0)
        val cyclingTypePreview = ContributionPreviews(1)
        val noTitlePreview = ContributionPreviews(2)
        val emptyPreview = ContributionPreviews(3)
        val titleEditPreview = ContributionPreviews(4)
        val editFieldSurfacePreview = ContributionPreviews(5)
        val longTitlePreview = ContributionPreviews(6)
        val filledFieldSurfacePreview = ContributionPreviews(7)
        val errorPreview = ContributionPreviews(8)
        val errorFieldSurfacePreview = ContributionPreviews(9)
    }

    @Composable
    fun renderPreview() {
        // Indices 0 to 8 each have their own branch. Any other value, whether 9, a negative number
        // or one past the list, falls to the else branch and renders the error-field surface.
        when (previewIndex) {
            0 -> Icon(
                ComposeHelpers.chevronDownIcon(),
                contentDescription = null,
            )
            1 -> FavoriteButton(
                sportType = SportType.CYCLING,
                isCurrentActivity = false,
                regionData = ContributionPreviewData.cyclingTypeState,
            )
            2 -> FavoriteButton(
                sportType = null,
                isCurrentActivity = false,
                regionData = ContributionPreviewData.noTitleState,
            )
            // Index 3 composes nothing, so emptyPreview draws an empty area.
            3 -> {}
            4 -> {
                // The title lives in remembered state and onValueChange writes back to it. This
                // makes it the only preview whose text changes as the user types.
                var title by remember { mutableStateOf("") }

                TextInputUi.LabeledTextInput(
                    label = stringResource(R.string.contribution_edit_field_title),
                    text = title,
                    isError = false,
                    height = 60,
                    duration = 10L,
                    onValueChange = { title = it },
                    maxLines = 2,
                )
            }
            5 -> Surface(
                content = ContributionSurfaceContent.emptyField,
            )
            // The text is a constant, so the field keeps showing the same title whatever the
            // change handler does.
            6 -> TextInputUi.LabeledTextInput(
                label = stringResource(R.string.contribution_edit_field_title),
                text = "A great Title !",
                isError = false,
                height = 60,
                duration = 10L,
                onValueChange = ContributionPreviewHandlers.emptyHandler,
                maxLines = 2,
            )
            7 -> Surface(
                content = ContributionSurfaceContent.filledField,
            )
            // The error flag and the short sample text together show the field in its error state.
            8 -> TextInputUi.LabeledTextInput(
                label = stringResource(R.string.contribution_edit_field_title),
                text = "too small",
                isError = true,
                height = 60,
                duration = 10L,
                onValueChange = ContributionPreviewHandlers.errorHandler,
                maxLines = 2,
            )
            else -> Surface(
                content = ContributionSurfaceContent.errorField,
            )
        }
    }
}
