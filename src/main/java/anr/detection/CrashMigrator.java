/*
 * Loads a previously saved crash report snapshot from disk. Given a report location,
 * readMigrationResult asks BugStorage for the current snapshot file and falls back to the older
 * one. It then reads a single Java-serialized object and returns it only if it is a ReportData.
 * Missing files, read errors and objects of other types all yield null. The instance fields hold
 * the cache directories and session store passed in at construction.
 */
package anr.detection;

import analytics.AppUtils;

import app.apm2.BugStorage;
import app.lifecycle.SessionStore;
import app.lifecycle.SessionStoreImpl;
import app.logging.ViewUtils;
import app.util5.ReportData;

import app.ui.util.CoreUtilsKt;

import com.instabug.commons.caching.SessionCacheDirectory;

import runtime.ErrorResult;

import screenshots.ReproScreenshotsDirectory;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

public final class CrashMigrator {
    public final SessionCacheDirectory crashesCacheDir;
    public final SessionStore sessionStore;
    public final ReproScreenshotsDirectory reproScreenshotsDir;

    public CrashMigrator(SessionCacheDirectory crashesCacheDir, SessionStoreImpl sessionStore, ReproScreenshotsDirectory reproScreenshotsDir) {
        AppUtils.requireNonNullParameter(crashesCacheDir, "crashesCacheDir");
        AppUtils.requireNonNullParameter(reproScreenshotsDir, "reproScreenshotsDir");
        this.crashesCacheDir = crashesCacheDir;
        this.sessionStore = sessionStore;
        this.reproScreenshotsDir = reproScreenshotsDir;
    }

    /**
     * Returns null in three cases: neither snapshot file exists, deserialization throws, or the
     * stored object is not a ReportData.
     */
    public static ReportData readMigrationResult(File file) {
        ReportData reportData = null;
        File snapshotFile = BugStorage.getSnapshotFile(file);
        if (!snapshotFile.exists()) {
            snapshotFile = null;
        }
        // Falls back to the older snapshot file when the current one is missing
        if (snapshotFile == null) {
            snapshotFile = BugStorage.getOldSnapshotFile(file);
            if (!snapshotFile.exists()) {
                snapshotFile = null;
            }
        }
        if (snapshotFile != null) {
            Object readResult;
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(snapshotFile));
                try {
                    Object readObject = objectInputStream.readObject();
                    // An object of another type becomes null here and not a failure, so the caller
                    // cannot tell it apart from a missing file.
                    readResult = readObject instanceof ReportData ? readObject : null;
                } catch (Throwable e) {
                    // Closes the stream with the pending exception attached before rethrowing, so
                    // the outer catch still turns the error into a wrapped failure.
                    CoreUtilsKt.closeWithSuppressed(objectInputStream, e);
                    throw e;
                }
                CoreUtilsKt.closeWithSuppressed(objectInputStream, null);
            } catch (Throwable e) {
                readResult = ViewUtils.wrapFailure(e);
            }
            // A wrapped failure is discarded and the method returns null; otherwise the value is
            // the ReportData or null.
            if (!(readResult instanceof ErrorResult)) {
                reportData = (ReportData) readResult;
            }
        }
        return reportData;
    }
}
