/*
 * Immutable holder pairing a URL with a DurationRangeDtoSerializer and a label; the fields are
 * assigned as given, with no null checks.
 */
package app.download;

import serialization.DurationRangeDtoSerializer;

import java.net.URL;

public final class SourceDescriptor {
    public final URL url;
    public final DurationRangeDtoSerializer source;
    public final String label;

    public SourceDescriptor(URL url, DurationRangeDtoSerializer source, String label) {
        this.url = url;
        this.source = source;
        this.label = label;
    }
}
