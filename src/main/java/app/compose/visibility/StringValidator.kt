package app.compose.visibility

/** Accepts any value without side effects. */
class StringValidator(private val kind: Int) : (String) -> Unit {
    /**
     * The empty body lets every string, including an empty one, pass with no effect.
     */
    override fun invoke(value: String) {}
    companion object {
        val Zero = StringValidator(0)
        val One = StringValidator(1)
        val Two = StringValidator(2)
    }
}
