/*
 * String callback that ignores its argument; invoking it has no effect.
 */
package app.search.callbacks

class StringItemConsumer : ((String) -> Unit) {
    override fun invoke(it: String) {
    }
}
