package app.flow3

import app.connection.ConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The creations list's role of DispatchingCollector (its case 17, BufferedFlow kind 17): each login
 * state of [upstream] becomes whether the user is connected (its NetState is ConnectionStatus).
 */
class LoggedInFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val net = ConnectionStatus.CONNECTED
        upstream.collect { value ->
            val downstream = collector
				val netState = value as ConnectionStatus
				downstream.emit(netState == net)
        }
    }
}
