/*
 * Filters report file names by a prefix, a suffix or an exact match, chosen by kind, for use with
 * File.list or File.listFiles.
 */
package app.report2;

import text.matching.StringExtKt;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter{
    public final int kind;
    public ReportFileFilter(int i) {
        this.kind=i;
    }


    // The kind selects which group of report file names is accepted.
    @Override
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return str != null ? StringExtKt.startsWith(str, "view_hierarchy_attachment", false) : false;
            case 1:
                return str != null ? StringExtKt.startsWith(str, "bug_", false) : false;
            case 2:
                // Unlike kinds 0 and 1, this kind and the default do not check for null, so a null
                // name throws a NullPointerException.
                return str.startsWith("files:") && str.endsWith(".txt") && !str.contains("non_fatal_state");
            default:
                return str.equals("session-replay");
        }
    }


}
