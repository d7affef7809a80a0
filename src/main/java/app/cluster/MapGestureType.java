/*
 * Names the two kinds of map gesture: a camera move and a click.
 */
package app.cluster;

public enum MapGestureType {
    CAMERA_MOVE,
    CLICK
}
