package com.torrodex.membersdk.common

import android.app.Application
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import auth.AuthStateHolder
import authstate.AuthenticationState
import com.torrodex.membersdk.common.startup.MemberSDKInitializer
import core.MemberSDKConfig
import di.SdkKoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.ContextProvider
import sdkapp.SdkApplication

// The member SDK starts from androidx.startup (its Koin, sign-in state and context), and the
// last events viewer lists what it kept: analytics (ADL first) or diagnostics (network first).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastEventActivityTest {

    @Test
    fun startupInitializerSetsUpTheSdk() {
        val app = RuntimeEnvironment.getApplication()
        // androidx.startup calls create() once a process (from the manifest's InitializationProvider);
        // each test has its own Application, so it is called here with this one.
        val config = MemberSDKInitializer().create(app)

        assertSame(MemberSDKConfig.getInstance(), config)
        assertSame(app, SdkApplication.applicationContext)
        // Nothing is stored on a fresh device, so the member starts signed out.
        assertEquals(AuthenticationState.UNAUTHENTICATED, AuthStateHolder.currentAuthenticationState.value)
        assertEquals(app.packageName, AuthStateHolder.packageName)
        assertSame(app, ContextProvider.contextHolder.context)
        // The SDK's Koin serves one store of last events.
        assertSame(SdkKoinHolder.koin().get<StorageRepository>(), SdkKoinHolder.koin().get<StorageRepository>())
    }

    @Test
    fun listsTheLastAnalyticsAndDiagnosticEvents() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).initializeComponent(MemberSDKInitializer::class.java)
        val storage = SdkKoinHolder.koin().get<StorageRepository>()
        storage.lastEventsStateFlow.value = LastEventsState()
        storage.addAnalyticsEvent(TrackedEvent("screen_view", mapOf("screen" to "account"), 1L))
        storage.addADLEvent(TrackedEvent("adl_login", mapOf("method" to "oidc"), 2L))
        storage.addLog(DiagnosticEntry("I/MemberSDK", "sdk started", 3L))
        storage.addNetworkRequest(DiagnosticEntry("GET /user/me/partners", "200", 4L))

        assertEquals(listOf("adl_login" to "method=oidc", "screen_view" to "screen=account"), rows(null))
        assertEquals(listOf("adl_login" to "method=oidc", "screen_view" to "screen=account"), rows("ANALYTICS"))
        assertEquals(listOf("GET /user/me/partners" to "200", "I/MemberSDK" to "sdk started"), rows("DIAGNOSTIC"))
    }

    private fun rows(type: String?): List<Pair<String, String>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), LastEventActivity::class.java)
        if (type != null) intent.putExtra(LastEventActivity.TYPE, type)
        val activity = Robolectric.buildActivity(LastEventActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(2131428404)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text.toString() to (row.getChildAt(1) as TextView).text.toString()
        }
    }
}
