package app.location2

import app.items.Item

/**
 * Emits the captured item to owner.items when invoked; emit may suspend.
 */
internal class ItemEmitter(
    private val owner: ItemFlows,
    private val value: Item,
) { suspend operator fun invoke() { owner.items.emit(value) } }
