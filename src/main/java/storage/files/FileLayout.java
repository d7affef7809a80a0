/*
 * Locates files: the root directory, a file by int index, and a file chosen for a given set.
 */
package storage.files;

import java.io.File;
import java.util.Set;

public interface FileLayout {
    File findFileFor(Set set);

    File getRootDir();

    File pathAt(int i);
}
