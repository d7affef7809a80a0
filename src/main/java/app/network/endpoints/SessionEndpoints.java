/*
 * Sessions API path under the APM path.
 */
package app.network.endpoints;

public interface SessionEndpoints {
    public static final String SESSIONS_PATH = ApmEndpoints.APM_PATH + "/sessions";
}
