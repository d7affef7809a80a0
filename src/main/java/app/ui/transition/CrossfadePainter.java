/*
 * Draws one painter fading into another over durationMillis, timed from the first draw. On each
 * draw the elapsed fraction sets the alpha of the incoming painter, and the outgoing painter
 * either fades out with it or stays fully drawn underneath, depending on reverse. Both alphas are
 * scaled by the alpha given through applyAlpha, and both painters are drawn with the shared color
 * filter. Once the time is up, from is dropped and only to is drawn from then on.
 */
package app.ui.transition;

import android.os.SystemClock;

import androidx.compose.ui.layout.ScaleFactorKt;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.layout.ContentScale;

/**
 * Render each supplied painter independently and crossfade between them in a
 * Painter with a specified duration.
 */
public final class CrossfadePainter extends Painter {
    /**
     * Divides the elapsed milliseconds to get the fraction of the crossfade done.
     */
    public final int durationMillis;
    /**
     * When true, from's alpha drops as to's rises; when false, from stays at full alpha
     * underneath.
     */
    public final boolean reverse;
    /**
     * Lets getIntrinsicSize report the one specified size when the other painter's size is
     * unspecified.
     */
    public final boolean preferSingleSide;
    public final ContentScale sizeTransform;

    /**
     * Read and bumped on each unfinished draw; since the draw reads this state, the write
     * invalidates the draw and another frame follows.
     */
    public final MutableState crossfadeCount;
    /**
     * -1 marks that no frame has been drawn yet, so the clock starts on the first draw rather than
     * at construction.
     */
    public long startTime;

    public Painter from;
    public final Painter to;

    /**
     * Holds the alpha passed to applyAlpha, starting at 1, and scales both painters' alphas.
     */
    public final MutableState progress;
    public final MutableState colorFilter;

    public boolean finished;

    public CrossfadePainter(Painter from, Painter to, ContentScale sizeTransform, int durationMillis, boolean reverse, boolean preferSingleSide) {
        this.from = from;
        this.to = to;
        this.sizeTransform = sizeTransform;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.preferSingleSide = preferSingleSide;


        crossfadeCount = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        startTime = -1;

        progress = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(1f, SnapshotStateKt.structuralEqualityPolicy());
        colorFilter = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Returning true tells Painter that this class applies alpha itself, so it is not applied
        // a second time.
        progress.setValue(alpha);
        return true;
    }

    @Override
    public final boolean applyColorFilter(androidx.compose.ui.graphics.ColorFilter withColorFilter) {
        colorFilter.setValue(withColorFilter);
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        // A null painter counts as Size.Zero, which is specified, so once from is dropped the max
        // with zero gives to's own size.
        long fromSize = from != null ? from.getIntrinsicSize() : Size.Companion.getZero();
        long toSize = to != null ? to.getIntrinsicSize() : Size.Companion.getZero();

        boolean fromSpecified = fromSize != Size.Companion.getUnspecified();
        boolean toSpecified = toSize != Size.Companion.getUnspecified();

        // When both sizes are specified, each component is maxed on its own: (100,40) and
        // (60,80) give (100,80).
        if (fromSpecified && toSpecified) {
            return androidx.compose.ui.geometry.SizeKt.Size(
                    Math.max(Size.getWidth(fromSize), Size.getWidth(toSize)),
                    Math.max(Size.getHeight(fromSize), Size.getHeight(toSize)));
        }

        // Without preferSingleSide, one side sized and one unspecified gives Size.Unspecified.
        if (preferSingleSide) {
            if (fromSpecified) return fromSize;
            if (toSpecified) return toSize;
        }

        return Size.Companion.getUnspecified();
    }

    @Override
    public final void onDraw(DrawScope scope) {
        float fromAlpha;
        float toAlpha;
        if (finished) {
            drawPainter(scope, to, ((Number) progress.getValue()).floatValue());
        } else {
            final long currentTime = SystemClock.uptimeMillis();
            if (startTime == -1L) {
                startTime = currentTime;
            }

            // For example, with durationMillis 300, 150 ms elapsed and progress 1, this gives 0.5:
            // toAlpha is 0.5, and fromAlpha is 0.5 when reverse is true or 1 when it is false.
            final float normalizedTime = (float) (currentTime - startTime) / (float) durationMillis;
            final float transitionAlpha = kotlin.ranges.RangesKt.coerceIn(normalizedTime, 0f, 1f);
            toAlpha = ((Number) progress.getValue()).floatValue() * transitionAlpha;
            fromAlpha = reverse
                    ? ((Number) progress.getValue()).floatValue() - toAlpha
                    : ((Number) progress.getValue()).floatValue();

            // finished is set before drawing, so the last frame already uses the clamped alpha of
            // 1 for to.
            finished = normalizedTime >= 1f;
            drawPainter(scope, from, fromAlpha);
            drawPainter(scope, to, toAlpha);

            if (finished) {
                // from is dropped after its last frame, so later draws and getIntrinsicSize() see only to.
                from = null;
            } else {
                crossfadeCount.setValue(((Number) crossfadeCount.getValue()).intValue() + 1);
            }
        }
    }

    public final void drawPainter(DrawScope drawScope, Painter painter, float alpha) {
        // A null painter or an alpha of zero or less draws nothing.
        if (painter == null || alpha <= 0f) return;

        long drawSize = drawScope.getSize();
        long painterIntrinsicSize = painter.getIntrinsicSize();

        // sizeTransform is consulted only when both sizes are specified and not empty.
        // Otherwise the painter fills the draw size.
        long translateSize = painterIntrinsicSize != Size.Companion.getUnspecified() &&
                !Size.isEmpty(painterIntrinsicSize) &&
                drawSize != Size.Companion.getUnspecified() &&
                !Size.isEmpty(drawSize)
                ? ScaleFactorKt.times(painterIntrinsicSize, sizeTransform.computeScaleFactor(painterIntrinsicSize, drawSize))
                : drawSize;

        androidx.compose.ui.graphics.ColorFilter colorFilter = (androidx.compose.ui.graphics.ColorFilter) this.colorFilter.getValue();
        if (drawSize == Size.Companion.getUnspecified() || Size.isEmpty(drawSize)) {
            painter.draw(drawScope, translateSize, alpha, colorFilter);
        } else {
            // The scaled painter is centred; for example, a 200×100 draw area with a 100×100
            // translated size gives dx 50 and dy 0.
            float dx = (Size.getWidth(drawSize) - Size.getWidth(translateSize)) / 2f;
            float dy = (Size.getHeight(drawSize) - Size.getHeight(translateSize)) / 2f;

            androidx.compose.ui.graphics.drawscope.DrawTransform transform = drawScope.getDrawContext().getTransform();
            transform.inset(dx, dy, dx, dy);

            painter.draw(drawScope, translateSize, alpha, colorFilter);

            // The negative inset undoes the one above, so later drawing in this scope is not
            // shifted.
            transform.inset(-dx, -dy, -dx, -dy);
        }
    }
}
