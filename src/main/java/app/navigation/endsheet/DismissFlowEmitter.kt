package app.navigation.endsheet

import app.anr2.AnrReportFactory
import p80.i_2

class DismissFlowEmitter(private val store: AnrReportFactory) {
    suspend operator fun invoke(value: i_2<Boolean>) {
        // Every call emits false, and it suspends for as long as emit does.
        value.emit(false)
    }
}
