package download3;

/**
 * Four states a route download record or progress update can report.
 */
public enum DownloadStatus {
    DOWNLOADING,
    DELETING,
    ERROR,
    DONE
}
