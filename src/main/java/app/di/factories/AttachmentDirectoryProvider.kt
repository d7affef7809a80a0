/*
 * Maps a Context to the internal attachment directory from AttachmentUtils and passes a null
 * result through unchanged.
 */
package app.di.factories

import android.content.Context
import attachments.AttachmentUtils
import java.io.File

object AttachmentDirectoryProvider : (Context) -> File? {
    override fun invoke(p1: Context): File? = AttachmentUtils.getAttachmentInternalDirectory(p1)
}
