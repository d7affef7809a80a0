/*
 * Orders labelled 2D offsets by Euclidean length: compareTo computes sqrt(dx*dx + dy*dy) for both
 * objects and returns 1, 0 or -1.
 */
package app.repro;

public final class MagnitudeComparable implements Comparable {

    public String label;
    public float dx;
    public float dy;

    public float getMagnitude() {
        // For dx 3 and dy 4 this returns 5, and (-3, 4) ties with it because the sign is lost.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public int compareTo(Object p) {
        MagnitudeComparable comparable = (MagnitudeComparable) p;

        if (getMagnitude() > comparable.getMagnitude()) {
            return 1;
        } else if (getMagnitude() == comparable.getMagnitude()) {
            return 0;
        } else {
            return -1;
        }
    }
}
