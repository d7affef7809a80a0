/*
 * Coordinates background time syncing. It holds fixed settings (server pools, minimum and maximum
 * wait, retry delay, timeout), keeps a status and a last-sync time in atomics, and owns a
 * single-thread executor. sync() first throws once the status is STOPPED, then returns early while
 * the status is SYNCING, and otherwise queues a TaskRunner that carries this service.
 */
package time.sync;

import background.tasks.TaskRunner;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class KronosService
{
	public final SyncConfig config;
	public final timing.DeviceClock clock;
	public final TimeSyncer syncer;
	public final com.instabug.survey.e_2 listener;
	public final List ntpPools;
	public final long minWaitMs;
	public final long maxWaitMs;
	public final long retryDelayMs;
	public final long timeoutMs;
	/**
	 * Holds a SyncStatus and starts as IDLE; the guards in ensureNotShutdown and sync only read
	 * it.
	 */
	public final AtomicReference state;
	public final AtomicLong lastSyncTime;
	public final ExecutorService executor;
	
	public KronosService(final SyncConfig config, final platform.AndroidDeviceClock clock, final TimeSyncer syncer, final com.instabug.survey.e_2 listener, final List ntpPools, final long minWaitMs, final long maxWaitMs, final long retryDelayMs, final long timeoutMs) {
		super();
		this.state = new AtomicReference(SyncStatus.IDLE);
		this.lastSyncTime = new AtomicLong(0L);
		this.config = config;
		this.clock = clock;
		this.syncer = syncer;
		this.listener = listener;
		this.ntpPools = ntpPools;
		this.minWaitMs = minWaitMs;
		this.maxWaitMs = maxWaitMs;
		this.retryDelayMs = retryDelayMs;
		this.timeoutMs = timeoutMs;
		// With a single worker thread, queued tasks run one at a time in submission order, on
		// threads named by KronosThreadFactory.
		this.executor = Executors.newSingleThreadExecutor(KronosThreadFactory.INSTANCE);
	}
	
	/**
	 * Throws IllegalStateException while the state is STOPPED; sync() calls it before anything
	 * else.
	 */
	public final void ensureNotShutdown() {
		if((SyncStatus)this.state.get() == SyncStatus.STOPPED) {
			throw new IllegalStateException("Service already shutdown");
		}
	}
	
	// Queues a sync on the executor unless one is already running.
	public final void sync() {
		this.ensureNotShutdown();
		if((SyncStatus)this.state.get() == SyncStatus.SYNCING) {
			return;
		}
		// The returned Future is discarded, so an exception thrown inside the task never reaches
		// the caller of sync().
		this.executor.submit(new TaskRunner(27, this));
	}
}
