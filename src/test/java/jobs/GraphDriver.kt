package jobs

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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Drives HomeActivity the way a user does: launched from the launcher intent, its graph's
 * NavHostController (held by the activity's new-intent listener) navigates, and buttons are
 * clicked through the Compose semantics of every window (screens, sheets and dialogs).
 */
internal class GraphDriver {
    init {
        // Frames come only as the clock advances (idle), so screens with an endless animation
        // (a progress indicator) do not spin the looper forever.
        ShadowChoreographer.setPaused(true)
        releaseComposeDispatch()
        open += this
    }

    val controller = Robolectric.buildActivity(
        HomeActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
    )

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
        val node = waitFor { nodes().firstOrNull { (textOf(it) == text || textOf(it).startsWith("$text ")) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: error("no button \"$text\" among: " + nodes().map(::textOf).filter { it.isNotEmpty() })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Ends the activity and leaves nothing of it in the process-wide state later tests share. */
    private fun close() {
        controller.pause().stop().destroy()
        idle(200)
        releaseComposeDispatch()
        // The Batch stand-in keeps the first Application it saw.
        Batch::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private val open = mutableListOf<GraphDriver>()

        /** Call from @After: closes the drivers the test opened. */
        fun closeAll() {
            open.forEach { it.close() }
            open.clear()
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
}
