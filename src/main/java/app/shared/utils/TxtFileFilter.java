/*
 * Accepts .txt file names that begin with a prefix. Mode 0 requires the literal text files: before
 * the prefix, while any other mode requires the bare prefix. The directory argument is never
 * consulted.
 */
package app.shared.utils;

import java.io.File;
import java.io.FilenameFilter;

public final class TxtFileFilter implements FilenameFilter {

    public final int mode;
    public final String prefix;

    public TxtFileFilter(String str, int type) {
        this.mode = type;
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        int currentMode = this.mode;
        String namePrefix = this.prefix;
        boolean matches = false;
        switch (currentMode) {
            case 0:
                // With the prefix log, files:log1.txt passes here and log1.txt does not. In the
                // default branch the reverse holds.
                if (str.startsWith("files:" + namePrefix) && str.endsWith(".txt")) {
                    matches = true;
                }
                return matches;
            default:
                if (str.startsWith(namePrefix) && str.endsWith(".txt")) {
                    matches = true;
                }
                return matches;
        }
    }
}
