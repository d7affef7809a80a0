/*
 * Turns raw sensor events into one heading stream: rotation-vector events give the rotation matrix
 * at once, while accelerometer and magnetometer readings are kept until both have arrived and are
 * then combined. The matrix and orientation arrays are fields reused on every event.
 */
package app.location4;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The device's heading sensors: the rotation-vector sensor when there is one, otherwise the
 * accelerometer and the magnetometer together. Each reading is turned into a compass heading in
 * degrees (0 = north, clockwise) and handed to every listener in {@link #listeners}; the
 * CompassLocationProvider registers and unregisters the sensors as listeners come and go.
 */
public final class CompassSensors implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    /**
     * A copy-on-write set, so listeners added or removed while a heading is handed out leave the
     * loop intact, and a listener added twice is kept once.
     */
    public final Set<CompassListener> listeners = new CopyOnWriteArraySet<>();

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both stay false until each sensor's first reading, and no heading is computed from the pair
     * before that.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public CompassSensors(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Any of these is null on a device without that sensor.
        this.rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        } else {
            if (type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
            }
            // A reading from one of the two sensors alone, or a pair that getRotationMatrix
            // rejects by returning false, ends here with no heading.
            if (!hasGravity || !hasGeomagnetic
                    || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // The azimuth comes in radians from -π to π, and this maps it to 0 up to 360 degrees: -90°
        // becomes 270°, and 45° stays 45°.
        double heading = (Math.toDegrees(orientation[0]) + 360.0) % 360.0;
        for (CompassListener listener : listeners) {
            listener.onCompassChanged(heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
