/*
 * Builds an ordered table of URL patterns for the bug endpoints under the shared base URL and
 * matches request URLs against it. The static block fills the table once. matchRoutePattern
 * compiles each key in insertion order and returns the first key that matches.
 */
package app.config4;

import analytics.AppUtils;

import base.Pair2;

import collections.MapBuilders;

import network.Endpoints;
import network.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class BugRoutes {
    // URL patterns of the bug reporting endpoints
    public static final LinkedHashMap routePatterns;

    static {
        Pair2[] routes = new Pair2[3];
        String baseUrl = Endpoints.baseUrl;
        String bugsUrl = AppUtils.concat("/bugs", baseUrl);
        routes[0] = new Pair2(bugsUrl, 0);
        // The token placeholder becomes \w+, so any run of word characters fits, e.g. a URL ending
        // /bugs/abc123/state_logs.
        String stateLogsUrl = AppUtils.concat("/bugs/:bug_token/state_logs", baseUrl).replace(":bug_token", "\\w+");
        routes[1] = new Pair2(stateLogsUrl, 0);
        String attachmentsUrl = AppUtils.concat("/bugs/:bug_token/attachments", baseUrl).replace(":bug_token", "\\w+");
        routes[2] = new Pair2(attachmentsUrl, 0);
        routePatterns = MapBuilders.linkedMapOf(routes);
    }

    public static String matchRoutePattern(NetworkRequest network) {
        AppUtils.requireNonNullParameter(network, "request");
        String url = network.getUrl();

        for (String pattern : (Set<String>) routePatterns.keySet()) {
            AppUtils.requireNotNullWithMessage(url, "requestUrl");
            AppUtils.requireNonNullParameter(pattern, "pattern");
            Pattern regex = Pattern.compile(pattern);
            AppUtils.requireNotNullWithMessage(regex, "compile(...)");
            // matches() needs the whole URL to fit, so a trailing query string or extra segment
            // fails. With no match the method returns null.
            if (regex.matcher(url).matches()) {
                return pattern;
            }
        }

        return null;
    }
}
