package app.session.sync;

import java.util.List;

/**
 * Implementations return the sessions to pass on, which need not be the list they received.
 */
public interface SessionFilter {

    /**
     * Apply the filter to the sessions
     */
    List filter(List sessions);
}
