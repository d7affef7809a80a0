package app.ui.screens2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrodex.quechuafinder.R

/**
 * The "show activity" button of the profile's activity sheet: the role of index 12 of the merged
 * ContentLambda (a padded text in the theme's action colour, clickable), in plain form: its
 * TextWithPadding and LocalColors stand nowhere.
 */
@Composable
fun ShowActivityButton(action: () -> Unit) {
    TextButton(onClick = action) {
        Text(stringResource(R.string.profile_home_activity_actions_showActivity))
    }
}
