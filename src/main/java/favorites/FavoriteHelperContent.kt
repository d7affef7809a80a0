package favorites

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import androidx.compose.ui.Modifier
import provider.InfoMessage
import app.utils.SharedUtils.Companion.getStringResource
import app.ui5.TitleText

/** Items shown around the favorites list. */
object FavoriteHelperContent {
    /** Page title shown above the favorites. */
    val header: @Composable LazyItemScope.() -> Unit = {
        val modifier = (
            Modifier.padding(
                start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 12.dp,
            )
        ).fillMaxWidth()
        TitleText(
            getStringResource(R.string.favorite_page_title),
            modifier,
        )
    }

    /** Hint shown while offline. */
    val offlineHelper: @Composable LazyItemScope.() -> Unit = {
        InfoMessage(
            getStringResource(R.string.favorite_offline_helper_title),
            getStringResource(R.string.favorite_offline_helper_subtitle),
        )
    }
}
