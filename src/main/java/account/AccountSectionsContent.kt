/*
 * Holds three composable lambdas as object fields, so each one is built once and shared. The first
 * two draw a title and subtitle row with an external-link icon, one for deleting the account and
 * one for third-party access. The third draws the dual-action row.
 */
package account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torrodex.quechuafinder.R
import app.ui.util.AppHelpers
import painters.rememberImagePainter
import app.shared.utils.InstabugUiUtils
import app.logging.ViewUtils

// Composable content blocks that capture nothing and are shared as single instances
internal object AccountSectionsContent {
    val deleteAccountSection: @Composable () -> Unit = {
        AppHelpers.TitleSubtitleRow(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.profile_settings_myAccount_deleteAccount_title),
            subtitle = stringResource(R.string.profile_settings_myAccount_deleteAccount_subtitle),
            imageId = rememberImagePainter(ViewUtils.getExternalLinkIcon()),
        )
    }

    /**
     * Unlike deleteAccountSection, this row gets no fillMaxWidth modifier.
     */
    val thirdPartyAccessSection: @Composable () -> Unit = {
        AppHelpers.TitleSubtitleRow(
            title = stringResource(R.string.profile_settings_myAccount_thirdPartyAccess_title),
            subtitle = stringResource(R.string.profile_settings_myAccount_thirdPartyAccess_subtitle),
            imageId = rememberImagePainter(ViewUtils.getExternalLinkIcon()),
        )
    }

    /**
     * Both click handlers are empty, so tapping this row emits no AccountEvent, unlike the row
     * built in AccountScreenContent.
     */
    val scaffoldSection: @Composable () -> Unit = {
        InstabugUiUtils.DualActionRow(
            onRemoveAccountClicked = {},
            onThirdPartyAccessClicked = {},
        )
    }
}
