/*
 * Immutable simulator configuration: an optional gpx input stream, a looping flag, a speed and an
 * accuracy source. The no-argument constructor is the only one and yields no stream, no looping,
 * NORMAL speed and NORMAL accuracy. As a result, any two instances built here are equal and share
 * one hash.
 */
package navigation.settings;
import kotlin.jvm.internal.Intrinsics;

import analytics.AppUtils;


import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

public final class SimulatorSettings {

    @Nullable
    public final InputStream gpx;

    public final boolean locationLooping;

    public final SimulationSpeed speed;

    public final AccuracySource accuracy;

    public SimulatorSettings() {
        this.gpx = null;
        this.locationLooping = false;
        this.speed = SimulationSpeed.NORMAL;
        this.accuracy = AccuracySource.NORMAL;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimulatorSettings)) {
            return false;
        }
        SimulatorSettings simulatorSettings = (SimulatorSettings) obj;
        // The stream goes through Intrinsics.areEqual, which calls the stream's own equals, while
        // speed and accuracy are compared by reference with !=.
        if (!Intrinsics.areEqual(this.gpx, simulatorSettings.gpx) || this.locationLooping != simulatorSettings.locationLooping || this.speed != simulatorSettings.speed || this.accuracy != simulatorSettings.accuracy) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        InputStream inputStream = this.gpx;
        // With a null stream and a false flag, the innermost term is Boolean.hashCode(false),
        // 1237. It is then multiplied by 31 and combined with the speed and accuracy hashes in the
        // same chain.
        return this.accuracy.hashCode() + ((this.speed.hashCode() + (((inputStream == null ? 0 : inputStream.hashCode()) * 31) + Boolean.hashCode(this.locationLooping)) * 31) * 31);
    }

    public final String toString() {
        return "SimulatorSettings(gpx=" + this.gpx + ", locationLooping=" + this.locationLooping + ", speed=" + this.speed + ", accuracy=" + this.accuracy + ")";
    }
}
