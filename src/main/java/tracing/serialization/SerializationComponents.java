/*
 * Bundles the four collaborators that SpanSerializer reads while building each span event; the
 * constructor stores them as given without checks, so a null one only fails when the serializer
 * dereferences it.
 */
package tracing.serialization;

import provider.ConfigProvider;
import service.ServiceInfoProvider;
import time.TimeProvider;
import version.IVersionProvider;

/**
 * Simple holder for the dependencies involved in the serialization of spans.
 */
public final class SerializationComponents {

    /**
     * Its nanosecond offset is added to each span's start time.
     */
    public final TimeProvider clock;
    public final ConfigProvider tagSource;
    public final ServiceInfoProvider serviceInfo;
    public final IVersionProvider versionProvider;

    public SerializationComponents(TimeProvider clock, ConfigProvider tagSource, ServiceInfoProvider serviceInfo,
            IVersionProvider versionProvider) {
        this.clock = clock;
        this.tagSource = tagSource;
        this.serviceInfo = serviceInfo;
        this.versionProvider = versionProvider;
    }
}
