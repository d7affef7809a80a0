/*
 * Keeps every key-value entry except those keyed activity_name.
 */
package app.instabug

import app.util5.KeyValue

object ActivityNameFilter : (KeyValue) -> Boolean {
    override fun invoke(entry: KeyValue): Boolean = entry.key != "activity_name"
}
