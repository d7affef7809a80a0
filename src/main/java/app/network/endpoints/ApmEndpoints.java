/*
 * Builds the APM API path by appending "/apm/v1" to the shared base URL.
 */
package app.network.endpoints;

import network.ApiEndpoints;

public interface ApmEndpoints {
    public static final String APM_PATH = ApiEndpoints.BASE_URL + "/apm/v1";
}
