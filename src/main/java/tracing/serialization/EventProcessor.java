package tracing.serialization;

import event.SpanEvent;

import mapping.EventMapper;
import mapping.SpanEventMapper;

/**
 * An {@link EventMapper} that returns span events unchanged.
 */
public final class EventProcessor implements EventMapper<SpanEvent> {

    public final SpanEventMapper delegate;

    public EventProcessor(SpanEventMapper delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate is only checked for presence and never called, so the event is never changed or
     * replaced.
     */
    @Override
    public SpanEvent map(SpanEvent event) {
        // Fails with a NullPointerException when no delegate is set.
        delegate.getClass();
        return event;
    }
}
