package app.io.zip

import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Maps a zip entry to its file: the entry's name and the bytes the [captured] stream holds for it
 * (kind 0, the one kind the loader uses).
 */
class ZipEntryMapper(@JvmField val kind: Int, @JvmField val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val entry = p1 as ZipEntry
        val stream = captured as ZipInputStream
        // Reads to the end of the current entry, so this must run before the stream moves to
        // the next entry.
        return UnzippedFile(entry.name, stream.readBytes())
    }
}
