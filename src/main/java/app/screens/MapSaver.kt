/*
 * Saves a restored value as its values collection, or as null when that collection is empty.
 */
package app.screens

import app.saving.SaverScope

object MapSaver : (SaverScope, RestoredValue) -> Any? {

    override fun invoke(scope: SaverScope, value: RestoredValue): Any? {
        return value.values().takeIf { it.isNotEmpty() }
    }
}
