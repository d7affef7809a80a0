package searchbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The search field's decoration (TopBarContent's decoration box): the [placeholder] while the
 * [value] is empty, the field itself, then the suggestion [items] under it while a search is typed.
 * [changedFlags] are the search bar's change flags, kept as the field's caller passed them.
 */
class SearchFieldDecoration(
    val value: String,
    val items: List<*>,
    val placeholder: String,
    val changedFlags: Int,
) : (@Composable () -> Unit, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: @Composable () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                Box {
                    if (value.isEmpty()) {
                        Text(placeholder)
                    }
                    innerTextField()
                }
                if (value.isNotEmpty()) {
                    for (item in items) {
                        Text(item.toString())
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
