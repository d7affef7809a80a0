package datastore

/** One step of a store's start-up: it runs the collector while it holds the store's data. */
interface Step {
    suspend fun update(collector: ListCollector)
}
