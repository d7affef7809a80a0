/*
 * Gates repro screenshot capture on whether any report type has the feature enabled. capture
 * forwards to the shared ScreenshotCapturer only when pendingItems is non-empty; otherwise it
 * fails the request through its BitmapListener. cleanUp deletes the screenshot directory once no
 * type is pending.
 */
package app.repro;

import analytics.AppUtils;
import androidx.fragment.app.b0_2;
import app.callbacks2.BitmapListener;
import app.callbacks2.CaptureCallback;
import app.callbacks2.ScreenshotCapturer;
import app.executor.OrderedExecutor;
import app.logging.ViewUtils;
import apm.network.ApmNetworkLogStore;
import features.FeatureKey;
import files.FileHelper;
import java.io.File;
import storage.DirectoryProvider;

public final class ScreenshotReproExecutor extends BaseReproExecutor implements CaptureCallback {

    public final CaptureCallback delegate;
    public final DirectoryProvider savingDirectory;

    public ScreenshotReproExecutor(DirectoryProvider savingDirectory, OrderedExecutor store) {
        // The base class passes this name to the ordered executor as the ordering key for register
        // and isAvailable.
        super(store, "repro-screenshots-exec");
        AppUtils.requireNonNullParameter(savingDirectory, "savingDirectory");

        delegate = ScreenshotCapturer.INSTANCE;
        this.savingDirectory = savingDirectory;
    }

    @Override
    public void capture(ApmNetworkLogStore nr) {
        if (hasPending()) {
            delegate.capture(nr);
        } else {
            ((BitmapListener) nr.dataSource)
            .onError(new b0_2("Repro screenshots capturing is disabled for all report types or feature not available", 8));
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return DurationRangeDtoSerializer.KEY;
    }

    @Override
    public void cleanUp() {
        if (!hasPending()) {
            try {
                // The cast requires the provider to be a BugReportController. A mismatch, like any
                // deletion failure, lands in the catch below.
                File file = ((BugReportController) savingDirectory).getDirectory();
                File mFile = null;
                if (file != null) {
                    if (file.exists()) {
                        mFile = file;
                    }
                }
                // Only an existing directory is deleted; a null or absent one is left alone.
                if (mFile != null) {
                    FileHelper.delete(file);

                }
            } catch (Throwable th) {
                // Failures are handed to wrapFailure instead of escaping cleanUp.
                ViewUtils.wrapFailure(th);
            }
        }
    }
}
