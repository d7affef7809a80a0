package app.ui.transition;

import android.os.SystemClock;

import androidx.compose.ui.layout.a_2;

import h1.f_2;

import k1.g_2;

import androidx.compose.ui.graphics.painter.Painter;

import compose.lambdas.r1_2;
import compose.lambdas.s3_2;

import ui.layout.l_2;

/**
 * Render each supplied painter independently and crossfade between them in a
 * Painter with a specified duration.
 */
public final class CrossfadePainter extends Painter {
    public final int durationMillis;
    public final boolean reverse;
    public final boolean preferSingleSide;
    public final l_2 sizeTransform;

    public final r1_2 crossfadeCount;
    public long startTime;

    public Painter from;
    public final Painter to;

    public final r1_2 progress;
    public final r1_2 colorFilter;

    public boolean finished;

    public CrossfadePainter(Painter from, Painter to, l_2 sizeTransform, int durationMillis, boolean reverse, boolean preferSingleSide) {
        this.from = from;
        this.to = to;
        this.sizeTransform = sizeTransform;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.preferSingleSide = preferSingleSide;


        crossfadeCount = ay.h_2.j0(0, s3_2.a);
        startTime = -1;

        progress = ay.h_2.j0(1f, s3_2.a);
        colorFilter = ay.h_2.j0(null, s3_2.a);
    }

    @Override
    public final void a(float alpha) {
        // Stored rather than applied, so it scales both painters on every later frame.
        progress.setValue(alpha);
    }

    @Override
    public final void e(i1.t_2 withColorFilter) {
        colorFilter.setValue(withColorFilter);
    }

    @Override
    public final long h() {
        long fromSize = from != null ? from.h() : f_2.b;
        long toSize = to != null ? to.h() : f_2.b;

        boolean fromSpecified = fromSize != f_2.c;
        boolean toSpecified = toSize != f_2.c;

        // When both sizes differ from f_2.c, each component is maxed on its own: (100,40) and
        // (60,80) give (100,80).
        if (fromSpecified && toSpecified) {
            return ix.a_2.l(
                    Math.max(f_2.e(fromSize), f_2.e(toSize)),
                    Math.max(f_2.c(fromSize), f_2.c(toSize)));
        }

        // Without preferSingleSide, one side sized and one equal to f_2.c gives f_2.c.
        if (preferSingleSide) {
            if (fromSpecified) return fromSize;
            if (toSpecified) return toSize;
        }

        return f_2.c;
    }

    @Override
    public final void i(g_2 scope) {
        float fromAlpha;
        float toAlpha;
        if (finished) {
            // Once finished, only to is drawn, scaled by progress alone.
            drawPainter(scope, to, ((Number) progress.getValue()).floatValue());
        } else {
            final long currentTime = SystemClock.uptimeMillis();
            // The clock starts at the first draw, not at construction, so a painter made early
            // still plays its full fade.
            if (startTime == -1L) {
                startTime = currentTime;
            }

            // Elapsed time as a fraction of durationMillis. For example, 150 ms into a 300 ms fade
            // gives 0.5. It goes past 1 once the time is up, and the clamp below holds the alpha
            // at 1.
            final float normalizedTime = (float) (currentTime - startTime) / (float) durationMillis;
            final float transitionAlpha = cu.a_2.O0(normalizedTime, 0f, 1f);
            toAlpha = ((Number) progress.getValue()).floatValue() * transitionAlpha;
            // With reverse, the two alphas always add up to progress (progress 1 and transition
            // 0.25 give to 0.25 and from 0.75). Without reverse, from stays at full progress under
            // the incoming painter.
            fromAlpha = reverse
                    ? ((Number) progress.getValue()).floatValue() - toAlpha
                    : ((Number) progress.getValue()).floatValue();

            // This is set from the unclamped time, so the frame that reaches the end still draws
            // both painters once, at their final alphas.
            finished = normalizedTime >= 1f;
            drawPainter(scope, from, fromAlpha);
            drawPainter(scope, to, toAlpha);

            if (finished) {
                // from is dropped after its last frame, so later draws and h() see only to.
                from = null;
            } else {
                // This changes on every frame until the fade ends and then stays fixed.
                crossfadeCount.setValue(((Number) crossfadeCount.getValue()).intValue() + 1);
            }
        }
    }

    public final void drawPainter(g_2 drawScope, Painter painter, float alpha) {
        // A null painter or an alpha of zero or below draws nothing.
        if (painter == null || alpha <= 0f) return;

        long drawSize = drawScope.h();
        long painterIntrinsicSize = painter.h();

        // sizeTransform is consulted only when both sizes pass the f_2.c and f_2.f checks.
        // Otherwise the painter fills the draw size.
        long translateSize = painterIntrinsicSize != f_2.c &&
                !f_2.f(painterIntrinsicSize) &&
                drawSize != f_2.c &&
                !f_2.f(drawSize)
                ? a_2.r(painterIntrinsicSize, sizeTransform.a(painterIntrinsicSize, drawSize))
                : drawSize;

        i1.t_2 colorFilter = (i1.t_2) this.colorFilter.getValue();
        if (drawSize == f_2.c || f_2.f(drawSize)) {
            painter.g(drawScope, translateSize, alpha, colorFilter);
        } else {
            // Centring offset: a draw size of 200 and a painted size of 100 give 50 on each side.
            float dx = (f_2.e(drawSize) - f_2.e(translateSize)) / 2f;
            float dy = (f_2.c(drawSize) - f_2.c(translateSize)) / 2f;

            k1.d_2 transform = drawScope.Y().a;
            // The same transform is negated right after drawing, so the next painter and anything
            // drawn later start from the unshifted frame.
            transform.a(dx, dy, dx, dy);

            painter.g(drawScope, translateSize, alpha, colorFilter);

            transform.a(-dx, -dy, -dx, -dy);
        }
    }
}
