/*
 * Two distinct stateless start options; with no equals override they compare by identity, so
 * SIMPLE_NONE never equals SIMPLE_DEFAULT.
 */
package app.lorreren;

public final class StartRouteSimple implements StartRouteOption {
    public static final StartRouteSimple SIMPLE_NONE;
    public static final StartRouteSimple SIMPLE_DEFAULT;

    static {
        StartRouteSimple from = new StartRouteSimple();
        SIMPLE_NONE = from;
        SIMPLE_DEFAULT = new StartRouteSimple();
    }
}
