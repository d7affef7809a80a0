/*
 * Zero-argument factory that returns a new DataBundle on every call.
 */
package app.di4

import app.bundle.DataBundle

internal object DataBundleProvider : () -> Any? {
    override fun invoke(): Any {
        return DataBundle()
    }
}
