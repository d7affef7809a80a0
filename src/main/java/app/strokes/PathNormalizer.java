package app.strokes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class PathNormalizer {
    public static final RectF unitBounds = new RectF(0, 0, 28, 28);

    /** Returns a copy of the path scaled and centred into the 28x28 box. */
    public static Path normalizeToUnitSquare(Path path) {
        Path copy = new Path(path);
        RectF bounds = new RectF();
        copy.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: 10x20 bounds scale by 1.4 to 14x28, offset 7 pixels
        // across.
        matrix.setRectToRect(bounds, unitBounds, Matrix.ScaleToFit.CENTER);
        copy.transform(matrix);
        return copy;
    }
}
