/*
 * Predicate over zip entries, true only for directory entries.
 */
package app.io.zip

import java.util.zip.ZipEntry

object DirectoryEntryFilter:Function1<ZipEntry,Boolean>{
    override fun invoke(obj: ZipEntry):Boolean{
        return( obj.isDirectory)
    }
}
