/*
 * One TypeEvaluator whose interpolation is picked by an integer fixed at construction. Type 0
 * interpolates points linearly in place, types 1 to 5 delegate to the Mapbox map and
 * location-component evaluators, and any other value uses the location-component Double evaluator.
 * Start and end values are cast to the type each case expects, so a mismatched value throws
 * ClassCastException.
 */
package app.location4;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.plugin.animation.animator.Evaluators;

public final class MapAnimationEvaluator
  implements TypeEvaluator
{
  /**
   * Selects the switch case in evaluate and never changes after construction.
   */
  public final int evaluatorType;

  public MapAnimationEvaluator(int evaluatorType)
  {
    this.evaluatorType = evaluatorType;
  }

  // Type 0 interpolates points linearly; the other types delegate to the Mapbox evaluators
  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue)
  {
    switch (this.evaluatorType)
    {
      case 0:
      {
        Point start = (Point)startValue;
        Point end = (Point)endValue;
        double longitude = start.longitude();
        double fractionValue = fraction;
        // Longitude and latitude move independently along a straight line: from lng 10 to lng 20
        // at fraction 0.25 this gives 10 + 10 * 0.25 = 12.5.
        double interpolatedLongitude = (end.longitude() - start.longitude()) * fractionValue + longitude;
        double latitude = start.latitude();
        return Point.fromLngLat(interpolatedLongitude, (end.latitude() - start.latitude()) * fractionValue + latitude);
      }
      case 1:
        return Evaluators.POINT.evaluate(fraction, (Point)startValue, (Point)endValue);
      case 2:
        return Evaluators.DOUBLE.evaluate(fraction, (Double)startValue, (Double)endValue);
      case 3:
        return Evaluators.EDGE_INSET.evaluate(fraction, (EdgeInsets)startValue, (EdgeInsets)endValue);
      case 4:
        return Evaluators.SCREEN_COORDINATE.evaluate(fraction, (ScreenCoordinate)startValue, (ScreenCoordinate)endValue);
      case 5:
        return com.mapbox.maps.plugin.locationcomponent.animators.Evaluators.POINT.evaluate(fraction, (Point)startValue, (Point)endValue);
      // Any type other than 0 to 5 ends here, including negative numbers.
      default:
        return com.mapbox.maps.plugin.locationcomponent.animators.Evaluators.DOUBLE.evaluate(fraction, (Double)startValue, (Double)endValue);
    }
  }
}
