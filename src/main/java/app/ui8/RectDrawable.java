/*
 * Drawable that fills its current bounds with the given paint.
 */
package app.ui8;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RectDrawable extends Drawable
{

    public Paint paint;
    public Rect bounds;

    /**
     * Draws nothing until onBoundsChange has stored bounds, and paint must be set by then.
     */
    public final void draw(Canvas canvas)
    {
        Rect rect = bounds;
        if(rect != null)
            canvas.drawRect(rect, paint);
    }

    /**
     * -1 is PixelFormat.OPAQUE.
     */
    public final int getOpacity()
    {
        return -1;
    }

    public final void onBoundsChange(Rect rect)
    {
        bounds = rect;
    }

    /**
     * Alpha and color filter are ignored; only paint sets the appearance.
     */
    public final void setAlpha(int alpha)
    {
    }

    public final void setColorFilter(ColorFilter colorfilter)
    {
    }
}
