/*
 * Runs SolriZoRepository on a file-backed CreationDatabase, with a session API that knows no
 * session. One test stores a completion, applies edits and a sync state, and then reads it back
 * both raw and through the repository. The repository is expected to drop, from the result and
 * from the database, any photo whose document cannot be resolved. Another test finishes a
 * completion with WorkManager initialised for the test, then checks the state and the queued
 * unique work. The last test checks that unknown ids give failed results.
 */
package app.sync

import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.activity2.SportActivity
import app.completion.sync.CreationInput
import app.session.SessionApi
import com.torrodex.outdoor.create.data.db.CreationDatabase
import creation3.CreateSolriZoInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import solrizo.SolriZoStatus
import solrizo.SportType
import solrizo.SyncState

// A plain Application: this test is about the creation store, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SolriZoRepositoryTest {

    private lateinit var database: CreationDatabase
    private lateinit var repository: SolriZoRepository

    // The tracker knows no session here.
    private val noSessions = object : SessionApi {
        override suspend fun getSessionById(id: Long): SportActivity? = null
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The settings of the DI root's creation database, on a file of its own.
        database = Room.databaseBuilder(context, CreationDatabase::class.java, "creation-test")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        repository = SolriZoRepository(
            context,
            database.creationDataSource(),
            database.completionPhotoDao(),
            noSessions,
            Dispatchers.IO
        )
    }

    @After
    fun tearDown() {
        // Closing releases the database file before the next test builds it again.
        database.close()
    }

    @Test
    fun storesACompletionItsEditsAndItsSyncState() = runBlocking {
        // The sport given here as GRAVEL is replaced by saveUpdates below, so a stored HIKING
        // shows that the edit took effect. The title, null here, is filled in the same way.
        val id = repository.insertCompletion(
            CreateSolriZoInput(Instant.parse("2024-05-01T08:30:00Z"), "GRAVEL", null, DateTimePeriod(hours = 1, minutes = 20), 12500)
        ).getOrThrow()

        repository.saveUpdates(CreationInput(id, SportType.HIKING, "Around the lake", "A long walk", listOf("content://nowhere/1")))
            .getOrThrow()
        // The sync state is upserted straight through the data source, and the asserts below show
        // that this keeps the edited fields.
        database.creationDataSource().upsertCompletion(SolriZoStatus(id, SyncState.RETRY))

        val stored = database.creationDataSource().getById(id)!!
        assertEquals(SportType.HIKING, stored.solriZoEntity.sportType)
        assertEquals("Around the lake", stored.solriZoEntity.title)
        assertEquals("A long walk", stored.solriZoEntity.description)
        // saveUpdates takes no duration or date, so the values passed to insertCompletion are
        // expected to stay as they were.
        assertEquals(DateTimePeriod(hours = 1, minutes = 20), stored.solriZoEntity.duration)
        assertEquals(Instant.parse("2024-05-01T08:30:00Z"), stored.solriZoEntity.creationDate)
        assertEquals(SyncState.RETRY, stored.solriZoEntity.state)
        assertEquals(listOf("content://nowhere/1"), stored.photos.map { it.uri })

        // Reading through the repository drops the photo whose document can't be found.
        val completion = repository.getCompletion(id).getOrThrow()
        assertEquals("Around the lake", completion.title)
        // No provider serves this content URI, so the repository cannot find the document. The
        // photo is expected to be gone both from the result and from the stored row.
        assertTrue(completion.photoUris.isEmpty())
        assertTrue(database.creationDataSource().getById(id)!!.photos.isEmpty())
    }

    @Test
    fun finishingACompletionMarksItSynchronisingAndQueuesItsUpload() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Clearing the delegate drops any WorkManager left from before, so initialize does not
        // fail as already initialised.
        WorkManagerImpl.setDelegate(null) // a WorkManager of this test's own Application
        WorkManager.initialize(context, Configuration.Builder().build())
        val id = repository.insertCompletion(
            CreateSolriZoInput(Instant.parse("2024-05-01T08:30:00Z"), "HIKING", "Around the lake", DateTimePeriod(minutes = 40), 3000)
        ).getOrThrow()

        // Waiting on the operation's result makes sure the enqueue has finished before the state
        // and work are read.
        repository.finishCompletion(id).result.get()

        assertEquals(SyncState.SYNCHRONISATION, database.creationDataSource().getById(id)!!.solriZoEntity.state)
        // The unique work name ends with the completion id, so each completion has its own upload
        // work.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sampleapp-send-creation-completed-$id").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun failsForAnUnknownSessionOrCompletion() = runBlocking {
        // The session API returns null for every id and no completion 42 was inserted, so both
        // calls are expected to return a failure rather than throw.
        assertTrue(repository.saveCompletion(42L).isFailure)
        assertTrue(repository.getCompletion(42L).isFailure)
    }
}
