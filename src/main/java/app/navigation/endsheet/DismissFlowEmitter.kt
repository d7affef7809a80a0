/*
 * Emits one false into whatever flow collector it is invoked with, suspending until the collector
 * takes it.
 */
package app.navigation.endsheet

import app.dispatch4.MultiRoleHandler
import kotlinx.coroutines.flow.FlowCollector

class DismissFlowEmitter(private val store: MultiRoleHandler) {
    suspend operator fun invoke(value: FlowCollector<Boolean>) {
        value.emit(false)
    }
}
