/*
 * Reads the monotonic clock and the wall clock once, when the object is built, and derives
 * microsecond values from both readings. All four values are final.
 */
package app.apm3;

public class ClockSnapshot {
  public final long elapsedMicros;
  /**
   * Field initializers run before the constructor body, so both readings exist when the derived
   * values are computed.
   */
  public final long nanoTime = System.nanoTime();
  public final long wallTimeMicros;
  public final long wallTimeMillis = System.currentTimeMillis();

  public ClockSnapshot() {
    long factor = 1000;
    // Integer division truncates, so 5,000,123,456 ns becomes 5,000,123 µs.
    elapsedMicros = nanoTime / factor;
    wallTimeMicros = wallTimeMillis * factor;
  }

  public long getElapsedMicros() {
    return elapsedMicros;
  }

  public long getNanoTime() {
    return nanoTime;
  }

  public long getWallTimeMicros() {
    return wallTimeMicros;
  }

  public long getWallTimeMillis() {
    return wallTimeMillis;
  }
}
