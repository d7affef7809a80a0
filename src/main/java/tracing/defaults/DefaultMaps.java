package tracing.defaults;

import common.ErrorSource;

import java.util.Map;

/**
 * Holds default maps, all set to the same shared instance.
 */
public final class DefaultMaps {

    public final Map tags;
    public final Map metrics;
    public final Map attributes;
    public final Map labels;
    public final Map baggage;

    /**
     * All five fields end up holding the single ErrorSource.INSTANCE object, so they are aliases:
     * anything done to the map through one field is seen through every other.
     */
    public DefaultMaps() {
        ErrorSource source = ErrorSource.INSTANCE;
        this.tags = source;
        this.metrics = this.tags;
        this.attributes = this.metrics;
        this.labels = this.attributes;
        this.baggage = this.labels;
    }
}
