package reporting;

import app.callback.EventListener2;
import app.place.callback.PlaceListener;

import java.util.Set;

/**
 * The route-download reporters the DI root registers: the error reporters (invalid route file,
 * failed download) and the warning reporters.
 */
public final class ReporterRegistry {
    public final Set<PlaceListener> errorReporters;
    public final Set<EventListener2> warningReporters;

    public ReporterRegistry(Set<PlaceListener> errorReporters, Set<EventListener2> warningReporters) {
        this.errorReporters = errorReporters;
        this.warningReporters = warningReporters;
    }
}
