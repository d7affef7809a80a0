/*
 * LocationItem callback that ignores its argument and does nothing.
 */
package app.search.callbacks

class ObjectItemLambda : ((LocationItem) -> Unit) {
    override fun invoke(it: LocationItem) {
    }
}
