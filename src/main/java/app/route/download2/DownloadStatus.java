/*
 * Base type of the per-route download states, each exposing its route id.
 */
package app.route.download2;

public abstract class DownloadStatus {
    public abstract String getRouteId();
}
