/*
 * A clock snapshot whose four getters always return 0. The superclass constructor still reads the
 * real clocks, so direct access to the fields sees real values.
 */
package app.apm3;

public final class NoOpClockSnapshot extends ClockSnapshot {
  @Override
  public final long getElapsedMicros() {
    return 0;
  }

  @Override
  public final long getNanoTime() {
    return 0;
  }

  @Override
  public final long getWallTimeMicros() {
    return 0;
  }

  @Override
  public final long getWallTimeMillis() {
    return 0;
  }
}
