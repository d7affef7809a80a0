/*
 * A callable that does nothing. Its variant argument is ignored, so the three shared companion
 * instances behave exactly alike.
 */
package app.norlera

class NorleRaUnitAction(variant: Int) : () -> Unit {

    override fun invoke() {
        // Empty content
    }

    companion object {
        val actionInstance = NorleRaUnitAction(0)
        val actionInstanceOne = NorleRaUnitAction(1)
        val actionInstanceTwo = NorleRaUnitAction(2)
    }
}
