/*
 * Zero-argument lambda returning the single-thread executor named v3-session-experiments.
 */
package app.session3

import app.executor.BackgroundExecutor

val ExperimentsExecutorFactory = {
    BackgroundExecutor.getSingleThreadExecutor("v3-session-experiments")
}
