package com.torrodex.membersdk.membership.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import glancewidgets.SportGaugeWidget
import kotlinx.coroutines.runBlocking
import memberapi.MemberApi
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// The home-screen widgets load the member's rewards and points from the member backend stand-in into their
// state; updated by their receivers, the widgets show it, and the active rewards widget's buttons move through the
// rewards and show the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipWidgetsTest {
    private val backend = LocalBackend()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startWorkManager() {
        // A WorkManager of this test's own Application (Glance runs its sessions on it): initialize() keeps the first test's.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    /** A widget of [receiver] bound under [appWidgetId], as a launcher would bind it. */
    private fun bound(appWidgetId: Int, receiver: Class<*>): androidx.glance.GlanceId {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, info)
        return GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
    }

    @After
    fun stopBackend() {
        backend.stop()
        WorkManagerImpl.getInstance(context).cancelAllWork().result.get() // ends the widget sessions this test started
    }

    @Test
    fun activeRewardsWidgetShowsTheRewardsFromItsHostAndItsButtonsMoveAndShowTheCode() {
        update(7, ActiveRewardsReceiver())
        assertEquals(listOf("My rewards", "5 euro voucher", "5 euros off your next purchase", "Show the code", "<", "1 / 2", ">"), texts(shown(7, "1 / 2")))

        click(shown(7, "1 / 2"), ">")
        assertTrue(texts(shown(7, "2 / 2")).contains("Free delivery"))
        click(shown(7, "2 / 2"), "Show the code")
        assertTrue(texts(shown(7, "DLV-0193")).contains("Free delivery"))
    }

    /** The widget's view as the launcher shows it, once it shows [text] (or after about ten seconds). */
    private fun shown(appWidgetId: Int, text: String): View {
        var view: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(appWidgetId)
            if (view != null && texts(view).contains(text)) break
            Thread.sleep(100)
        }
        return view!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View, text: String) {
        if (view is TextView && view.text.toString() == text) view.performClick()
        else if (view is ViewGroup) (0 until view.childCount).forEach { click(view.getChildAt(it), text) }
    }

    @Test
    fun anActionWithoutItsParameterFailsAndStoresNothing() = runBlocking {
        val id = bound(8, ActiveRewardsReceiver::class.java)
        val error = runCatching { ActiveRewardChangeIndex().onAction(context, id, actionParametersOf()) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertNull(getAppWidgetState(context, PreferencesGlanceStateDefinition, id)[ActiveRewardsReceiver.indexKey])
    }

    @Test
    fun sportGaugeWidgetShowsThePointsTowardsTheCheapestReward() {
        update(9, SportGaugeReceiver())
        assertEquals(listOf("Sport gauge", "320 / 500 points", "Next reward: 5 euro voucher"), texts(shown(9, "320 / 500 points")))
    }

    /**
     * The launcher binds a widget of [receiver] under [appWidgetId], and the receiver updates it as on APPWIDGET_UPDATE
     * (Robolectric hands that broadcast to every widget receiver of the manifest, whatever its component). The session
     * first draws "Loading…" (it read the state before the load stored it); the load's own update then shows the data.
     */
    private fun update(appWidgetId: Int, receiver: GlanceAppWidgetReceiver) {
        runBlocking { receiver.glanceAppWidget.update(context, bound(appWidgetId, receiver.javaClass)) }
    }

    @Test
    fun aFailedLoadIsStoredAsTheWidgetsError() = runBlocking {
        backend.stop()
        val id = bound(10, SportGaugeReceiver::class.java)
        SportGaugeWidget().refresh(context, id)
        val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
        assertTrue(state[SportGaugeReceiver.errorKey] != null)
        assertNull(state[SportGaugeReceiver.progressKey])
    }
}
