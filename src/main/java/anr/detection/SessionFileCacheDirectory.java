/*
 * Exposes a directory derived from the current crash session directory through the
 * FileCacheDirectory interface. Every getFileDirectory call asks the parent for the current
 * session directory and maps it through one shared DiagnosticsHelper. The result therefore follows
 * session changes and is null when no session exists. deleteFileDir passes this object to
 * AppHelpers.clearCacheDirectory.
 */
package anr.detection;

import analytics.AppUtils;

import app.diagnostics2.DiagnosticsHelper;
import app.ui.util.AppHelpers;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;

public final class SessionFileCacheDirectory implements FileCacheDirectory {
    /**
     * One mapper shared by all instances; it is created once when the class loads.
     */
    public static final DiagnosticsHelper sessionDirMapper = new DiagnosticsHelper(4, 0);
    public final SessionCacheDirectory sessionDir;

    public SessionFileCacheDirectory(SessionCacheDirectory parentDir) {
        AppUtils.requireNonNullParameter(parentDir, "parentDir");
        this.sessionDir = parentDir;
    }

    @Override // com.instabug.commons.caching.FileCacheDirectory
    public final void deleteFileDir() {
        AppHelpers.clearCacheDirectory(this);
    }

    @Override // com.instabug.commons.caching.FileCacheDirectory
    public final File getFileDirectory() {
        File sessionDirectory = this.sessionDir.getCurrentSessionDirectory();
        // With no current session there is no directory, and callers receive null.
        if (sessionDirectory == null) {
            return null;
        }
        return sessionDirMapper.resolveDirectory(sessionDirectory);
    }
}
