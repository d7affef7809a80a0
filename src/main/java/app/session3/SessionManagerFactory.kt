/*
 * Zero-argument lambda that returns the SessionManager instance on every invocation.
 */
package app.session3

val SessionManagerFactory = { SessionManager }
