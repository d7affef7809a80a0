/*
 * A File subclass naming a child under a parent directory.
 */
package session.storage;

import java.io.File;

public final class SessionFile extends File {
    public SessionFile(File parentDirectory, String file) {
        super(parentDirectory, file);
    }

}
