/*
 * Immutable pairing of a Uri with a boolean flag, both fixed at construction.
 */
package app.shared.utils;

import android.net.Uri;

public final class UriEntry {

    public final boolean enabled;
    public final Uri uri;

    public UriEntry(boolean enabled, Uri uri) {
        this.uri = uri;
        this.enabled = enabled;
    }
}
