/*
 * Replaces every literal "$code" in a log message with the owner source's code, read again on each
 * call. For example, "failed: $code" with code 42 becomes "failed: 42".
 */
package app.logging2

class LogMessageFormatter(
    private val owner: LogOwner,
    type: Int
) : (String) -> String {
    private val type: Int

    init {
        this.type = type
    }

    fun prepareLogMessage(logMessage: String): String {
        // The backslash keeps "$code" as literal text, not a Kotlin string template.
        return logMessage.replace(
            "\$code",
            owner.source.getCode().toString()
        )
    }

    override fun invoke(logMessage: String): String {
        when (type) {
            0 -> {
                return prepareLogMessage(logMessage)
            }

            else -> {
                return prepareLogMessage(logMessage)
            }
        }
    }
}
