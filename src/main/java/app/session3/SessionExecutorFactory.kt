/*
 * Zero-argument lambda returning the single-thread background executor named v3-session.
 */
package app.session3

import app.executor.BackgroundExecutor

val SessionExecutorFactory = { BackgroundExecutor.getSingleThreadExecutor("v3-session") }
