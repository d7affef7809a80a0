package incidents.session;

import reports.ReportType;

// Maps ReportType ordinals to the case labels used when building incident payloads
public abstract class IncidentTypeSwitchMapHelper {
    /**
     * Ordinals 0 to 6 each map to cases 1 to 7, e.g. ordinal 0 gives case 4, "f".
     */
    public static final int[] $SwitchMap$reports$ReportType;

    static {
        int[] cases = new int[ReportType.values().length];
        cases[2] = 1;
        cases[3] = 2;
        cases[6] = 3;
        cases[0] = 4;
        cases[1] = 5;
        cases[5] = 6;
        cases[4] = 7;
        $SwitchMap$reports$ReportType = cases;
    }
}
