package app.calc

/**
 * The filter sheet's states derived from its expansion progression (0 collapsed .. 1 expanded):
 * kind 28 visible (any part shown), 29 expanded (fully open).
 */
class DerivedStateCalc(
    private val bottomSheetExpansionProgression: Function0<*>,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val progression = (bottomSheetExpansionProgression() as Number).toFloat()
        return when (kind) {
            28 -> progression > 0f
            else -> progression >= 1f
        }
    }
}
