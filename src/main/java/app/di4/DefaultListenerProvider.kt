/*
 * Returns DefaultListener.INSTANCE on every call instead of building a new object.
 */
package app.di4

import app.json2.DefaultListener

internal object DefaultListenerProvider : () -> Any? {
    override fun invoke(): Any {
        return DefaultListener.INSTANCE
    }
}
