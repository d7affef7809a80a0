/*
 * Defines shared TagKey constants for span tags such as HTTP URL, status code, method, peer
 * service and database type. The static initializer creates each one once.
 */
package tracing.tags;

public abstract class SpanTags {
    public static final TagKey DB_TYPE;
    public static final TagKey HTTP_METHOD;
    public static final TagKey HTTP_STATUS_CODE;
    public static final TagKey HTTP_URL;
    public static final TagKey PEER_SERVICE;

    static {
        // Every key is built with the same second argument, 1; resetting sort before each key does
        // not change it.
        int sort = 1;
        HTTP_URL = new TagKey("http.url", sort);
        sort = 1;
        HTTP_STATUS_CODE = new TagKey("http.status_code", sort);
        sort = 1;
        HTTP_METHOD = new TagKey("http.method", sort);
        sort = 1;
        PEER_SERVICE = new TagKey("peer.service", sort);
        sort = 1;
        DB_TYPE = new TagKey("db.type", sort);
    }
}
