/*
 * A shared zero-argument function that always returns null, typed as Any?.
 */
package app.nulls

class NullProvider : Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        val instance = NullProvider()
    }
}
