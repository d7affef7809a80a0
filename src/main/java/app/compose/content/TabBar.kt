package app.compose.content

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** One tab of the bottom bar: its icon and label, whether it is the shown tab, and its click. */
class TabBarItem(
    @JvmField val selected: Boolean,
    @JvmField val icon: Painter,
    @JvmField val label: String,
    @JvmField val onClick: () -> Any?,
)

/** The bottom tab bar: one item a tab, in the order given. */
@Composable
fun TabBar(items: List<TabBarItem>, modifier: Modifier = Modifier) {
    BottomNavigation(modifier) {
        for (item in items) {
            BottomNavigationItem(
                selected = item.selected,
                onClick = { item.onClick() },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(item.label) },
            )
        }
    }
}
