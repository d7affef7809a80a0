package datastore

import java.util.zip.ZipInputStream

/** DispatchingTask's kind 21: the next entry of the zip stream, or null at its end. */
class NextZipEntryTask(val target: Any?) : () -> Any? {
    override fun invoke(): Any? = (target as ZipInputStream).nextEntry
}
