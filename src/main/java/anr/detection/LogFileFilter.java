/*
 * Selects crash-trace files and directories by name, with the rule chosen by the integer mode
 * given at construction. Modes 0 and 1 match exact file names, mode 2 matches a directory named
 * "bg_anr", modes 3 to 5 match name suffixes, and any other mode matches the "-bl" suffix.
 */
package anr.detection;

import analytics.AppUtils;

import java.io.File;
import java.io.FileFilter;

import text.matching.StringExtKt;

public final class LogFileFilter implements FileFilter {
    public final int mode;

    public LogFileFilter(int mode) {
        this.mode = mode;
    }
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean z = false;
        switch (this.mode) {
            // Exact name equality: "trace-bl.txt" matches, but "old-trace-bl.txt" does not.
            case 0: return AppUtils.equalsNullable(file.getName(), "trace-bl.txt");
            case 1: return AppUtils.equalsNullable(file.getName(), "trace-vld.txt");
            case 2: 
                // Both conditions must hold, so a regular file named "bg_anr" is rejected.
                if (file.isDirectory() && AppUtils.equalsNullable(file.getName(), "bg_anr")) {
                    z = true;
                }
                return z;
            case 3: {
                String name = file.getName();
                AppUtils.requireNotNullWithMessage(name, "file.name");
                // The suffix must end the name: "a-sst" is accepted, "a-sst.txt" is not.
                return StringExtKt.endsWith(name, "-sst", false);
            }
            case 4: {
                String name = file.getName();
                AppUtils.requireNotNullWithMessage(name, "file.name");
                return StringExtKt.endsWith(name, "-vld", false);
            }
            case 5: {
                String name = file.getName();
                AppUtils.requireNotNullWithMessage(name, "file.name");
                return StringExtKt.endsWith(name, "-osd", false);
            }
            // Catches every mode other than 0 to 5, including negative values. For example, mode 9
            // accepts "x-bl".
            default: {
                String name = file.getName();
                AppUtils.requireNotNullWithMessage(name, "file.name");
                return StringExtKt.endsWith(name, "-bl", false);
            }
        }
    }
}
