/*
 * Three connectivity states; UNKNOWN is first, with ordinal 0.
 */
package app.network3;

public enum ConnectivityState {
    UNKNOWN,
    ONLINE,
    OFFLINE;

    ConnectivityState() {
    }
}
