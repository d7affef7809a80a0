package jobs

import app.routing.RouteKeyLambda
import app.search.callbacks.LocationItem
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.ExperimentalComposeUiApi
import app.fetch.RetrofitProvider
import backend.LocalBackend
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.cache.store.GpxExporter
import app.di2.AppComponentImpl
import app.di2.OutdoorApplicationBase
import app.session4.SessionInteractor
import com.batch.android.Batch
import app.navigation3.DeeplinkIntentListener
import com.torrodex.outdoor.base.ui.HomeActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Drives HomeActivity the way a user does: launched from the launcher intent, its graph's
 * NavHostController (held by the activity's new-intent listener) navigates, and buttons are
 * clicked through the Compose semantics of every window (screens, sheets and dialogs).
 */
internal class GraphDriver(
    launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
) {
    init {
        // Frames come only as the clock advances (idle), so screens with an endless animation
        // (a progress indicator) do not spin the looper forever.
        ShadowChoreographer.setPaused(true)
        releaseComposeDispatch()
        open += this
    }

    val controller = Robolectric.buildActivity(HomeActivity::class.java, launch)

    val activity: HomeActivity = controller.setup().get()

    val nav: NavHostController

    init {
        idle()
        val field = ComponentActivity::class.java.getDeclaredField("onNewIntentListeners").apply { isAccessible = true }
        nav = (field.get(activity) as List<*>).filterIsInstance<DeeplinkIntentListener>().first().navHostController
    }

    /** Runs the main looper for a while (screens with a progress animation never go idle). */
    fun idle(millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun go(route: String) {
        nav.navigate(route)
        idle()
    }

    val route: String? get() = nav.currentDestination?.route

    fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    private fun roots(): List<ViewRootForTest> {
        val global = WindowManagerGlobal.getInstance()
        val found = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        global.viewRootNames.forEach { name -> global.getRootView(name)?.let(::walk) }
        return found
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        roots().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return all
    }

    private fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    /** Idles until [found] holds (screens appear after the NavHost's transition), at most 5 s. */
    fun <T> waitFor(found: () -> T?): T? {
        repeat(50) {
            found()?.let { return it }
            idle(100)
            Thread.sleep(30) // room-database answers come from worker threads
        }
        return found()
    }

    /** The texts every window shows. */
    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotEmpty() }

    fun shows(text: String): Boolean = waitFor { nodes().firstOrNull { textOf(it).contains(text) } } != null

    /** Types [text] into the first text field shown. */
    fun type(text: String) {
        val node = waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }!!
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** The app's recorded sessions (the tracker store of the DI root's session binding). */
    val sessions: GpxExporter
        get() = ((((activity.application as OutdoorApplicationBase).generatedComponent() as AppComponentImpl)
            .navigationStateHolderProvider.get()) as SessionInteractor).sessionRepository

    /** Clicks the clickable node whose text is [text] (or begins with it, as a row's title before its subtitle). */
    fun click(text: String) {
        button(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The clickable node whose text is [text] (or starts with it and a space), once it shows. */
    private fun button(text: String): SemanticsNode =
        waitFor { nodes().firstOrNull { (textOf(it) == text || textOf(it).startsWith("$text ")) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: error("no button \"$text\" among: " + nodes().map(::textOf).filter { it.isNotEmpty() })

    /** Ends the activity and leaves nothing of it in the process-wide state later tests share. */
    private fun close() {
        controller.pause().stop().destroy()
        idle(200)
        releaseComposeDispatch()
        seedBackend?.stop()
        // The Batch stand-in keeps the first Application it saw.
        Batch::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private val open = mutableListOf<GraphDriver>()

        /** The dialog on screen now (the consent notice or preferences), or null. */
        fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

        fun press(dialog: AlertDialog, which: Int) {
            dialog.getButton(which).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        /** Answers the consent notice shown at start. */
        fun answerNotice(agree: Boolean) {
            val notice = checkNotNull(dialog()) { "no consent notice" }
            press(notice, if (agree) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
        }

        /** Call from @After: closes the drivers the test opened. */
        fun closeAll() {
            open.forEach { it.close() }
            open.clear()
            clearAppPrefs()
        }

        /**
         * Compose's main dispatcher and its Choreographer are made once a process, in the first
         * test; a dispatch or frame a test had posted is dropped with its looper and clock, and
         * their "already posted" flags would hold every later dispatch back.
         */
        fun releaseComposeDispatch() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            val scheduled = Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            listOf(dispatcher.choreographer, Choreographer.getInstance()).forEach { scheduled.setBoolean(it, false) }
        }
    }

    /** The app's DI root. */
    val component: AppComponentImpl
        get() = (activity.application as OutdoorApplicationBase).generatedComponent() as AppComponentImpl

    /**
     * Points the app's backend clients (the DI root's RetrofitProvider) at a local backend. The
     * provider takes the remote config's base URL on the main looper once it is made: that runs
     * first, so it does not replace the local one.
     */
    fun useBackend(port: Int) {
        val provider = component.sessionProvider.get() as RetrofitProvider
        idle()
        provider.retrofit = provider.createRetrofit("http://127.0.0.1:$port/")
    }

    /** Runs [work] on a worker while the main looper runs (app code may post results to it). */
    fun <T> onWorker(work: suspend () -> T): T {
        val result = AtomicReference<Result<T>?>(null)
        thread { result.set(runCatching { runBlocking { work() } }) }
        until("work on a worker") { result.get() != null }
        return result.get()!!.getOrThrow()
    }

    /**
     * Compose measures (and so builds lazy list items) in the draw pass, which Robolectric does not
     * run: lays out the Compose roots as Compose's own test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layout() = roots().forEach { it.measureAndLayoutForTest() }

    /** Texts of the laid-out screens, sheets and dialogs, one a text node. */
    fun laidOutTexts(): List<String> {
        layout()
        return roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    /**
     * Idles (laying out) until [done] holds; gives up after both 100 steps of 100 ms and 10 s of
     * wall-clock time (background threads, such as Room's, run on the wall clock), failing with what shows.
     */
    fun until(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        var steps = 0
        while (steps++ < 100 || System.nanoTime() < end) {
            if (done()) return
            idle(100)
            layout()
            Thread.sleep(10)
        }
        if (!done()) throw AssertionError("$what: route $route, shown ${texts()}")
    }

    /** Clicks the topmost clickable node whose merged text holds [text], once it shows. */
    fun clickOn(text: String) = actOnTopmost(SemanticsActions.OnClick, "clickable \"$text\"") { it.contains(text) }

    /** Runs [action] of the topmost node that has it and whose merged text passes [matches], once it shows. */
    private fun actOnTopmost(action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, what: String, matches: (String) -> Boolean) {
        fun find() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.lastOrNull { node ->
            node.config.getOrNull(action) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) }
        }
        until(what) { find() != null }
        find()!!.config[action].action!!.invoke()
        idle()
    }

    /** Labels of the bottom bar's tabs shown (laid out), in bar order. */
    fun tabLabels(): List<String> = tabNodes().map { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }
    }

    /** Clicks the bottom bar's tab labelled [label]. */
    fun clickTab(label: String) {
        until("tab \"$label\"") { label in tabLabels() }
        tabNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun tabNodes(): List<SemanticsNode> {
        layout()
        return roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
    }

    /** Gives the device a usable default network (internet, validated, not suspended) and tells the app's network callbacks. */
    fun online() {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        idle()
    }

    /** Types [text] into the [index]th text field shown (0 is the first), as the keyboard does. */
    fun typeInField(index: Int, text: String) {
        val node = waitFor { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index) }!!
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Opens explore on [place], handed back by the place search as on a suggestion click, until [shown] is listed. */
    fun exploreAround(place: LocationItem, shown: String) {
        go("/explore/home")
        clickOn("Search a place")
        until("place search") { route == "/explore/search?from={from}" }
        RouteKeyLambda(nav, "locationSearched", "/explore/search?from={from}", 19).invoke(place)
        until("routes around ${place.fullAddress}") { laidOutTexts().any { it.contains(shown, true) } }
        // The camera flies to the place: wait until it rests there.
        val map = generateSequence(listOf<View>(activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<com.mapbox.maps.MapView>().first().getMapboxMap()
        val bounds = place.mapBounds
        var last: com.mapbox.geojson.Point? = null
        until("camera at rest on ${place.fullAddress}") {
            val now = map.getCameraState().center
            (now == last && (bounds == null || now.latitude() in bounds.southWest.latitude..bounds.northEast.latitude)).also { last = now }
        }
    }

    /** Whether a progress indicator (a loading spinner) is laid out on a screen. */
    fun showsProgress(): Boolean {
        layout()
        return roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
    }

    /** The local backend started by [useSeedBackend]; closeAll() stops it. */
    var seedBackend: LocalBackend? = null
        private set

    /** Starts a local backend on stubs/backend/seed.json and points the app at it; returns its port. */
    fun useSeedBackend(): Int {
        val backend = LocalBackend().also { seedBackend = it }
        return backend.start(0, File("stubs/backend/seed.json")).also(::useBackend)
    }

    /** Long-clicks the topmost long-clickable node whose merged text holds [text], once it shows. */
    fun longClickOn(text: String) = actOnTopmost(SemanticsActions.OnLongClick, "long-clickable \"$text\"") { it.contains(text) }

    /** Whether the button [text] (as [click] finds it) takes clicks: false when it is disabled. */
    fun enabled(text: String): Boolean = !button(text).config.contains(SemanticsProperties.Disabled)

    /** Clicks the topmost clickable node whose merged text is exactly [text], once it shows. */
    fun clickExactly(text: String) = actOnTopmost(SemanticsActions.OnClick, "clickable \"$text\"") { it == text }
    /** Points the app's place search (the DI root's Retromock client over the Mapbox host) at the local backend on [port]. */
    fun usePlacesOf(port: Int) {
        val mock = component.cryptoProvider.get() as co.infinum.retromock.Retromock
        val retrofit = co.infinum.retromock.Retromock::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(mock) as retrofit2.Retrofit
        val local = mock.newBuilder().retrofit(retrofit.newBuilder().baseUrl("http://127.0.0.1:$port/").build()).build()
        dagger.internal.DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(component.hashProvider, local.create(app.util.unwrap.GeocodingApi::class.java))
    }

    /** Scrolls every laid-out scrollable list by a long way down, as a fling to its end does. */
    fun scrollToEnd() {
        layout()
        roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 100_000f) }
        idle()
    }
}

/**
 * WorkManager keeps one instance a process, bound to the Application that first asked for it (its
 * database, network tracker and worker factory): dropping it lets the next use build one for the
 * current test's Application.
 */
fun dropWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
