package datastore

/**
 * The transform a Step runs: it queues every interceptor into the shared list, which the caller
 * runs once the step has returned.
 */
class ListCollector(
    private val interceptors: List<suspend () -> Unit>,
    private val queued: ArrayList<suspend () -> Unit>,
    private val parent: Any?
) {
    fun collect() {
        queued.addAll(interceptors)
    }
}
