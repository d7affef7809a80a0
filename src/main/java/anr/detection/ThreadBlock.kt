/*
 * Parses one thread's block from a text thread dump. A regex on the quoted header line yields
 * name, priority, tid and state, which toJson writes out with the thread group. isMainThread
 * checks the name, and extractStacktrace collects "at" frames up to a limit. Failed matches are
 * swallowed, so missing fields are simply left out.
 */
package anr.detection

import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal class ThreadBlock(val threadBlock: String) {

    /**
     * For example, a header of "main" prio=5 tid=1 Native gives the groups main, 5, 1 and Native;
     * each call builds its own matcher.
     */
    private fun createAttrsMatcher() = """^"(.*)"(?: daemon)*(?: prio=(\d+))*(?: tid=(\d+))*(?: ([a-zA-Z]+))*(?: .*)*"""
        .toPattern()
        .matcher(threadBlock)

    private val attrsMatcher by lazy { createAttrsMatcher().apply { find() } }

    val isMainThread: Boolean
        get() = attrsMatcher.runCatching {
            // Case-insensitive substring test that returns false when the header did not match,
            // because group then throws.
            group(1)?.contains("main", true) ?: false
        }.getOrElse { false }

    fun toJson(): JSONObject {
        val result = JSONObject()
        with(result) {

            createAttrsMatcher().apply {

                find()
                runCatching {

                    group(1)?.also {
                        put("threadName", it)
                    }

                    // A non-numeric tid or priority is skipped rather than stored.
                    group(3)?.toLongOrNull()?.also {
                        put("threadId", it)
                    }

                    group(2)?.toIntOrNull()?.also {
                        put("threadPriority", it)
                    }

                    group(4)?.also {
                        put("threadState", it)
                    }
                }
            }

            val matcher = """group="(.*)"""".toPattern().matcher(threadBlock)

            matcher.find()
            runCatching {
                val threadGroup = matcher.group(1)?.let {
                    JSONObject().apply {
                        put("name", it)
                    }
                }

                // Runs only when the group pattern matched; otherwise group throws and the key
                // stays absent.
                put("threadGroup", threadGroup)
            }
        }
        return result
    }

    fun extractStacktrace(limit: Int = Int.MAX_VALUE, header: String? = null): Pair<String, Int> {

        val total = Ref.IntRef().apply {
            element = 0
        }

        val stacktraceBuilder = StringBuilder().apply {
            header?.also {
                append(it)
                append('\n')
            }
        }

        // Every frame is counted, only the first `limit` frames are appended.
        sequence {
            val matcher = """ {2}at (.*\((.*)\))""".toPattern().matcher(threadBlock)
            runCatching {
                while (matcher.find()) {
                    yield(
                        String.format("\t at %s\n", matcher.group(1)) to matcher.group(2)
                    )
                }
            }
        }.onEach { total.element++ }
            .filter { total.element <= limit }
            .forEach { stacktraceBuilder.append(it.first) }

        // For example, 5 frames with limit 3 append 3 frames and return 2 as the count left out;
        // with no overflow it returns 0.
        return stacktraceBuilder.toString() to ((total.element - limit).takeIf { it > 0 } ?: 0)
    }
}
