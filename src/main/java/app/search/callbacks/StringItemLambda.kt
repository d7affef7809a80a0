/*
 * String callback whose invoke ignores its argument and returns at once.
 */
package app.search.callbacks

class StringItemLambda : ((String) -> Unit) {
    override fun invoke(it: String) {
    }
}
