/*
 * Produces a value from the stored list according to _instanceCase. Case 0 gives a refresh event,
 * cases 1 and 2 give mapped display items, and any other case returns the list itself.
 */
package app.flow5

import androidx.paging.LoadStates
import app.items.DisplayItem
import app.items.ItemEntry
import app.mapping.ItemMapper
import app.paging.RefreshEvents
import app.source.SourceItem
import kotlin.jvm.internal.Lambda

class LazyListProvider(val _instanceCase: Int, val list: List<Any?>) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (_instanceCase){
            // Wraps the whole list as a single PageChunk with index 0.
            0 -> { return RefreshEvents.create(listOf(PageChunk(0, list)), 0, 0, LoadStates.d, null) }
            else -> { return invokeFun() }
        }
    }
    fun invokeFun(): List<Any?> {
        when (_instanceCase){
            // Case 1 converts each item with a null extra, while case 2 passes each entry's own
            // extra.
            1 -> { return list.map { ItemMapper.convert(it as SourceItem, null) as DisplayItem } }
            2 -> { return list.map { (it as ItemEntry).let { entry -> ItemMapper.convert(entry.item, entry.extra) as DisplayItem } } }
            else -> { return list }
        }
    }
}
