package app.async;

import t20.h_2;
import t20.k_2;
import t20.m_2;

/**
 * Extends k_2 with a call that starts a route refresh and returns a long.
 */
public interface RouteRefreshProvider extends k_2 {
    /**
     * Starts a refresh of the given route.
     */
    long getRouteRefresh(h_2 route, RouteRefreshRequest paramsProvider, m_2 callback);
}
