/*
 * Plain holder for a coverage fraction plus row and pixel counts.
 */
package app.strokes;

public final class StrokeStats {
    public float coverage;
    public int rowCount;
    public int pixelCount;
}
