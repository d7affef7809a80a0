/*
 * Stores one screenshot event in two steps. First the event is recorded through the session log
 * writer. Then, if limits are enabled, capture is on and both the aggregate and per-session
 * screenshot budgets allow it, the bitmap is written on the directory executor. The caller blocks
 * on get() until that write finishes, and the returned size is added to
 * StorageLimits.screenshotBytes.
 */
package session.storage;

import app.compression.BitmapCompressor;
import app.debug.DebugLog;
import app.executor.NamedExecutorService;
import app.executor.OrderedExecutor;
import app.norlavo.settings.NorlaVoConfig;
import com.instabug.bug.BugReporter;
import events.ScreenshotEvent;

import java.util.concurrent.ExecutionException;

public final class ScreenshotStorer {

    public final BugReporter bugReporter;
    public final NorlaVoDirectory norlaVoDirectory;
    public final BitmapCompressor compressor;
    public final NamedExecutorService executor;
    public final StorageLimits storageLimits;
    public final LogFilter norlaVoStore;

    public ScreenshotStorer(SessionLogWriter norlaVoStore, BugReporter bugReporter, NorlaVoDirectory norlaVoDirectory, BitmapCompressor compressor, OrderedExecutor executor, StorageLimits loggingController) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(norlaVoStore, "norlaVoStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(norlaVoDirectory, "norlaVoDirectory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        this.norlaVoStore = norlaVoStore;
        this.bugReporter = bugReporter;
        this.norlaVoDirectory = norlaVoDirectory;
        this.compressor = compressor;
        this.executor = executor;
        this.storageLimits = loggingController;
    }

    /**
     * Returns early, without writing the image, when the log writer rejects the event, limits are
     * disabled, capture is off, the aggregate limit is reached, or the screenshot budget is used
     * up. Waiting on the write can throw InterruptedException or ExecutionException.
     */
    public static final void storeScreenshot(ScreenshotStorer storer, ScreenshotEvent screenshot)
            throws InterruptedException, ExecutionException {
        SessionLogWriter norlaVoStore = (SessionLogWriter) storer.norlaVoStore;
        norlaVoStore.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshot, "log");
        // The event is stored as a log entry first; only an accepted event goes on to the image
        // write.
        boolean storedSession = norlaVoStore.storeLog(screenshot);
        if (!storedSession) return;

        StorageLimits limitsController = storer.storageLimits;
        limitsController.getClass();
        String key = "SCREENSHOT";
        // While limits are disabled the image is never written, even though the log entry was
        // stored.
        if (limitsController.enabled && kotlin.jvm.internal.Intrinsics.areEqual(key, key)) {
            NorlaVoConfig config = (NorlaVoConfig) limitsController.configurations;
            if (!(config.shouldCaptureScreenshots() && !limitsController.isAggregateLimitReached())) return;
            // The check uses the total before this write, so the stored total can pass the cap by
            // up to one screenshot. With a cap of 2.0 MB the threshold is ceil(2 × 1024 × 1024) =
            // 2,097,152 bytes.
            long currentScreenshotSize = limitsController.screenshotBytes;
            float maxSizeMb = ((Number) config.maxScreenshotsSizePerSession.getValue(config, NorlaVoConfig.PROPERTIES[13])).floatValue();
            float bytesPerUnit = 1024L;
            // Limit is configured in megabytes, compared against bytes
            boolean shouldBlock = currentScreenshotSize >= (long) (float) Math.ceil(maxSizeMb * bytesPerUnit * bytesPerUnit);
            if (shouldBlock) {
                String message = "Screenshots storing blocked (Max screenshots/session size reached)";
                DebugLog.log(message, "IBG-SR");
            }
            if (shouldBlock) return;



            NorlaVoOperation norlaVoOperation = new NorlaVoOperation(screenshot, storer.compressor);
            NorlaVoDirectory norlaVoDirectory = storer.norlaVoDirectory;
            norlaVoDirectory.getClass();
            // Runs the kind 1 NorlaVoOperation on the directory executor under "SR-dir-exec" and
            // waits for it; its result is the written file's length.
            Long norlaVoFileSize = (Long) ((OrderedExecutor) norlaVoDirectory.executor)
                    .submitOrdered(
                            "SR-dir-exec",
                            new DirOperationTask("Failure while running operation on current dir", norlaVoDirectory, norlaVoOperation, 1)
                    )
                    .get();

            // A null result leaves the counter unchanged. Otherwise, for example, 1,500,000 +
            // 800,000 = 2,300,000 bytes, which blocks the next screenshot under a 2 MB cap.
            if (norlaVoFileSize != null) {
                limitsController.screenshotBytes = norlaVoFileSize + limitsController.screenshotBytes;
            }

        }
    }

}
