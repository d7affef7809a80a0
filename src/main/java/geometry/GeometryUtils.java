package geometry;

import android.graphics.PointF;

/**
 * Written for app.ui4.BubbleArrowView, whose arrow corners are placed from the tip: the point at a
 * distance and an angle (degrees, clockwise on screen since y grows downwards) from an origin.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** Writes into {@code out} the point {@code length} away from {@code origin} at {@code angleDegrees}. */
    public static void polarToPointInto(float length, float angleDegrees, PointF origin, PointF out) {
        double radians = Math.toRadians(angleDegrees);
        out.x = (float) (origin.x + length * Math.cos(radians));
        out.y = (float) (origin.y + length * Math.sin(radians));
    }
}
