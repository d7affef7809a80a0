/*
 * Exercises the two interceptors of the HTTP client by placing each one ahead of a fake backend
 * interceptor inside a real OkHttp client. The backend takes its status code from the request path
 * and records the request it receives. The error-logging case goes through Retrofit and reads what
 * the shadowed crash-reporting entry point collected. The user-agent case sends a raw OkHttp call
 * and reads the recorded headers.
 */
package app.fetch

import android.os.Build
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import support.AppUtils

// The interceptors of the DI root's HTTP client (ServiceProvider case 8). A plain Application; the
// reporting SDK's non-fatal entry point is shadowed to see what the app hands it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [HttpInterceptorsTest.ShadowCrashReporting::class])
class HttpInterceptorsTest {

    /**
     * Robolectric swaps this in for the static report method, so the test never calls the real
     * SDK. The collected exceptions live in a companion list shared by all tests, which is why it
     * is cleared before each one.
     */
    @Implements(CrashReporting::class)
    class ShadowCrashReporting {
        companion object {
            val reports = mutableListOf<IBGNonFatalException>()

            @JvmStatic
            @Implementation
            fun report(exception: IBGNonFatalException) {
                reports += exception
            }
        }
    }

    /**
     * The path keeps the {id} template, and the report message below shows that this template, not
     * the concrete path, is what the logging interceptor records.
     */
    interface Sheets {
        @GET("route/{id}/sheet")
        fun sheet(@Path("id") id: String): Call<ResponseBody>
    }

    /**
     * This holds the last request that reached the backend, after every earlier interceptor had
     * changed it.
     */
    private var seen: Request? = null

    // The backend answers with the status named by the route id.
    private val backend = Interceptor { chain ->
        seen = chain.request()
        // Segment 1 of route/{id}/sheet is the id, so route/404/sheet answers 404 with body
        // {"error":"e404"}; an id that is not a number fails here.
        val code = chain.request().url.pathSegments[1].toInt()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status")
            .body("""{"error":"e$code"}""".toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * The interceptor under test is added first, so it sees the backend's response and can rewrite
     * the request before the backend records it.
     */
    private fun client(interceptor: Interceptor) = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(backend).build()

    @Before
    fun clearReports() = ShadowCrashReporting.reports.clear()

    @Test
    fun failedCallsAreReportedGroupedByCallAndStatusAndKeepTheirBody() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client(ErrorLoggingInterceptor(AppUtils())))
            .build().create(Sheets::class.java)

        assertTrue(api.sheet("200").execute().isSuccessful)
        // A successful response must produce no report.
        assertTrue(ShadowCrashReporting.reports.isEmpty())

        // The report reads a copy of the body: the caller's error mapping still gets all of it.
        assertEquals("""{"error":"e404"}""", api.sheet("404").execute().errorBody()!!.string())
        api.sheet("404").execute()
        api.sheet("500").execute()
        // Destructuring takes the first three reports, from the two 404 calls and the 500 call,
        // and throws if fewer than three were made.
        val (first, again, server) = ShadowCrashReporting.reports
        // The message is the status, the path template and then the response body.
        assertEquals("HTTP 404 route/{id}/sheet\n{\"error\":\"e404\"}", first.throwable.message)
        assertEquals(IBGNonFatalException.Level.ERROR, first.level)
        assertEquals(first.fingerprint, again.fingerprint)
        // Same call and status share a fingerprint while a different status does not, so reports
        // group by call and status.
        assertNotEquals(first.fingerprint, server.fingerprint)
    }

    @Test
    fun requestsCarryTheAppsUserAgentOnly() {
        // The request arrives already carrying a User-Agent so the test can see whether the
        // interceptor replaces it.
        client(UserAgentInterceptor(RuntimeEnvironment.getApplication())).newCall(
            Request.Builder().url("http://127.0.0.1/route/200/sheet").header("User-Agent", "okhttp/4").build()
        ).execute()
        // A single value means the earlier User-Agent was replaced, not supplemented by a second
        // header.
        assertEquals(listOf("OutdoorApp/5.4.0 (Android ${Build.VERSION.RELEASE})"), seen!!.headers("User-Agent"))
    }
}
