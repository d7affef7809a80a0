/*
 * Holds one File in a public final field, set once at construction.
 */
package app.logs;

import java.io.File;

public final class FileRef {
    public final File file;

    public FileRef(File file) {
        this.file = file;
    }
}
