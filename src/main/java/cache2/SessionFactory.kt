/*
 * Function object that returns a new Session on every invocation.
 */
package cache2

import yt.Session

object SessionFactory : () -> Session {
    override fun invoke(): Session {
        return Session()
    }
}
