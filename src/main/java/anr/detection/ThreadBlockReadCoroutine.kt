package anr.detection

import java.io.InputStream

/**
 * Each line is buffered before the blank-line check, so every yielded block ends with its blank
 * line. The stream closes once reading ends.
 */
internal class ThreadBlockReadCoroutine(
    private val stream: InputStream,
    private val threadBlockBuilder: ThreadBlockBuilder
) {

    // Reads the lines between the DALVIK THREADS header and the end marker and emits them block by block.
    suspend operator fun SequenceScope<String>.invoke() =
        stream.bufferedReader().use { reader ->
            reader.lineSequence()
                .dropWhile(NotDalvikThreadsHeaderFilter)
                .takeWhile(NotEndMarkerFilter)
                .filterNot(DalvikThreadsHeaderMatcher)
                .onEach { threadBlockBuilder.threadBlockBuilder.appendLine(it) }
                .forEach { with(threadBlockBuilder) { appendLine(it) } }
        }
}
