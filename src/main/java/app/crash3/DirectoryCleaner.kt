/*
 * Deletes the directory of a (directory, starter file) pair, with all its contents, only when the
 * starter file is null.
 */
package app.crash3

import java.io.File

object DirectoryCleaner : (Pair<File, File?>) -> Unit {

    override fun invoke(fileWithStarter: Pair<File, File?>) {
        val dir = fileWithStarter.first
        val starterFile = fileWithStarter.second

        if (starterFile == null) {
            dir.deleteRecursively()
        }
    }
}
