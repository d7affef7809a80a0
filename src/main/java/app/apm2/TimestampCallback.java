/*
 * Single-method callback that receives a wall-clock time in milliseconds.
 */
package app.apm2;

public interface TimestampCallback {
    void onTimeRecorded(long wallTimeMillis);
}
