/*
 * Zero-argument lambda that returns the SessionStoreProvider instance on every invocation.
 */
package app.session3

import app.store.SessionStoreProvider

val SessionStoreFactory = { SessionStoreProvider }
