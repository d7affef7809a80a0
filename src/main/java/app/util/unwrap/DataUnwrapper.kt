/*
 * Casts a wrapper's value to GeocodingMapboxDto; a null or differently typed value makes the cast
 * throw.
 */
package app.util.unwrap

import app.network.ValueWrapper
import geocoding.GeocodingMapboxDto

object DataUnwrapper : (ValueWrapper<*>) -> GeocodingMapboxDto {
    override fun invoke(valueWrapper: ValueWrapper<*>) = valueWrapper.value as GeocodingMapboxDto
}
