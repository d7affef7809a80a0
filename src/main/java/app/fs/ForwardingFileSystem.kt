package app.fs

import okio.Sink
import okio.FileMetadata
import okio.FileSystem
import w90.u_2
import okio.Path

/**
 * Forwards file system calls to [delegate]; [sink] first creates any missing parent directories.
 */
class ForwardingFileSystem(
    private val delegate: u_2
) : FileSystem() {

    override fun l(file: Path) = delegate.l(file)

    override fun a(file: Path) = delegate.a(file)

    override fun j(file: Path) = delegate.j(file)

    override fun createDirectory(dir: Path) {
        delegate.c(dir)
    }

    override fun sink(file: Path): Sink {
        // A file with no parent skips directory creation and goes straight to the delegate.
        var existingAncestor : Path? = file.parent
        if(existingAncestor != null) {
            val missingLocalDirectories = ArrayDeque<Path>()
            // Stops at the first ancestor for which exists returns true. Ancestors above it are not
            // checked.
            while(existingAncestor != null && !exists(existingAncestor)) {
               // addFirst keeps the outermost missing directory at the head.
               missingLocalDirectories.addFirst(existingAncestor)
                existingAncestor = existingAncestor.parent
            }

            // Created from the top down, because each directory needs its parent to exist first.
            for(missingLocalDirectory in missingLocalDirectories) {
                delegate.c(missingLocalDirectory)
            }
        }

        return delegate.k(file)
    }

    override fun delete(path: Path) {
        delegate.d(path)
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        val metaData = delegate.i(path) ?: return null

        // If the delegate didn't provide a canonical path, don't instantiate a new FileMetadata.
        val canonicalPath = metaData.symlinkTarget ?: return metaData

        return FileMetadata(
            metaData.isRegularFile,
            metaData.isDirectory,
            canonicalPath,
            metaData.size,
            metaData.createdAtMillis,
            metaData.lastModifiedAtMillis,
            metaData.lastAccessedAtMillis,
            metaData.extras,
        )
    }

    override fun list(dir: Path) =
        buildList {
            // The delegate's entries are copied and then sorted, so the order never depends on the
            // delegate's order.
            for(dirEntry in delegate.g(dir)) {
                add(dirEntry)
            }
            sort()
        }

    override fun b(source: Path, target: Path) {
        delegate.b(source, target)
    }

    fun describe() = "${ForwardingFileSystem::class.simpleName}($delegate)"

    override fun toString() = describe()
}
