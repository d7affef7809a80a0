package download3;

/**
 * Two download kinds, cache or persistent, stored on each download record.
 */
public enum DownloadType {
    CACHE,
    PERSISTENT
}
