/*
 * Tests place search against a local backend. Each test starts LocalBackend with the seed data,
 * then builds a PlaceSearcher over a Retrofit geocoding client pointed at the port that start
 * returns, and searches for "annecy". The first test checks the places found and their centres.
 * The second stops the backend first, so the call fails, and expects an empty list rather than an
 * exception. tearDown stops the backend after each test.
 */
package app.continuations

import api.UserStepsManager
import app.fetch.RemoteConfigScopes
import app.network.RouteResultCallAdapterFactory
import app.util.unwrap.GeocodingApi
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceSearcherTest {
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * The port is a parameter because the searcher can only be built once start has returned it.
     */
    private fun searcher(port: Int): PlaceSearcher {
        // The same Retrofit set-up as the DI root's geocoding binding, pointed at the local backend.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .client(OkHttpClient())
            .addConverterFactory(RemoteConfigScopes.scope.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(GeocodingApi::class.java)
        return PlaceSearcher(UserStepsManager(api))
    }

    @Test
    fun searchFindsSeedPlaceWithItsCenter() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        val places = runBlocking { searcher(port).searchPlaces("annecy") }
        // Each item's id is the place's name (the address the search bar shows once chosen).
        assertEquals(listOf("Annecy, Haute-Savoie, France", "74000, Annecy, Haute-Savoie, France"), places.map { it.id })
        // The first place's centre must match the seed's coordinates within 1e-6 degrees.
        assertEquals(45.8992, places[0].center.latitude, 1e-6)
        assertEquals(6.1294, places[0].center.longitude, 1e-6)
    }

    @Test
    fun failedCallGivesNoPlaces() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        // With the backend stopped the request cannot connect, so searchPlaces must turn the
        // failure into no places.
        backend.stop()
        assertEquals(emptyList<Any>(), runBlocking { searcher(port).searchPlaces("annecy") })
    }
}
