package com.torrodex.membersdk.account.stores.ui

import handler.ResultHandler

/**
 * Loads the stores around a point (within [centeredRadiusMeters] when given), then works out each
 * store's distance and where the camera should look.
 */
internal suspend fun StoresActivity.searchStoresAt(
    callback: ResultHandler,
    latitude: Double,
    longitude: Double,
    centeredRadiusMeters: Float?,
) {
    viewModel.loadStoresAt(latitude, longitude, centeredRadiusMeters)
    fitBounds(this, latitude, longitude, viewModel.results, callback)
}
