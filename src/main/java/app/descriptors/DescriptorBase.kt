/*
 * Sealed base whose string form is its subclass's simple name, and whose hash derives from that
 * name.
 */
package app.descriptors

internal sealed class DescriptorBase {
    final override fun hashCode() = this.toString().hashCode()

    final override fun toString() = this::class.simpleName!!
}
