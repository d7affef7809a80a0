/*
 * Immutable record of one sync: start and end times, an offset, and the clock the readings belong
 * to.
 */
package time.sync;

public final class SyncSnapshot
{
	public final long startTime;
	public final long endTime;
	public final long offset;
	public final timing.DeviceClock source;
	
	public SyncSnapshot(final long startTime, final long endTime, final long offset, final timing.DeviceClock source) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.offset = offset;
		this.source = source;
	}
}
