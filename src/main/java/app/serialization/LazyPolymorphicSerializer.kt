/*
 * Serializes an open polymorphic hierarchy rooted at baseClass, building its descriptor only when
 * it is first read. The descriptor has two elements: a "type" string naming the concrete subclass,
 * and a contextual "value" holding the subclass data. Lookup of concrete subclasses is left to the
 * inherited AbstractPolymorphicSerializer logic.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class LazyPolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
  private val annotations: List<Annotation> = emptyList()
  /**
   * PUBLICATION mode lets threads that race on the first read each build a descriptor, but only
   * the first result is kept, so later reads all see the same instance.
   */
  private val lazyDescriptor: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
    buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
      element("type", String.serializer().descriptor)
      element(
        "value",
        buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL),
      )
      // The annotations list is always empty, so the descriptor carries no annotations.
      annotations = this@LazyPolymorphicSerializer.annotations
    }
  }

  /**
   * Reading descriptor triggers the lazy build above on first access.
   */
  override val descriptor: SerialDescriptor get() = lazyDescriptor.value

  override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
