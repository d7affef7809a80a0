package jobs

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.di2.AppComponentImpl
import app.di2.OutdoorApplicationBase
import app.fetch.RetrofitProvider
import app.navigation3.DeeplinkIntentListener
import app.prefs3.dataStore
import app.prefs3.notificationRequestSeenKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.torrodex.outdoor.base.ui.HomeActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

// Starts HomeActivity from the launcher intent, as a user does, and reaches the NavHostController its
// NavHost runs on (held by the activity's deep-link intent listener) and the Compose nodes it shows.
class HomeGraphDriver(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {

    init {
        // Frames run only as the clock moves, one each 16 ms as on a device: endless animations
        // (progress indicators) then cost a bounded number of frames per idle.
        wasPaused = ShadowChoreographer.isPaused()
        frameDelay = ShadowChoreographer.getFrameDelay()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        resetComposeDispatcher()
    }

    // Compose's main-thread dispatcher is one per JVM, while Robolectric gives each test a new
    // Choreographer and drops the main queue between tests: left as it is, the dispatcher of the
    // first test posts to a Choreographer no one runs (or waits for a callback that was dropped),
    // and no screen recomposes in later tests. Point it at this test's Choreographer and queue.
    private fun resetComposeDispatcher() {
        fun set(target: Any, name: String, value: Any?) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        val choreographer = Choreographer.getInstance()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher, "handler", Handler(Looper.getMainLooper()))
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        set(dispatcher.frameClock, "choreographer", choreographer)
        // A window's recomposer takes the main thread's own dispatcher: let this test build a new one.
        (AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }
            .get(null) as ThreadLocal<*>).remove()
        // Work already handed to the dispatcher runs on this test's queue.
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable { })
    }

    val activity: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    init {
        idle()
    }

    val navController: NavHostController
        get() {
            val field = ComponentActivity::class.java.getDeclaredField("onNewIntentListeners")
            field.isAccessible = true
            val listeners = field.get(activity) as Collection<*>
            return listeners.filterIsInstance<DeeplinkIntentListener>().first().navHostController
        }

    val route: String?
        get() = navController.currentDestination?.route

    companion object {
        private var wasPaused = false
        private var frameDelay: Duration = Duration.ofMillis(1)

        // Gives the Choreographer back its frame settings for the tests that follow (call @After),
        // and leaves Compose's dispatchers free to schedule again: Robolectric drops the main queue
        // after the test, with the callbacks they wait for (endless animations keep one pending).
        fun release() {
            ShadowChoreographer.setPaused(wasPaused)
            ShadowChoreographer.setFrameDelay(frameDelay)
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.set(dispatcher, false)
            }
            (AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }
                .get(null) as ThreadLocal<*>).remove()
            // The paused Choreographer's last frame request was dropped with the queue: let it ask again.
            Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
                .set(Choreographer.getInstance(), false)
        }
    }

    // Points the app's backend clients (the DI root's RetrofitProvider) at a local backend.
    fun useBackend(port: Int) {
        val provider = component.sessionProvider.get() as RetrofitProvider
        provider.retrofit = provider.createRetrofit("http://127.0.0.1:$port/")
    }

    val component: AppComponentImpl
        get() = (activity.application as OutdoorApplicationBase).generatedComponent() as AppComponentImpl

    // Runs [work] on a worker while the main looper runs (app code may hand results to the main
    // thread); fails after about 10 s.
    fun <T> onWorker(work: suspend () -> T): T {
        val result = java.util.concurrent.atomic.AtomicReference<Result<T>?>(null)
        kotlin.concurrent.thread { result.set(runCatching { kotlinx.coroutines.runBlocking { work() } }) }
        waitFor("work on a worker") { result.get() != null }
        return result.get()!!.getOrThrow()
    }

    // Runs the main looper for a bounded time: screens with endless animations post frames forever.
    // Compose measures (and so builds lazy list items) in the view's draw pass, which Robolectric
    // does not run: measure and lay out the Compose roots as Compose's own test rule does.
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle(millis: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    // Lets the main looper and the app's worker threads run until [done] holds (at most about
    // [seconds] of real time); fails with [what] and the texts shown otherwise.
    fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            if (done()) return
            Thread.sleep(10)
            idle(100)
        }
        if (!done()) throw AssertionError("$what: route ${route}, shown ${texts()}")
    }

    fun navigate(route: String) {
        navController.navigate(route)
        idle()
    }

    // Every Compose root in the activity's windows (sheets and dialogs too).
    private fun composeRoots(): List<ViewRootForTest> {
        val roots = mutableListOf<View>(activity.window.decorView)
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        roots += (views as List<*>).filterIsInstance<View>()
        val found = mutableListOf<ViewRootForTest>()
        roots.distinct().forEach { collect(it, found) }
        return found
    }

    private fun collect(view: View, into: MutableList<ViewRootForTest>) {
        if (view is ViewRootForTest) {
            into += view
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    // Every semantics node of every Compose root.
    fun nodes(): List<SemanticsNode> =
        composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    // Clicks the last (topmost) clickable node whose merged text holds [text], once it shows.
    fun click(text: String) {
        fun find() = nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }
        }
        waitFor("clickable \"$text\"") { find() != null }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

// The user answered the home screen's one-time notification ask before (else its sheet covers the
// tab first opened). Tests that call this clear the "app_prefs" DataStore after them.
fun notificationAskAnswered() {
    runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[notificationRequestSeenKey] = true } }
}
