package validation

/**
 * Accepts a person's name: letters of any script, with single spaces, hyphens, apostrophes or
 * dots between them (for example "Jean-Luc", "O'Neill", "J. R."). Digits and other symbols are
 * refused.
 */
class FullNameValidator {

    fun isValid(name: String): Boolean = name.isNotBlank() && NAME.matches(name.trim())

    companion object {
        private val NAME = Regex("^\\p{L}[\\p{L}\\p{M}]*(?:[ '’.-]+\\p{L}[\\p{L}\\p{M}]*)*\\.?$")

        @JvmField
        val instance = FullNameValidator()
    }
}
