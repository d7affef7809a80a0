package app.map.render

import android.graphics.Bitmap

/** Receives the image of the map once it is captured, and keeps the last one. */
open class ImageCaptureCallback {
    var lastImage: Bitmap? = null
        private set

    open fun onImageCaptured(image: Bitmap) {
        lastImage = image
    }
}
