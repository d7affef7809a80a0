package app.ui.compose2

import kotlinx.collections.immutable.ImmutableList

/**
 * Maps an index to transform(items[index])
 *
 * @method invoke() — returns transform applied to the item at the given index
 */
class RideItemMapper(
    val transform: (Any?) -> Any?,
    items: ImmutableList<*>,
    val type: Int
) : (Int) -> Any? {

    val items: List<Any?> = items

    fun transformAt(i: Int): Any? {
        return this.transform(this.items[i])
    }

    /**
     * @param i index of the item (Int)
     */
    override fun invoke(i: Int): Any? {
        return transformAt(i)
    }
}
