package app.navigation5

/**
 * Returns a fixed fraction whatever the input: `0.7f` for variant 0, `0.2f` otherwise.
 */
class FractionMapper(
    private val variant: Int,
) : (Number) -> Float {
    /**
     * The input is ignored; PARTIAL and MINIMAL both give 0.2f, as any non-zero variant does.
     */
    override fun invoke(value: Number): Float = if (variant == 0) 0.7f else 0.2f

    companion object {
        val FULL: FractionMapper = FractionMapper(0)
        val PARTIAL: FractionMapper = FractionMapper(1)
        val MINIMAL: FractionMapper = FractionMapper(2)
    }
}
