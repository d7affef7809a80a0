/*
 * Stores a completion in an in-memory Room database through SolriZoRepository, builds a
 * CompletionViewModel for its id, and checks which errors its ui state flags as the title and
 * description are typed. The view model is wired from real collaborators over the same repository
 * and databases, with a SessionApi that finds no sessions. awaitState collects the state on an IO
 * scope while pumping Compose snapshots and the main looper, so each assertion sees a state that
 * meets its check.
 */
package com.torrodex.outdoor.create.ui.completion

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.anr2.LruCache2
import app.cache.store.GpxExporter
import app.completion.sync.CompletionSubmitter
import app.completion.sync.CreationInput
import app.completion2.CompletionFields
import app.completion2.CompletionUiState
import app.config2.LocalConfig
import app.config2.PhotoLimitConfig
import app.context.ContextHolder
import app.dispatch3.TaggedDispatcher
import app.dispatch4.MultiRoleHandler
import app.network3.NetworkMonitor
import app.session.SessionApi
import app.session4.SessionInteractor
import app.session4.TrackerInteractor
import app.sync.SolriZoRepository
import app.sync.TrackingController
import app.tagging.TaggingPlanDispatcher
import com.instabug.survey.e_2
import com.torrodex.outdoor.create.data.db.CreationDatabase
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import creation3.CreateSolriZoInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import solrizo.SportType

// J A5: the completion form loads the stored completion and flags what it still lacks.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompletionViewModelTest {

    /**
     * Rebuilt in setUp for each test and closed in tearDown. allowMainThreadQueries lets code
     * driven by the main looper query the database directly.
     */
    private lateinit var creations: CreationDatabase
    private lateinit var tracker: TrackerDatabase
    private lateinit var repository: SolriZoRepository

    /**
     * Every session lookup returns null, so neither the repository nor the view model finds a
     * tracked session.
     */
    private val noSessions = object : SessionApi {
        override suspend fun getSessionById(id: Long) = null
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        creations = Room.inMemoryDatabaseBuilder(context, CreationDatabase::class.java).allowMainThreadQueries().build()
        tracker = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java).allowMainThreadQueries().build()
        // The repository uses the creations database's DAOs, so what the test inserts is what the
        // view model later loads.
        repository = SolriZoRepository(context, creations.creationDataSource(), creations.completionPhotoDao(), noSessions, Dispatchers.IO)
    }

    @After
    fun tearDown() {
        creations.close()
        tracker.close()
    }

    /**
     * Builds a view model over the shared repository, with empty tagging sets and a tracking
     * controller over the tracker database. The completion id reaches it through SavedStateHandle
     * as a string under "completionId".
     */
    private fun viewModelFor(id: Long): CompletionViewModel {
        val context = RuntimeEnvironment.getApplication()
        val config = PhotoLimitConfig(LocalConfig(context))
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        )
        val exporter = GpxExporter(
            context, Dispatchers.IO, tracker.eventDao(), tracker.sessionDao2(), tracker.sessionDao(), ContextHolder(context)
        )
        val controller = TrackingController(
            TrackerInteractor(app.cache.store.ContextHolder(context)), SessionInteractor(exporter), tagging, NetworkMonitor(context)
        )
        // Built as ViewModelProviderSwitch case 4 builds it.
        return CompletionViewModel(
            MultiRoleHandler(repository),
            app.diagnostics4.TaggedDispatcher(repository),
            TaggedDispatcher(repository, config),
            LruCache2(14),
            e_2(),
            CompletionSubmitter(repository, controller, tagging),
            config,
            SavedStateHandle(mapOf("completionId" to id.toString()))
        )
    }

    // The state flow runs on the main looper: collect it on a worker and pump the looper until a
    // state passes the check.
    private fun awaitState(viewModel: CompletionViewModel, check: (CompletionUiState) -> Boolean): CompletionUiState {
        var found: CompletionUiState? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // The cast assumes uiState emits CompletionUiState values. Each emission that passes check
        // overwrites found, so the return value is a passing state seen by the time the loop
        // notices.
        scope.launch { viewModel.uiState.collect { state -> if (check(state as CompletionUiState)) found = state } }
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            // Pushes pending Compose snapshot writes to their observers and then runs the main
            // looper, the two steps the state needs in order to advance in this test.
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Cancels the collector so it does not outlive this call.
        scope.cancel()
        // Ten seconds without a matching state fails the test with this error.
        return found ?: throw AssertionError("no such state")
    }

    @Test
    fun theFormFlagsTheFieldsTheCompletionStillLacks() {
        // runBlocking makes the insert and the update finish before the view model is built, so
        // its first load sees the stored completion.
        val id = runBlocking {
            val id = repository.insertCompletion(
                CreateSolriZoInput(Instant.parse("2024-05-01T08:30:00Z"), null, null, DateTimePeriod(hours = 1), 4200)
            ).getOrThrow()
            // Saves HIKING as the sport and a single photo uri against the new id.
            repository.saveUpdates(CreationInput(id, SportType.HIKING, null, null, listOf("content://nowhere/1"))).getOrThrow()
            id
        }
        val viewModel = viewModelFor(id)

        // The sport stays null until the stored completion is loaded, so a non-null sport marks
        // the loaded state.
        val loaded = awaitState(viewModel) { it.completionData.sportType != null }
        assertEquals(SportType.HIKING, loaded.completionData.sportType)
        // The stored photo's document can't be found: loading drops it, so the form lacks a photo.
        assertEquals(0, loaded.completionData.photoUris.size)
        assertTrue(loaded.errors.hasPhotoUrisError)
        // Nothing typed yet: the title and the description are too short; the sport is there.
        assertTrue(loaded.errors.hasTitleError)
        assertTrue(loaded.errors.hasDescriptionError)
        assertFalse(loaded.errors.hasSportTypeError)

        // A 10-character title passes; a 149-character description still fails.
        viewModel.surveyState.value = CompletionFields("Lake tour!", "d".repeat(149))
        // Waits for the title error to clear, since typed fields reach the errors asynchronously.
        val typed = awaitState(viewModel) { !it.errors.hasTitleError }
        assertTrue(typed.errors.hasDescriptionError)

        // At 150 characters the description passes where 149 failed, so 150 is the first accepted
        // length.
        viewModel.surveyState.value = CompletionFields("Lake tour!", "d".repeat(150))
        val complete = awaitState(viewModel) { !it.errors.hasDescriptionError }
        // The title, unchanged, stays accepted after the description changes.
        assertFalse(complete.errors.hasTitleError)
    }
}
