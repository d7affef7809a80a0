package storemodel

/** Where a store is; [distance] (metres) is set once a search point is known. */
class StoreLocation(val latitude: Double, val longitude: Double, var distance: Double? = null)

/** One store of the store locator, as the member backend lists it. */
class StoreItem(val id: String, val name: String, val address: String, val location: StoreLocation)
