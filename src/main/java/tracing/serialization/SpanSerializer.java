/*
 * Turns a Span into a SpanEvent and then into a String, reading the clock offset, connectivity
 * config, service info and version from its SerializationComponents and merging the span's baggage
 * and tags into one metadata map. The built event goes through eventProcessor first and only then
 * to serializer, so a mapper that returns null skips serialization and makes serialize return
 * null. Each call builds fresh objects; only the final fields are shared between calls.
 */
package tracing.serialization;

import app.explore.ComposableLambdas;
import app.lorreren.DisclaimerTextLoader;

import build.BuildInfo;

import compose.ComposerHelpers;

import event.BaseTags;
import event.Config;
import event.Meta;
import event.Metrics;
import event.SdkInfo;
import event.SdkSource;
import event.ServiceContext;
import event.SpanEvent;
import event.Tags;

import info.Config2;
import info.IServiceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mapping.EventMapper;

import model.Span;

import org.json.JSONException;

import serializer.Serializer;

import version.IVersionProvider;

/**
 * A {@link Serializer} that maps spans to {@link SpanEvent}s and serializes them with an event serializer.
 */
public final class SpanSerializer implements Serializer<Span, String> {

    public final SerializationComponents components;
    public final EventMapper<SpanEvent> eventProcessor;
    public final Serializer<SpanEvent, String> serializer;

    public SpanSerializer(SerializationComponents components, EventProcessor eventProcessor,
            SpanEventSerializer serializer) {
        this.components = components;
        this.eventProcessor = eventProcessor;
        this.serializer = serializer;
    }

    /**
     * Serializes a span model as a span event.
     *
     * @param obj The model to serialize.
     * @return The serialized event, or {@code null} when the mapper returned no event.
     */
    @Override
    public String serialize(Span obj) throws JSONException {
        Span model = obj;

        // Never assigned, so it is the null returned at the end when the mapper drops the event.
        String hostname = null;
        // Read once per call and added to the start time below.
        long start = components.clock.getOffsetNanos();

        // The top-level flag below unboxes parentId, so a null parentId throws; a parentId of 0
        // gives 1L, and any other value, such as 42, gives null.
        Object dd = Metrics.Companion;
        // Spans without a parent get the top-level flag.
        Metrics metrics = new Metrics(
                model.context.parentId.longValue() == 0L ? Long.valueOf(1L) : null,
                model.context.getMetrics()
        );

        Config2 config = components.tagSource.getConfig();
        Config config1 = null;
        // A Config is only built when carrierId or carrierName is set; with both null, config1
        // stays null and BaseTags receives null for it.
        if (config.carrierId != null || config.carrierName != null) {
            config1 = new Config(
                    config.carrierId == null ? null : config.carrierId.toString(),
                    config.carrierName);
        }

        // The three numeric readings become decimal strings or stay null, reusing l for each; a
        // strength of 150 becomes "150".
        Long l = config.strength;
        String string = l == null ? null : l.toString();
        l = config.downKbps;
        String string2 = l == null ? null : l.toString();
        l = config.upKbps;
        String string3 = l == null ? null : l.toString();
        String stringOrNull = ComposerHelpers.asString(config.connectivity);
        BaseTags baseTags = new BaseTags(config1, string, string2, string3, stringOrNull);
        Tags tags = new Tags(baseTags);

        // The service info's baggage, variant, k8sService and version are copied field by field
        // into the ServiceContext.
        IServiceInfo data = components.serviceInfo.getServiceInfo();
        Object context = ServiceContext.Companion;

        Map baggage = data.baggage;
        String variant = data.variant;
        String k8sService = data.k8sService;
        String version = data.version;
        ServiceContext datadogContext = new ServiceContext(baggage, variant, k8sService, version);

        Object resourceAsReference = Meta.Companion;
        IVersionProvider versionProvider = components.versionProvider;
        String stringL = versionProvider.getVersion();
        String stringL1 = BuildInfo.sdkName;
        SdkInfo sdk = new SdkInfo(stringL1);

        String label = "client";
        DisclaimerTextLoader clientLabelOnly = new DisclaimerTextLoader(0);
        clientLabelOnly.label = label;

        String r1 = BuildInfo.sdkSource;
        SdkSource sdkSource = new SdkSource(r1);

        // Baggage goes in first and tags second, so on a shared key the tag value wins. Tag values
        // pass through String.valueOf, turning null into "null", while baggage values are cast and
        // must already be strings.
        Map meta = new HashMap<String, String>();
        Iterator baggageIterator = model.context.baggage.entrySet().iterator();
        while (baggageIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) baggageIterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            meta.put(key, value);
        }

        Iterator tagIterator = model.getTags().entrySet().iterator();

        while (tagIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) tagIterator.next();
            String key = (String) entry.getKey();
            String value = String.valueOf(entry.getValue());
            meta.put(key, value);
        }

        Meta app = new Meta(stringL, sdk, clientLabelOnly, sdkSource, datadogContext, tags, meta);

        String hex = ComposableLambdas.toHexString(model.context.traceId);
        String s1 = ComposableLambdas.toHexString(model.context.spanId);
        String s2 = ComposableLambdas.toHexString(model.context.parentId);

        // A null or empty resourceName falls back to operationName, so "" with operation "get"
        // yields "get".
        boolean sandboxDefined = model.context.resourceName != null && !model.context.resourceName.isEmpty();
        String r2 = sandboxDefined ? model.context.resourceName : model.context.operationName;

        long sample = model.durationNanos.get();
        long startNanos = model.startTimeNanos;
        long spike = start;
        // Fall back to the microsecond start time when no nanosecond value is set.
        if (startNanos <= 0L) {
            // For example, a startTimeMicros of 1500 becomes 1,500,000 nanoseconds.
            startNanos = TimeUnit.MICROSECONDS.toNanos(model.startTimeMicros);
        }

        // The clock offset shifts the start: an offset of 200 with a start of 1,000,000 gives
        // 1,000,200.
        long o1 = spike + startNanos;
        Boolean aBoolean = model.context.isError;
        // isError is unboxed, so it must not be null; true maps to 1 and false to 0.
        long errorValue = aBoolean ? 1L : 0L;

        String resourceName = r2;
        String operationName = model.context.operationName;
        String serviceName = model.context.serviceName;

        SpanEvent spanEvent = new SpanEvent(hex, s1, s2, resourceName, operationName, serviceName, sample, o1,
                errorValue, metrics, app);
        // With EventProcessor the event comes back unchanged, but that call throws if its delegate
        // is null.
        SpanEvent event = this.eventProcessor.map(spanEvent);
        return event != null ? this.serializer.serialize(event) : hostname;
    }
}
