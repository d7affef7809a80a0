/*
 * Returns the fixed string "?" for any argument, null included.
 */
package app.formatting

object PlaceholderFormatter : (Any?) -> String? {
    override fun invoke(p1: Any?): String = "?"
}
