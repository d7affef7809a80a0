/*
 * Exposes one shared instance through INSTANCE; the class holds no state.
 */
package metrics.counters;

public final class CounterHolder {
    public static final CounterHolder INSTANCE = new CounterHolder();

    public CounterHolder() {
    }
}
