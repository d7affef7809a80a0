package app.tracking.input;

/**
 * What a tracker session is started for: a route to follow (RouteSessionType) or a sport to record
 * (SportSessionType).
 */
public interface SessionType {
}
