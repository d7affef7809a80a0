package anr.detection

internal class ThreadBlockBuilder {

    val threadBlockBuilder = StringBuilder()

    // A blank line closes the current thread block.
    suspend fun SequenceScope<String>.appendLine(line: String) {
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            // Cleared only after yielding, so the emitted block keeps every buffered line.
            threadBlockBuilder.clear()
        }
    }
}
