/*
 * Serves as both the time interpolator and the evaluator of one point animation. The first
 * evaluate call builds a PointPathTiming from its start point and the stored path. From then on
 * getInterpolation maps time through that timing's interpolator. Before that first call, time
 * passes through unchanged. The values themselves are always blended linearly by the shared type-0
 * evaluator.
 */
package app.location4;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;

import interpolation.PointPathTiming;

import kotlin.jvm.internal.Intrinsics;

public final class PointAnimator
  implements TimeInterpolator, TypeEvaluator
{
  /**
   * Shared by every instance; it holds no state, so sharing it is harmless.
   */
  public static final MapAnimationEvaluator pointEvaluator = new MapAnimationEvaluator(0);
  public PointPathTiming interpolator;
  /**
   * The path handed in by the provider; it is used only when the timing is built.
   */
  public final Point[] points;

  public PointAnimator(Point[] points)
  {
    this.points = points;
  }

  @Override
  public final float getInterpolation(float input)
  {
    PointPathTiming timing = this.interpolator;
    // Until evaluate has created the timing, the input fraction is returned unchanged, giving
    // linear time.
    float result = input;
    if (timing != null)
    {
      TimeInterpolator pathInterpolator = timing.interpolator;
      result = pathInterpolator.getInterpolation(input);
    }

    return result;
  }

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue)
  {
    Point startPoint = (Point)startValue;
    Point endPoint = (Point)endValue;
    Intrinsics.checkNotNullParameter(startPoint, "startValue");
    Intrinsics.checkNotNullParameter(endPoint, "endValue");
    // The path timing is created lazily from the first evaluated start point
    if (this.interpolator == null) {
      this.interpolator = new PointPathTiming(startPoint, this.points);
    }

    // The timing changes only the fraction that reaches this method; the position is still a
    // straight-line blend of start and end.
    Object evaluated = pointEvaluator.evaluate(fraction, startPoint, endPoint);
    Intrinsics.checkNotNullExpressionValue(evaluated, "evaluate(...)");
    return (Point)evaluated;
  }
}
