/*
 * Builds ActiveRewardsActivity against a local member backend, with Robolectric's
 * ConnectivityManager shadow set to online or offline before the activity is created. Online, it
 * checks the points, the first reward, the code shown on demand and the how-to link. The intent
 * started by that link then builds the details screen. Offline, it checks the waiting state, then
 * fires onAvailable on each registered network callback and checks that the rewards load.
 */
package com.torrodex.membersdk.membership.activerewards.ui

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.LocalBackend
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.click
import com.torrodex.membersdk.textOf
import com.torrodex.membersdk.tag
import memberapi.MemberApi
import org.junit.After
import org.junit.Before
import di.SdkKoinHolder
import featuremodules.RewardsModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

// The active rewards screen, opened by intent, lists the member's rewards from the member backend stand-in while
// online (offline, it waits for the network), shows a code on demand and opens the details; the details screen explains use.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveRewardsActivityTest {
    private val backend = LocalBackend()

    // The SDK's start-up loads its feature modules into its Koin; this screen's is loaded here (again, if already there).
    @Before
    fun loadSdkModule() = SdkKoinHolder.koin().loadModules(listOf(RewardsModule.module))

    @After
    fun stopBackend() = backend.stop()

    /**
     * Returns a controller that has not been set up, so the network state is in place before setup
     * runs onCreate.
     */
    private fun controller(online: Boolean): ActivityController<ActiveRewardsActivity> {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActiveRewardsActivity::class.java)
        val controller = Robolectric.buildActivity(ActiveRewardsActivity::class.java, intent)
        // get() gives the activity before any lifecycle step, which is enough to reach its
        // ConnectivityManager.
        val manager = controller.get().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Only the online case gets the INTERNET capability; offline, the active network has none.
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        return controller
    }

    @Test
    fun listsTheRewardsShowsACodeAndOpensTheDetails() {
        val activity = controller(online = true).setup().get()

        // Waits on the first reward's title before reading the points.
        var nodes = awaitNodes(activity, "activeRewardTitle0")
        assertEquals("320 points", textOf(nodes, "activeRewardsPoints"))
        assertEquals("5 euro voucher", textOf(nodes, "activeRewardTitle0"))

        // Tapping show code on the first reward makes activeRewardCode0 appear.
        click(nodes, "activeRewardShowCode0")
        nodes = awaitNodes(activity, "activeRewardCode0")
        assertEquals("VCH-5-2841", textOf(nodes, "activeRewardCode0"))

        click(nodes, "activeRewardsHowTo")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActiveRewardDetailsActivity::class.java.name, started.component!!.className)

        // Built from the started intent, so the details screen gets whatever extras the list put
        // into it.
        val details = Robolectric.buildActivity(ActiveRewardDetailsActivity::class.java, started).setup().get()
        val detailNodes = awaitNodes(details, "accountParagraph0")
        assertEquals("Using a reward", textOf(detailNodes, "accountTitle"))
    }

    @Test
    fun offlineItWaitsForTheNetworkThenLoads() {
        val controller = controller(online = false)
        val activity = controller.setup().get()

        var nodes = awaitNodes(activity, "activeRewardsOffline")
        assertTrue(nodes.any { tag(it) == "activeRewardsOffline" })
        // The points are not shown while offline.
        assertTrue(nodes.none { tag(it) == "activeRewardsPoints" })

        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        // Robolectric does not call network callbacks on its own, so each registered callback is
        // told the network is available; the capabilities still lack INTERNET.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        nodes = awaitNodes(activity, "activeRewardsPoints")
        assertEquals("320 points", textOf(nodes, "activeRewardsPoints"))
        // The offline state goes away once the rewards load.
        assertTrue(nodes.none { tag(it) == "activeRewardsOffline" })
    }
}
