/*
 * Holds one ApmReportHelper, set at construction and never replaced.
 */
package app.wrapper;

import app.apm.ApmReportHelper;

public final class WrappedBridge
{
    public final ApmReportHelper bridge;

    public WrappedBridge(ApmReportHelper apmreporthelper)
    {
        bridge = apmreporthelper;
    }

}
