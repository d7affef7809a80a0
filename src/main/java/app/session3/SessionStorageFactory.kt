/*
 * Zero-argument lambda that returns the SessionStorage instance on every invocation.
 */
package app.session3

import app.storage.SessionStorage

val SessionStorageFactory = { SessionStorage }
