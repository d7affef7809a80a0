/*
 * Zero-argument factory that returns a new JsonToMapConverter on every call.
 */
package app.di4

import app.json2.JsonToMapConverter

internal object JsonToMapConverterProvider : () -> Any? {
    override fun invoke(): Any {
        return JsonToMapConverter()
    }
}
