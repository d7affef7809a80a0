package app.batch;

/**
 * Attribute keys of Batch event data; key is the name Batch receives.
 */
public enum EventAttribute {
    ACTIVITY_RATING("activity_rating"),
    DIFFICULTY("difficulty"),
    ROUTE_ID("route_id"),
    ROUTE_NAME("route_name"),
    SPORT("sport"),
    START_TIME("start_time"),
    WITH_COMMENT("with_comment");

    public final String key;

    EventAttribute(String key) {
        this.key = key;
    }
}
