package geometry;

import java.io.Serializable;

/**
 A kind of bounding box given by its four edges.
 */
public final class Bounds implements Serializable {

    /** The leftmost x coordinate. */
    public float left;

    /** The topmost y coordinate. */
    public float top;

    /** The rightmost x coordinate. */
    public float right;

    /** The bottommost y coordinate. */
    public float bottom;
}
