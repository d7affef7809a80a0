/*
 * A Robolectric shadow for LocationServices that hands the app a dynamic proxy as its fused
 * location client, backed by the GPS LocationManager. requestLocationUpdates wraps the app's
 * listener or callback in a platform LocationListener. It registers that wrapper for GPS fixes and
 * keeps it in a map keyed by the app's object, so removeLocationUpdates can unregister the same
 * wrapper. Last-location and current-location calls read the GPS provider's last known fix. Any
 * other method gets a completed Task holding null.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test host (robolectric.properties): the device's Play services fused location provider, which
 * Robolectric lacks. Its clients take their fixes from the GPS provider, so a test hands the app a
 * fix with ShadowLocationManager.simulateLocation, as it would on a device.
 */
@Implements(LocationServices::class)
class ShadowFusedLocations {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        /**
         * Each call builds a new proxy with its own forwards map, so removeLocationUpdates only
         * finds listeners that were requested through the same client.
         */
        private fun client(context: Context): FusedLocationProviderClient {
            val gps = context.getSystemService(LocationManager::class.java)!!
            val forwards = HashMap<Any, android.location.LocationListener>()
            // A lambda, so the last known fix is read when the app asks for it, not when the
            // client is made.
            val last = { Tasks.forResult<Location?>(gps.getLastKnownLocation(LocationManager.GPS_PROVIDER)) }
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { self, method, args ->
                when (method.name) {
                    "requestLocationUpdates" -> {
                        // Takes whichever form the app passed, a LocationListener or a
                        // LocationCallback.
                        val target = args.first { it is LocationListener || it is LocationCallback }
                        val forward = android.location.LocationListener { fix ->
                            if (target is LocationListener) target.onLocationChanged(fix)
                            else (target as LocationCallback).onLocationResult(LocationResult.create(listOf(fix)))
                        }
                        forwards[target] = forward
                        // Uses the Looper argument if one was passed, otherwise the main looper.
                        val looper = args.firstOrNull { it is Looper } as Looper? ?: Looper.getMainLooper()
                        // Reads the LocationRequest from the first argument and uses its interval
                        // as the minimum time between fixes; the minimum distance of 0 forwards
                        // every fix.
                        gps.requestLocationUpdates(LocationManager.GPS_PROVIDER, (args[0] as LocationRequest).intervalMillis, 0f, forward, looper)
                        Tasks.forResult<Void?>(null)
                    }
                    "removeLocationUpdates" -> Tasks.forResult<Void?>(null).also { forwards.remove(args[0])?.let(gps::removeUpdates) }
                    "getLastLocation", "getCurrentLocation" -> last()
                    "equals" -> self === args[0]
                    "hashCode" -> System.identityHashCode(self)
                    "toString" -> "fused location client"
                    else -> Tasks.forResult<Any?>(null)
                }
            } as FusedLocationProviderClient
        }
    }
}
