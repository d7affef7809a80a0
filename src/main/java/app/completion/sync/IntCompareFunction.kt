/*
 * Shared ascending comparison of two ints, used as a function.
 */
package app.completion.sync

class IntCompareFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int = p1.compareTo(p2)

    companion object {
        val compareInstance = IntCompareFunction()
    }
}
