package app.fetch

import app.config2.RemoteConfigFetcher
import app.routes.api.RouteApi
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.GET

// A plain Application: this test is about the remote config and the BFF clients, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BffServiceProviderTest {

    @Before
    fun startFirebase() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build()
            )
        }
    }

    @Test
    fun servicesCallTheBaseUrlOfTheRemoteConfigDefaults() {
        val context = RuntimeEnvironment.getApplication()
        // The startup step loads R.xml.remote_config_defaults (bff_base_url).
        val remoteConfig = RemoteConfigFetcher()
        onWorkerPumpingMainLooper { remoteConfig.fetch() }

        val requested = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requested += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("[]".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val provider = RetrofitProvider(context, client, Dispatchers.Unconfined, remoteConfig)

        // Index 5 is the route API; the same instance is served again from the cache.
        val routeApi = BffServiceProvider(provider, 5).invoke() as RouteApi
        assertTrue(BffServiceProvider(provider, 5).invoke() === routeApi)

        // The Retrofit the provider holds was built from bff_base_url: a call on it goes to the local backend.
        // (The route API's own calls need a serializer for ErrorDto, which no file has yet.)
        val probe = provider.getRetrofit(null).create(Probe::class.java)
        val body = onWorkerPumpingMainLooper { probe.favorites() }
        assertEquals(listOf("http://127.0.0.1:8080/api/v1/decathlon/user/me/routes/favorites"), requested)
        assertEquals("[]", body.string())
    }

    interface Probe {
        @GET("/api/v1/decathlon/user/me/routes/favorites")
        suspend fun favorites(): ResponseBody
    }

    // Task and Retrofit results are handed to the main thread: run the block on a worker and the
    // main looper here until it is done.
    private fun <T> onWorkerPumpingMainLooper(block: suspend () -> T): T {
        val work = CoroutineScope(Dispatchers.IO).async { block() }
        while (!work.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return runBlocking { work.await() }
    }

    @Test
    fun aBaseUrlConfigLackingAnEnvironmentIsRejected() {
        val context = RuntimeEnvironment.getApplication()
        val provider = RetrofitProvider(context, OkHttpClient(), Dispatchers.Unconfined, RemoteConfigFetcher())
        assertThrows(MissingFieldException::class.java) {
            provider.decodeConfig("""{"prod":"http://127.0.0.1:8080/","dev":"http://127.0.0.1:8080/"}""")
        }
        assertEquals(
            "http://127.0.0.1:8080/",
            provider.decodeConfig("""{"prod":"http://127.0.0.1:8080/","dev":"d","preprod":"p","mock":"m"}""")!!.getUrl()
        )
    }
}
