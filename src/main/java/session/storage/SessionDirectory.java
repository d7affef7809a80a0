/*
 * Describes one session folder as parent/sessionId and derives the paths of its logs-cp.txt and
 * screenshots-cp.zip files without touching the disk.
 */
package session.storage;


import java.io.File;

public final class SessionDirectory {
    public final String sessionId;
    public final File parentDirectory;

    /**
     * sessionId becomes the folder name; listSpans passes folder names and NorlaVoOperation passes
     * session ids.
     */
    public SessionDirectory(File parentDirectory, String sessionUuid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionUuid, "sessionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentDirectory, "parent");
        this.sessionId = sessionUuid;
        this.parentDirectory = parentDirectory;
    }

    public final File getSessionDirectory() {
        return new File(this.parentDirectory, this.sessionId);
    }

    public final File getLogsFile() {
        return new File(getSessionDirectory(), "logs-cp.txt");
    }

    public final File getScreenshotsZip() {
        return new File(getSessionDirectory(), "screenshots-cp.zip");
    }
}
