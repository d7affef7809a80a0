package com.torrodex.membersdk.membership.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import glancewidgets.ActiveRewardsWidget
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

// J37: the home-screen widgets load the member's rewards and points from the member backend stand-in into their
// state, and the active rewards widget's actions store the shown reward and the code flag.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipWidgetsTest {
    private val backend = LocalBackend()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startWorkManager() {
        WorkManagerImpl.setDelegate(null) // a WorkManager of this test's own Application (Glance runs its sessions on it)
        WorkManager.initialize(context, Configuration.Builder().build())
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
    fun stopBackend() = backend.stop()

    @Test
    fun activeRewardsWidgetLoadsTheRewardsAndItsActionsStoreTheChoice() = runBlocking {
        val id = bound(7, ActiveRewardsReceiver::class.java)
        ActiveRewardsWidget().refresh(context, id)
        var state = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
        assertEquals("320", state[ActiveRewardsReceiver.userPointsKey])
        assertEquals("500", state[ActiveRewardsReceiver.cheapestRewardKey])
        assertEquals("true", state[ActiveRewardsReceiver.loggedKey])
        assertEquals("Free delivery", JSONArray(state[ActiveRewardsReceiver.rewardsKey]).getJSONObject(1).getString("title"))

        ActiveRewardChangeIndex().onAction(context, id, actionParametersOf(ActiveRewardsReceiver.indexParameterKey to 1))
        ActiveRewardDisplayCode().onAction(context, id, actionParametersOf(ActiveRewardsReceiver.codeParameterKey to true))
        state = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
        assertEquals(1, state[ActiveRewardsReceiver.indexKey])
        assertEquals("true", state[ActiveRewardsReceiver.codeKey])
    }

    @Test
    fun anActionWithoutItsParameterFailsAndStoresNothing() = runBlocking {
        val id = bound(8, ActiveRewardsReceiver::class.java)
        val error = runCatching { ActiveRewardChangeIndex().onAction(context, id, actionParametersOf()) }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertNull(getAppWidgetState(context, PreferencesGlanceStateDefinition, id)[ActiveRewardsReceiver.indexKey])
    }

    @Test
    fun sportGaugeWidgetLoadsThePointsTowardsTheCheapestReward() = runBlocking {
        val id = bound(9, SportGaugeReceiver::class.java)
        SportGaugeWidget().refresh(context, id)
        val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
        assertEquals("320", state[SportGaugeReceiver.progressKey])
        assertEquals("500", state[SportGaugeReceiver.maxKey])
        assertEquals("5 euro voucher", state[SportGaugeReceiver.rewardKey])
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
