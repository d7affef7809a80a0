package geo

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi

/** Looks up the place named [locationName] (API 33+, asynchronous); [onResult] gets the best match first. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Geocoder.geocode(locationName: String, onResult: (List<Address>) -> Unit) {
    getFromLocationName(locationName, 1, object : Geocoder.GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) = onResult(addresses)

        override fun onError(errorMessage: String?) = onResult(emptyList())
    })
}
