/*
 * Discards its PackErrorType argument; IGNORE is a shared instance for reuse.
 */
package app.offline

class IgnoreAction : (PackErrorType) -> Unit {
    override fun invoke(it: PackErrorType) {}
    companion object {
        val IGNORE = IgnoreAction()
    }
}
