/*
 * A single shared function that takes a SerializerScope and does nothing.
 */
package app.descriptors

internal object EmptyLambda : (SerializerScope) -> Unit {
    override fun invoke(scope: SerializerScope) = Unit
}
