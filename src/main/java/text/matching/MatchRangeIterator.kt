/*
 * Splits text lazily into the ranges between matches found by the request's finder, ending with
 * the tail after the last match. hasNext or next computes one pending range on demand, and state
 * caches it. A positive limit caps how many ranges are produced.
 */
package text.matching

class MatchRangeIterator(private val input: MatchRequest) : Iterator<IntRange> {

    private var searchStart = input.start.coerceIn(0..input.text.length)

    private var nextStart: Int = searchStart

    private var currentRange: IntRange? = null

    private var matchCount: Int = 0

    private var state = -1 // -1 unknown, 0 done, 1 continue

    private fun computeNext() {
        // A negative nextStart means the tail range was already emitted.
        if (nextStart < 0) {
            state = 0
            currentRange = null
            return
        }

        // Example: limit 2 on "a,b,c" with a comma finder yields 0..0, then the remainder 2..4.
        if (input.limit > 0 && ++matchCount >= input.limit || nextStart > input.text.length) {
            state = 1
            currentRange = searchStart..input.text.lastIndex
            nextStart = -1
            return
        }

        val match = input.finder(input.text, nextStart)

        if (match == null) {
            state = 1
            currentRange = searchStart..input.text.lastIndex
            nextStart = -1
        } else {
            val (index, length) = match
            currentRange = searchStart until index

            searchStart = index + length
            // Increment by one if matched string is empty to ensure that the iterator progress
            nextStart = searchStart + if (length == 0) 1 else 0
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = currentRange as IntRange
        // Clean next to avoid keeping reference on yielded instance
        currentRange = null
        state = -1
        return result
    }
}
