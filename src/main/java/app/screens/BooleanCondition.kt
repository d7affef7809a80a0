/*
 * A layout condition that reads the shared ref on every check, so it always sees the entry stored
 * there last.
 */
package app.screens

import kotlin.jvm.internal.Ref
import ui.layout.Condition

class BooleanCondition(
    val owner: EntryMatcher,
    val ref: Ref.ObjectRef<MatchEntry>,
    val index: Int,
) : Condition {

    override fun isSatisfied(): Boolean {
        val entry = ref.element
        return owner.matches(entry, index)
    }
}
