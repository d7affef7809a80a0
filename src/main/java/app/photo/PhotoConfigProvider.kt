package app.photo

/** How many photos a creation's completion form takes. */
interface PhotoConfigProvider {
    fun getSolriZoMaxPhotoNumber(): Int
}
