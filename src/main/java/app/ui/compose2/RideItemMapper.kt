package app.ui.compose2

import immutable.FrozenList

/**
 * Maps an index to transform(items[index])
 *
 * @method invoke() — returns transform applied to the item at the given index
 */
class RideItemMapper(
    val transform: (Any?) -> Any?,
    items: FrozenList<*>,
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
