/*
 * Provides a three-argument function that ignores its arguments and returns null, and INSTANCE is
 * a shared copy built with arity 3.
 */
package app.select

import kotlin.jvm.internal.Lambda

public class NoOpSelectFunction(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return null
  }
  
  companion object {
    @JvmField
    public val INSTANCE: NoOpSelectFunction = NoOpSelectFunction(3)
  }
}
