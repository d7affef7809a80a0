/*
 * Wraps a LoadResultCallback as a LoadListener whose function receives load results.
 */
package app.tiles;

import functions.UnaryFunction;

public final class ObserverCallback implements LoadListener {
    public final UnaryFunction callback;

    public ObserverCallback(LoadResultCallback callback) {
        this.callback = callback;
    }
}
