/*
 * Holds a static table that a ReportType switch indexes by ordinal to get its case label.
 */
package incidents.session;

import reports.ReportType;

// Maps ReportType ordinals to switch case labels
public abstract class IncidentTypeSwitchMap {
    public static final int[] $SwitchMap$reports$ReportType;

    static {
        // Ordinals left unassigned stay 0, which matches no case label.
        int[] cases = new int[ReportType.values().length];
        cases[1] = 1;
        cases[2] = 2;
        cases[6] = 3;
        $SwitchMap$reports$ReportType = cases;
    }
}
