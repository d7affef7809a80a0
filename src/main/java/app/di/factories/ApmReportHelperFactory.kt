/*
 * Factory that builds a new ApmReportHelper with argument 27 on each call.
 */
package app.di.factories

import app.apm.ApmReportHelper

object ApmReportHelperFactory : () -> Any {

    override fun invoke(): ApmReportHelper =
        ApmReportHelper(27)
}
