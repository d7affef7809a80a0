/*
 * Chooses the on-disk log file outside the main process. prepareBelveTor resolves the context from
 * a weak reference. When the process is not the main one and the cached config level is nonzero,
 * it stores the internal logs directory and the file to use. getLatestLogFile first calls
 * deleteOldestFile once when the directory size reaches the configured maximum. It then reuses the
 * newest file if it was written today, or creates a new one.
 */
package app.belvetor;

import android.content.Context;
import android.text.format.DateUtils;

import app.compose.visibility.ComposeHelpers;
import app.create.support.AppUtils;
import app.hiking.ui.CallKitHelper;
import app.logging.ViewUtils;
import app.settings.ConfigCache;
import app.shared.utils.Storage;
import app.ui.util.CoreUtilsKt;
import app.util5.ConfigData;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class LogFilesManager {
    public File logDir;

    public File latestFile;
    public WeakReference contextRef;



    public final void prepareBelveTor() {
        try {
            // keeps IOException catchable for callees that throw it undeclared
            if (false) {
                throw (IOException) null;
            }
            // A cleared reference or a missing context leaves logDir and latestFile unchanged.
            WeakReference weakReference = this.contextRef;
            if (weakReference != null) {
                Context context = (Context) weakReference.get();
                if (context != null) {
                    ConfigData errorData = ConfigCache.getInstance().config;
                    if (!CallKitHelper.isMainProcess(context) && errorData != null && errorData.level != 0) {
                        File internalLogsDir = Storage.getInternalLogsDir(context);
                        this.logDir = internalLogsDir;
                        this.latestFile = getLatestLogFile(internalLogsDir);
                    }
                }
            }
        } catch (IOException unused) {
            ViewUtils.logError("IBG-Core", "Error while preparing disk logs");
        }
    }

    public static File getLatestLogFile(File logsDir) {
        ConfigData config = ConfigCache.getInstance().config;
        // Without a cached config the size cap falls back to 20000; deleteOldestFile runs at most
        // once per call.
        long maxLimit = config == null ? 20000L : config.maxSize;
        if (CoreUtilsKt.getDirectorySize(logsDir) >= maxLimit) {
            ComposeHelpers.deleteOldestFile(logsDir);
        }
        File[] listFiles = logsDir.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            ArrayList mutableList = AppUtils.mutableListOfItems(Arrays.copyOf(listFiles, listFiles.length));
            CoreUtilsKt.sortSafely(mutableList);
            // the newest file is reused only when it was written today
            File logFile = (File) mutableList.get(AppUtils.lastIndex(mutableList));
            if (logFile != null && DateUtils.isToday(ComposeHelpers.fileTimestamp(logFile))) {
                return (File) mutableList.get(AppUtils.lastIndex(mutableList));
            }
        }
        // Reached for an empty directory, when listFiles returns null, and when the newest file
        // dates from an earlier day.
        return ComposeHelpers.createLogFile(logsDir);
    }
}
