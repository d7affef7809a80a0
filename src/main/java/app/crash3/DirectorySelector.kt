/*
 * Returns the directory of a (directory, starter file) pair and ignores the starter file.
 */
package app.crash3

import java.io.File

object DirectorySelector : (Pair<File, File?>) -> File {

    override fun invoke(fileWithStarter: Pair<File, File?>): File {
        return fileWithStarter.first
    }
}
