package app.network

/** An upload the backend accepted: the 2xx outcome of a [RouteResult]. */
typealias UploadSuccess = ValueWrapper<*>
