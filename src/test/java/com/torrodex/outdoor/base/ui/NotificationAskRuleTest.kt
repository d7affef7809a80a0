/*
 * Builds a HomeViewModel whose MultiRoleHandler wraps a real SettingsRepository, collects every
 * event it emits into a list, and dispatches tab openings. After the profile tab asks once,
 * notificationAskAnswered records the ask as seen, and opening the create tab must add no further
 * event. clearAppPrefs after each test wipes the stored answer so later tests start fresh.
 */
package com.torrodex.outdoor.base.ui

import androidx.lifecycle.viewModelScope
import app.dispatch4.MultiRoleHandler
import app.navigation3.AskPushNotification
import app.prefs3.SettingsRepository
import jobs.clearAppPrefs
import jobs.notificationAskAnswered
import kotlinx.coroutines.launch
import navigation.TabType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The home's notification ask (HomeViewModel.dispatch): a tab's home opened asks for
// notifications from that tab until the ask was seen once; then no tab asks again.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationAskRuleTest {

    @After
    fun clear() = clearAppPrefs()

    @Test
    fun tabsAskUntilTheAskWasSeen() {
        val model = HomeViewModel(null, MultiRoleHandler(SettingsRepository(RuntimeEnvironment.getApplication())), null, null)
        val asked = mutableListOf<TabType>()
        // Every event is cast to AskPushNotification, so any other event type would throw inside
        // the collector.
        model.viewModelScope.launch { model.eventsFlow.collect { asked += (it as AskPushNotification).source } }
        fun open(tab: TabType) {
            model.dispatch(tab)
            // Pumps the main looper for a full second in 10 ms steps, since an event that must not
            // arrive can only be shown absent by waiting.
            val end = System.currentTimeMillis() + 1_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }
        open(TabType.PROFILE)
        assertEquals(listOf(TabType.PROFILE), asked)
        notificationAskAnswered()
        open(TabType.CREATE)
        assertEquals(listOf(TabType.PROFILE), asked)
    }
}
