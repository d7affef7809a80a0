/*
 * Each invoke builds a new AnrChecker; instance is one shared provider.
 */
package providers

import app.anr.AnrChecker

class ReportProvider: Function0<Any> {
    override fun invoke(): Any = AnrChecker()

    companion object {
        val instance: ReportProvider = ReportProvider()
    }
}
