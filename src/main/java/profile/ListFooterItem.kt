/*
 * Composable footer for a lazy list, picked by an integer code: 0 shows a loading indicator, 1 an
 * end-of-list marker, 2 an empty-list message, 3 a refresh error text, and any other value an
 * append error text.
 */
package profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.EmptyListMessage
import ui.components.EndOfList
import ui.components.LoadingOval

class ListFooterItem(private val type: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (type) {
            0     -> LoadingOval(Modifier.padding(top = 40.dp, bottom = 8.dp))
            1     -> EndOfList()
            2     -> EmptyListMessage(Modifier.fillMaxWidth().padding(top = 40.dp))
            3     -> Text("Refresh Error")
            else  -> Text("Append Error")
        }
    }

}
