/*
 * Checks that WorkManager can build every worker the app registers through the factory of the
 * app's own Application, since no plain Application is configured here. The factory is read from
 * the app cast to Configuration.Provider, and one shared set of worker parameters serves every
 * call. The test then asserts that each listed class name yields a worker of exactly that class,
 * and that an unlisted one yields null.
 */
package app.di2

import androidx.work.Configuration
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.common.util.concurrent.Futures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

/**
 * WorkManager builds the app's workers through the DI root's factory: each registered class name
 * gives a worker of that class (its index in the worker map), and an unknown name gives null so that
 * WorkManager falls back to its default factory.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerFactoryTest {

    @Test
    fun factoryBuildsEachRegisteredWorkerAndNullForOthers() {
        val app = RuntimeEnvironment.getApplication()
        // The cast only holds because the real application class under test implements
        // Configuration.Provider; any other Application would fail here with a ClassCastException.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor backs both the background executor and the task executor, and
        // the two trailing lambdas answer progress and foreground updates with already completed
        // futures, so no real WorkManager runtime is needed to construct workers.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> Futures.immediateFuture(null) },
            { _, _, _ -> Futures.immediateFuture(null) },
        )
        for (name in listOf(
            "com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker",
            "com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker",
            "com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker",
            "com.torrodex.outdoor.create.data.worker.SendSolriZoCompletedWorker",
            "com.torrodex.outdoor.create.data.worker.SendSolriZoDraftWorker",
            "com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.editRating.SendFeedbackAndRatingWorker",
            "com.easymountain.quechua.ui.decathlonHikeRatingAndFeedback.endofhikeDashboard.SendSportTrackingDataWorker",
        )) {
            // Comparing the runtime class name with the requested name shows the factory built
            // that very class; `!!` turns a null result for a registered name into a test failure.
            assertEquals(name, factory.createWorker(app, name, params)!!.javaClass.name)
        }
        // This is a WorkManager internal worker that is not in the app's map, so the app factory
        // must decline it with null.
        assertNull(factory.createWorker(app, "androidx.work.impl.workers.ConstraintTrackingWorker", params))
        executor.shutdown()
    }
}
