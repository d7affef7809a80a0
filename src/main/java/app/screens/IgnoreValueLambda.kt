/*
 * Fails on any non-Number input, including null; otherwise returns null.
 */
package app.screens

object IgnoreValueLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (value as Number).toInt()
        return null
    }
}
