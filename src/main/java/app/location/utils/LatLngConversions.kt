@file:JvmName("LatLngConversions")

package app.location.utils

import app.map.search.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate

/** Mapbox points are longitude first. */
fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude())

fun LatLng.toMapboxPoint(): Point = Point.fromLngLat(longitude, latitude)

@JvmName("pointOf")
fun toMapboxPoint(latLng: LatLng): Point = latLng.toMapboxPoint()

/** A tap target: the box of [halfSize] pixels around the tapped point. */
@JvmOverloads
fun ScreenCoordinate.toScreenBox(halfSize: Double = 10.0): ScreenBox =
    ScreenBox(ScreenCoordinate(x - halfSize, y - halfSize), ScreenCoordinate(x + halfSize, y + halfSize))
