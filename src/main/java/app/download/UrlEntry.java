/*
 * Immutable value grouping an index, a URL and a long lastModified, stored exactly as passed to
 * the constructor.
 */
package app.download;

import java.net.URL;

public final class UrlEntry {
    public final int index;
    public final URL url;
    public final long lastModified;

    public UrlEntry(int index, URL url, long lastModified) {
        this.index = index;
        this.url = url;
        this.lastModified = lastModified;
    }
}
