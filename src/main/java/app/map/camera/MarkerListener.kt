package app.map.camera

/** Told when the user taps a marker. */
fun interface MarkerListener {
    fun onMarkerClick(markerId: String)
}
