/*
 * Shows stores through the Compose StoresContent and supplies helpers that find stores around a
 * point and frame them on a map. A search point comes from the device's last known location or
 * from geocoding the view model's search text. Either source feeds searchAt, which launches
 * searchStoresAt in the caller's scope. fitBounds works out a great-circle distance from a given
 * point to every store and writes it onto each store's location. It then hands the callback bounds
 * covering that point and the nearest store, or all stores when no point is given. onCreate sets
 * up an edge-to-edge status bar and starts loading stores before setting the content.
 */
package com.torrodex.membersdk.account.stores.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.torrodex.membersdk.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import common.BaseActivity
import common.DeviceUtils

import geo.geocode

import handler.ResultHandler

import storemodel.StoreItem

import viewmodel.StoresViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import java.io.IOException
import java.util.Objects

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class StoresActivity : BaseActivity() {

    /**
     * Koin builds the view model with this activity as its parameter.
     */
    internal val viewModel: StoresViewModel by viewModel {
        parametersOf(this)
    }

    /**
     * Search store list around specific location
     */
    internal fun searchAt(
        scope: CoroutineScope,
        latitude: Double,
        longitude: Double,
        centeredRadiusMeters: Float? = null,
        callback: ResultHandler
    ): Job {
        // Returns the launched job so a caller can cancel the search; requestLastLocation and
        // searchByAddress discard it.
        return scope.launch {
            searchStoresAt(
                callback, latitude, longitude, centeredRadiusMeters
            )
        }
    }

    @SuppressLint("MissingPermission")
    internal fun requestLastLocation(context: Context, scope: CoroutineScope, callback: ResultHandler, errorMap: (String) -> Unit) {
        // lastLocation succeeds with null when no location is cached; that case reports an error
        // through errorMap, while a failed task falls back to searching by the typed address.
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener {
            // Location's latitude and longitude are non-null doubles, so this check in effect only
            // tests whether a location came back.
            if (it?.longitude != null && it.latitude != null) {
                searchAt(
                    scope,
                    it.latitude,
                    it.longitude,
                    callback = callback
                )
            } else {
                errorMap(context.getString(R.string.error_location_name_not_found))
            }
        }.addOnFailureListener {
            searchByAddress(context, scope, callback)
        }
    }

    /**
     * Search store list around a city, postal code
     */
    internal fun searchByAddress(context: Context, scope: CoroutineScope, callback: ResultHandler) {
        // Called before geocoding on both API paths.
        viewModel.closeFacetOrIncrementSearchTag()
        val address = Geocoder(context)
        // From API 33 the callback form of geocoding is used; older versions call the blocking
        // getFromLocationName, which therefore runs on Dispatchers.IO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            address.geocode(viewModel.searchText) { addresses ->
                addresses.getOrNull(0)?.let {
                    searchAt(
                        scope,
                        it.latitude,
                        it.longitude,
                        callback = callback
                    )
                }
            }
        }
        else {
            // The text is captured before switching threads, so the IO coroutine works on a fixed
            // value.
            val searchText = viewModel.searchText
            scope.launch(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                val gpsCoordinates = try {
                    address.getFromLocationName(searchText, 1)
                } catch (e: IOException) {
                    null
                }
                gpsCoordinates?.getOrNull(0)?.let {
                    // This launch uses the scope's own dispatcher, not Dispatchers.IO, because
                    // launch does not inherit the calling coroutine's context.
                    searchAt(
                        scope,
                        it.latitude,
                        it.longitude,
                        callback = callback
                    )
                }
            }
        }
    }

    internal fun fitBounds(activity: StoresActivity,
        latitude: Double?,
        longitude: Double?,
        results: SnapshotStateList<StoreItem>,
        callback: ResultHandler
    ) {
        // Boolean.and does not short-circuit, so all three conditions are evaluated; this branch
        // needs both coordinates and at least one store.
        if (Objects.nonNull(latitude).and(Objects.nonNull(longitude)).and(results.isNotEmpty())) {
            // Each item's location.distance is overwritten in place, so distances computed earlier
            // for another point are replaced.
            for (center in results) {
                val store = center.location
                val deltaLatitude = Math.toRadians(latitude!! - store.latitude)
                val deltaLongitude = Math.toRadians(longitude!! - store.longitude)
                val storeLatitudeRadians = Math.toRadians(store.latitude)
                val latitudeRadians = Math.toRadians(latitude)
                val sinHalfLatitude = sin(deltaLatitude / 2)
                val sinHalfLongitude = sin(deltaLongitude / 2)
                // Haversine formula with the earth radius in kilometres, result in metres
                val haversine = cos(latitudeRadians) * (cos(storeLatitudeRadians) * (sinHalfLongitude * sinHalfLongitude)) +
                    sinHalfLatitude * sinHalfLatitude
                // Example: two points 0.01° of latitude apart on the same longitude give a
                // half-angle sine of about 8.7266e-5 and haversine ≈ 7.6154e-9, and 2·atan2 ≈
                // 1.7453e-4 rad times 6,371,000 gives about 1,112 m.
                store.distance = atan2(sqrt(haversine), sqrt(1 - haversine)) * 2 * 6371.0 * 1000
            }
            // The !! holds because the loop above has just set every distance, and minBy cannot
            // throw on an empty list because the branch requires results.
            val nearestStoresPoint = results.minBy { it.location.distance!! }
            val bounds = LatLngBounds.builder()
            bounds.include(LatLng(latitude!!, longitude!!))
            bounds.include(LatLng(nearestStoresPoint.location.latitude, nearestStoresPoint.location.longitude))
            // The callback methods suspend, so they run in the activity's lifecycle scope and stop
            // if the activity is destroyed.
            activity.lifecycleScope.launch {
                callback.fitBoundsSuspend(bounds.build())
            }

        } else if (results.isNotEmpty()) {
            val bounds = LatLngBounds.builder()
            results.forEach {
                bounds.include(LatLng(it.location.latitude, it.location.longitude))
            }
            activity.lifecycleScope.launch {
                callback.fitBoundsEmptySuspend(bounds.build())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the status bar, with dark status bar icons unless the theme is dark
        if (DeviceUtils.isDarkTheme(this)) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // A transparent status bar lets the full-screen layout show through behind it.
        window.statusBarColor = Color.TRANSPARENT
        // The counter goes up on every onCreate, including when the activity is recreated after a
        // configuration change.
        viewModel.searchCounter++
        viewModel.viewModelScope.launch {
            // viewModelScope outlives activity recreation, so a load already started is not
            // cancelled when the activity is rebuilt.
            viewModel.loadStores()
        }
        setContent {
            StoresContent(this)
        }
    }
}
