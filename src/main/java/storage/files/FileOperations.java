/*
 * Wraps file system operations on File objects. Deleting, renaming and writing each return a
 * boolean result.
 */
package storage.files;

import java.io.File;
import java.util.List;

public interface FileOperations {
    boolean deleteFile(File file);

    List list(File file);

    boolean renameFile(File file, File target);

    /**
     * The append flag chooses between adding data to the end and replacing the contents.
     */
    boolean writeBytes(File file, boolean append, byte[] data);
}
