/*
 * Loads crash data for a CrashReportManager as a Callable, where kind picks the job. Kind 0
 * extracts metadata for the manager's current file from its current directory. Any other kind
 * lists the crash files in the manager's file directory, leaving out the current file, and turns
 * them into a list through CrashReportManager.fromFiles. Both jobs read the manager's
 * currentFileName, so the result depends on that field at the moment call runs.
 */
package app.crash3;

import result.ErrorResult;

import collect.ReadMessage;
import collect.EmptyItems;

import analytics.AppUtils;
import app.logging.ViewUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.concurrent.Callable;

public final class CrashDataLoader implements Callable {

    /**
     * Selects the job in call: 0 gives metadata for the current file, and any other value gives
     * the list of crash files.
     */
    public final int kind;
    public final CrashReportManager owner;

    public CrashDataLoader(CrashReportManager crashReportManager, int i) {
        this.kind = i;
        this.owner = crashReportManager;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        CrashReportManager crashReportManager = this.owner;
        switch (i) {
            case 0:
                AppUtils.requireNonNullParameter(crashReportManager, "this$0");
                String str = crashReportManager.currentFileName;
                // A missing file name or a missing directory ends this job with null rather than
                // with an error.
                if (str == null) {
                    return null;
                }
                File file = (File) crashReportManager.currentDirectory.getValue();
                return file != null ? CrashReportManager.metaDataExtractor.extract(file, str) : null;
            default:
                AppUtils.requireNonNullParameter(crashReportManager, "this$0");
                Object wrapFailure;
                try {
                    File fileDirectory = crashReportManager.getFileDirectory();
                    // A directory that does not exist is handled like a missing one, so the result
                    // is the empty list, not a failure.
                    if (fileDirectory != null && !fileDirectory.exists()) {
                        fileDirectory = null;
                    }
                    wrapFailure = null;
                    if (fileDirectory != null) {
                        // Kind 1 of CrashFileFilter rejects the file named by currentFileName, so
                        // the file still in use is left out of the list.
                        FileFilter crashFileFilter = new CrashFileFilter(1, crashReportManager);
                        File[] listFiles = fileDirectory.listFiles(crashFileFilter);
                        wrapFailure = listFiles != null ? CrashReportManager.fromFiles(ReadMessage.toList(listFiles)) : null;
                    }
                } catch (Throwable th) {
                    // Anything thrown while listing or converting is caught here, so errors from
                    // this block do not escape call.
                    wrapFailure = ViewUtils.wrapFailure(th);
                }
                // A failed lookup yields an empty list.
                List list = (List) (wrapFailure instanceof ErrorResult ? null : wrapFailure);
                return list == null ? EmptyItems.INSTANCE : list;
        }
    }

}
