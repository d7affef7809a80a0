/*
 * Zero-argument lambda that returns the SessionCache instance on every invocation.
 */
package app.session3

import app.storage.SessionCache

val SessionCacheFactory = { SessionCache }
