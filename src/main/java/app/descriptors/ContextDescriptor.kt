/*
 * Wraps another descriptor and forwards every element, annotation, kind, inline and nullability
 * query to it unchanged. Only the name differs: it adds the given class's simple name in angle
 * brackets. Equality requires both the same wrapped descriptor and the same class.
 */
package app.descriptors

import kotlin.reflect.KClass

internal class ContextDescriptor(
    original: BaseDescriptor,
    private val kClass: KClass<*>,
) : Descriptor {

    private val original: Descriptor = original

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): Descriptor =
        original.getElementDescriptor(index)

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override val kind: DescriptorBase
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override val isInline: Boolean
        get() = original.isInline

    override val isNullable: Boolean
        get() = original.isNullable

    /**
     * For a wrapped name "Route" and class Point this gives "Route<Point>". A class without a
     * simple name makes the template insert "null".
     */
    override val name: String = "${original.name}<${kClass.simpleName}>"

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun equals(other: Any?): Boolean {
        if (other !is ContextDescriptor) return false
        return original == other.original && kClass == other.kClass
    }

    override fun hashCode(): Int {
        // Mixes the class hash, weighted by 31, with the hash of the derived name.
        return 31 * kClass.hashCode() + name.hashCode()
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
