/*
 * Filters files by comparing each name with the currentFileName of a context object and accepts
 * names that differ. Kinds 0 and 1 read that field from a CrashReportManager, and any other kind
 * reads it from a NorlaVoDirectory.
 */
package app.crash3;

import session.storage.NorlaVoDirectory;

import analytics.AppUtils;

import java.io.File;
import java.io.FileFilter;

public final class CrashFileFilter implements FileFilter{

    public final int kind;
    /**
     * Holds either a CrashReportManager or a NorlaVoDirectory, and its type must fit the kind, or
     * the cast in accept fails with a ClassCastException.
     */
    public final Object context;

    public CrashFileFilter(int i, Object context) {
        this.kind = i;
        this.context=context;
    }


    // Accepts every file except the one currently in use by the owner.
    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                CrashReportManager crashReportManager = (CrashReportManager) this.context;
                AppUtils.requireNonNullParameter(crashReportManager, "$this_runCatching");
                return !AppUtils.equalsNullable(file.getName(), crashReportManager.currentFileName);

            // Kind 1 runs the same check as kind 0, and CrashDataLoader builds its filter with
            // this kind.
            case 1:
                CrashReportManager crashReportManager2 = (CrashReportManager) this.context;
                AppUtils.requireNonNullParameter(crashReportManager2, "$this_runCatching");
                return !AppUtils.equalsNullable(file.getName(), crashReportManager2.currentFileName);
            default:
                // The context object must match the kind; any other kind casts it to
                // NorlaVoDirectory.
                NorlaVoDirectory norlaVoDirectory = (NorlaVoDirectory) this.context;
                AppUtils.requireNonNullParameter(norlaVoDirectory, "this$0");
                return !AppUtils.equalsNullable(file.getName(),norlaVoDirectory.currentFileName);
        }
    }

}
