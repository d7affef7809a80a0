package app.fs

import w90.f0_2
import w90.l_2
import w90.m_2
import w90.u_2
import w90.y_2

/**
 * Forwards file system calls to [delegate]; [k] first creates any missing parent directories.
 */
class ForwardingFileSystem(
    private val delegate: u_2
) : m_2() {

    override fun l(file: y_2) = delegate.l(file)

    override fun a(file: y_2) = delegate.a(file)

    override fun j(file: y_2) = delegate.j(file)

    override fun c(dir: y_2) {
        delegate.c(dir)
    }

    override fun k(file: y_2): f0_2 {
        // A file with no parent skips directory creation and goes straight to the delegate.
        var existingAncestor : y_2? = file.b()
        if(existingAncestor != null) {
            val missingLocalDirectories = ArrayDeque<y_2>()
            // Stops at the first ancestor for which f returns true. Ancestors above it are not
            // checked.
            while(existingAncestor != null && !f(existingAncestor)) {
               // addFirst keeps the outermost missing directory at the head.
               missingLocalDirectories.addFirst(existingAncestor)
                existingAncestor = existingAncestor.b()
            }

            // Created from the top down, because each directory needs its parent to exist first.
            for(missingLocalDirectory in missingLocalDirectories) {
                delegate.c(missingLocalDirectory)
            }
        }

        return delegate.k(file)
    }

    override fun d(path: y_2) {
        delegate.d(path)
    }

    override fun i(path: y_2): l_2? {
        val metaData = delegate.i(path) ?: return null

        // If the delegate didn't provide a canonical path, don't instantiate a new l_2.
        val canonicalPath = metaData.c ?: return metaData

        return l_2(
            metaData.a,
            metaData.b,
            canonicalPath,
            metaData.d,
            metaData.e,
            metaData.f,
            metaData.g,
            metaData.h,
        )
    }

    override fun g(dir: y_2) =
        buildList {
            // The delegate's entries are copied and then sorted, so the order never depends on the
            // delegate's order.
            for(dirEntry in delegate.g(dir)) {
                add(dirEntry)
            }
            sort()
        }

    override fun b(source: y_2, target: y_2) {
        delegate.b(source, target)
    }

    fun describe() = "${ForwardingFileSystem::class.simpleName}($delegate)"

    override fun toString() = describe()
}
