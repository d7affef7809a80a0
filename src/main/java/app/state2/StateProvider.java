/*
 * Supplies the TaskRegistry that implementations return from getSource.
 */
package app.state2;

import worker.TaskRegistry;

public interface StateProvider {

    TaskRegistry getSource();
}
