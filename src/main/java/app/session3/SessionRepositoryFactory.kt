/*
 * Zero-argument lambda that returns the SessionRepository instance on every invocation.
 */
package app.session3

val SessionRepositoryFactory = { SessionRepository }
