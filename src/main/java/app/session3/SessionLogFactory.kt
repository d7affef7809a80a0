/*
 * Zero-argument lambda that returns SessionConfig on every invocation, not a logger.
 */
package app.session3

import app.config.SessionConfig

val SessionLogFactory = { SessionConfig }
