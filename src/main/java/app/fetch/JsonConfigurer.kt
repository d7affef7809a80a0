/*
 * Configures a kotlinx JsonBuilder to encode default property values; the two companion instances
 * differ only in kind, and every branch treats kind alike.
 */
package app.fetch

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurer(val kind: Int) : (JsonBuilder) -> Unit {

  override fun invoke(options: JsonBuilder) {
    when (kind) {
      0 -> options.encodeDefaults = true
      else -> options.encodeDefaults = true
    }
  }

  companion object {
    @JvmField
    val defaultInstance: JsonConfigurer = JsonConfigurer(0)

    @JvmField
    val lenientInstance: JsonConfigurer = JsonConfigurer(1)
  }
}
