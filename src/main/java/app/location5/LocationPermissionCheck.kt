/*
 * Zero-argument predicate that reports whether one location permission is granted, by checking the
 * state's own permissionsState through LocationPermissionState.isGranted.
 */
package app.location5

/**
 * A function wrapper that performs location permission checks.
 */
class LocationPermissionCheck(
    private val locationPermissionState: LocationPermissionState,
    private val type: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Type 0 checks coarse location, and any other value checks fine location.
        return when (type) {
            0 -> LocationPermissionState.isGranted(locationPermissionState,
                locationPermissionState.permissionsState,
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            else -> LocationPermissionState.isGranted(locationPermissionState,
                locationPermissionState.permissionsState,
                "android.permission.ACCESS_FINE_LOCATION"
            )
        }
    }
}
