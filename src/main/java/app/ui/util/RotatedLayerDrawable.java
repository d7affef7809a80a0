/*
 * Draws all layers turned 180 degrees about the middle of boundsSource's bounds. save and restore
 * keep the rotation from affecting later drawing on the same canvas.
 */
package app.ui.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class RotatedLayerDrawable extends LayerDrawable {
    public final float rotationDegrees;
    public final Drawable boundsSource;

    public RotatedLayerDrawable(Drawable[] drawables, Drawable source) {
        super(drawables);
        this.rotationDegrees = 180f;
        this.boundsSource = source;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // The pivot uses only width and height. Bounds of 100 by 40 pivot at (50, 20), measured
        // from the canvas origin and not from the bounds' left and top.
        float centerX = boundsSource.getBounds().width() / 2.0f;
        float centerY = boundsSource.getBounds().height() / 2.0f;
        canvas.rotate(rotationDegrees, centerX, centerY);
        super.draw(canvas);
        canvas.restore();
    }
}
