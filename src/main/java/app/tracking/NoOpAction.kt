/*
 * Holds one shared no-argument action that does nothing when invoked.
 */
package app.tracking

object NoOpAction {
    val NO_OP_ACTION: () -> Unit = {}
}
