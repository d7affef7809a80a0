/*
 * Wraps a fixed drawable; called with a controller, it stores that drawable into one icon slot via
 * updateState and ignores the drawable argument passed in.
 */
package app.location7

import android.graphics.drawable.Drawable

internal class DrawableUpdater(
    private val icon: Drawable?,
    private val type: Int, // 0=Top, 1=Bearing, 2=Shadow, 3=Accuracy
) : (LocationComponentController, Drawable?) -> Unit {
    override fun invoke(
        locationComponentController: LocationComponentController,
        drawable: Drawable?,
    ) {
        // Types above 2 reach the accuracy slot; a null icon is skipped by updateState.
        when (type) {
            0 -> LocationComponentController.updateState(locationComponentController, topIcon = icon)
            1 -> LocationComponentController.updateState(locationComponentController, bearingIcon = icon)
            2 -> LocationComponentController.updateState(locationComponentController, shadowIcon = icon)
            else -> LocationComponentController.updateState(locationComponentController, accuracyIcon = icon)
        }
    }
}
