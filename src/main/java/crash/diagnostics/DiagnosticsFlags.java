/*
 * Key and default pairs: crash diagnostics availability defaults to true, the exit-info time
 * baseline to -1.
 */
package crash.diagnostics;

import kotlin.Pair;

public abstract class DiagnosticsFlags {
  public static final Pair crashDiagnosticsFlag =
      new Pair("is_crash_diagnostics_available", Boolean.TRUE);
  public static final Pair exitInfoTimeBaseline =
      new Pair("os_exit_info_time_baseline", -1L);
}
