package app.explore

/**
 * An input of the explore machine. It describes itself for the machine's log, and, run against
 * the current map state, gives what the machine applies next (a flow of map-action lists).
 */
interface Effect {
    fun toText(state: Any): String

    suspend fun mapSuspending(state: Any): Any
}
