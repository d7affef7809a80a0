/*
 * Feeds a Mapbox location component from stored locations while keeping one compass sensor
 * subscription shared by all consumers. Consumers live in a copy-on-write set. A newly added
 * consumer is sent the stored location straight away, if there is one, and the compass listener
 * joins the sensor's listener set. The platform sensors are registered only when that set was
 * empty. Unregistering removes the consumer, and only when no consumers remain does it drop the
 * listener and release the sensors. lastLocation and lastLocations are only read in this file.
 */
package app.location4;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import app.callbacks3.AnimatorSetup;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer;
import com.mapbox.maps.plugin.locationcomponent.LocationProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CompassLocationProvider
  implements LocationProvider
{
  /**
   * The single listener this provider puts into compassSensors.listeners; the same instance is
   * added on register and removed on unregister, so set membership tracks whether this provider
   * holds the sensors.
   */
  public final CompassListener compassListener;
  public final CompassSensors compassSensors;
  /**
   * Copy-on-write, so iterating consumers never sees a concurrent add or remove; each add copies
   * the array, which suits a small, rarely changing set.
   */
  public final CopyOnWriteArraySet<LocationConsumer> consumers;
  /**
   * Stays null until assigned; while it is null, a new consumer gets no replay.
   */
  public Location lastLocation;
  /**
   * Starts as an empty list, which makes notifyConsumer fall back to lastLocation as a single
   * point.
   */
  public List lastLocations;

  public CompassLocationProvider(Context context)
  {
    this.compassSensors = new CompassSensors(context);
    this.consumers = new CopyOnWriteArraySet<>();
    this.lastLocations = EmptyList.INSTANCE;
    this.compassListener = new CompassListener(this);
  }

  /**
   * Turns the location history into lng/lat points in list order: three stored locations give
   * three points. An empty list gives one point built from location, so location must be non-null
   * in that case. The consumer gets a copy of the array and the animator keeps the original, so
   * neither side sees the other's writes.
   */
  public static void notifyConsumer(LocationConsumer consumer, Location location, List locations, Function1 callback)
  {
    Point[] points;
    if (!locations.isEmpty())
    {
      Iterable iterable = (Iterable)locations;
      // Sizes the list from the collection's size, or 10 when the iterable has no known size.
      ArrayList pointList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Object item : iterable)
      {
        Location itemLocation = (Location)item;
        pointList.add(Point.fromLngLat(itemLocation.getLongitude(), itemLocation.getLatitude()));
      }
      points = (Point[])pointList.toArray(new Point[0]);
    }
    else
    {
      points = new Point[] { Point.fromLngLat(location.getLongitude(), location.getLatitude()) };
    }

    Point[] pointsCopy = Arrays.copyOf(points, points.length);
    PointAnimator animator = new PointAnimator(points);
    consumer.onLocationUpdated(pointsCopy, new AnimatorSetup(3, animator, callback));
  }

  @Override
  public final void registerLocationConsumer(LocationConsumer locationConsumer)
  {
    Intrinsics.checkNotNullParameter(locationConsumer, "locationConsumer");
    // add returns false for a consumer that is already registered, so it gets no second replay and
    // the listener is not added again.
    if (this.consumers.add(locationConsumer))
    {
      Location location = this.lastLocation;
      List locations = this.lastLocations;
      // Both stored values must be non-null before anything is replayed, so a consumer that
      // registers before any location exists waits for the next update.
      if ((location != null) && (locations != null)) {
        notifyConsumer(locationConsumer, location, locations, LocationDefaults.defaultCallback);
      }

      CompassSensors sensors = this.compassSensors;
      sensors.getClass();
      CompassListener listener = this.compassListener;
      Intrinsics.checkNotNullParameter(listener, "compassListener");

      Set listeners = sensors.listeners;
      // Sensors are only registered when the first listener arrives
      if (listeners.isEmpty())
      {
        Sensor rotationSensor = sensors.rotationSensor;
        SensorManager sensorManager = sensors.sensorManager;
        if (rotationSensor != null)
        {
          // 500 is passed as the sampling period in microseconds; one rotation-vector sensor is
          // enough when the device has it.
          sensorManager.registerListener(sensors, rotationSensor, 500);
        }
        else
        {
          // Without a rotation-vector sensor, both the accelerometer and the magnetometer are
          // registered with the same period.
          sensorManager.registerListener(sensors, sensors.accelerometer, 500);
          sensorManager.registerListener(sensors, sensors.magnetometer, 500);
        }
      }

      listeners.add(listener);
    }
  }

  @Override
  public final void unRegisterLocationConsumer(LocationConsumer locationConsumer)
  {
    Intrinsics.checkNotNullParameter(locationConsumer, "locationConsumer");
    this.consumers.remove(locationConsumer);
    CompassSensors sensors = this.compassSensors;
    sensors.getClass();
    CompassListener listener = this.compassListener;
    Intrinsics.checkNotNullParameter(listener, "compassListener");

    Set listeners = sensors.listeners;
    // Sensors are released once the last listener is gone
    if (this.consumers.isEmpty() && listeners.remove(listener) && listeners.isEmpty())
    {
      // The condition short-circuits: the listener leaves the sensor set only once the last
      // consumer is gone, and the sensors stop only if no other listener is left in that set.
      Sensor rotationSensor = sensors.rotationSensor;
      SensorManager sensorManager = sensors.sensorManager;
      if (rotationSensor != null)
      {
        sensorManager.unregisterListener(sensors, rotationSensor);
      }
      else
      {
        sensorManager.unregisterListener(sensors, sensors.accelerometer);
        sensorManager.unregisterListener(sensors, sensors.magnetometer);
      }
    }
  }
}
