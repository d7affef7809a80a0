/*
 * Reports true when a (directory, starter file) pair has no starter file, which is the same
 * condition DirectoryCleaner deletes on.
 */
package app.crash3

import java.io.File

object StarterMissingCheck : (Pair<File, File?>) -> Boolean {

    override fun invoke(fileWithStarter: Pair<File, File?>): Boolean {
        val starterFile = fileWithStarter.second
        return starterFile == null
    }
}
