/*
 * Text view drawn as a rounded bubble with a triangular pointer on its right edge. onMeasure lays
 * out the bubble rectangle and rebuilds the pointer path from the measured size. onDraw paints
 * both with the shared paint before the text.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.TextView;

import geometry.GeometryUtils;

public final class BubbleArrowView extends TextView {
    public Paint paint;
    public RectF bounds;
    public PointF tipPoint;
    public PointF upperPoint;
    public PointF lowerPoint;
    public float radius;
    public float tailWidth;
    public Path arrowPath;

    public BubbleArrowView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
        canvas.drawPath(this.arrowPath, this.paint);
        // The superclass call comes last so the text is drawn on top of the bubble.
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        setMeasuredDimension(width, height);
        // The body stops tailWidth short of the right edge, leaving that strip for the pointer.
        this.bounds.right = width - this.tailWidth;
        this.bounds.bottom = height;

        // The arrow tip sits on the right edge, vertically centred
        this.tipPoint.x = width;
        this.tipPoint.y = this.bounds.centerY();

        // Dividing by cos 45° gives the slanted side length whose horizontal span is tailWidth;
        // e.g. tailWidth 10 gives about 14.14.
        float tailLength = (float) (this.tailWidth / Math.cos(Math.toRadians(45.0)));

        GeometryUtils.polarToPointInto(tailLength, 225, this.tipPoint, this.upperPoint);
        GeometryUtils.polarToPointInto(tailLength, 135, this.tipPoint, this.lowerPoint);

        this.arrowPath.reset();
        this.arrowPath.moveTo(this.upperPoint.x, this.upperPoint.y);
        this.arrowPath.lineTo(this.tipPoint.x, this.tipPoint.y);
        this.arrowPath.lineTo(this.lowerPoint.x, this.lowerPoint.y);
        this.arrowPath.close();

    }
}
