/*
 * Serves as a Compose restart lambda for kinds 0 to 9 and as a per-thread JSON builder for any
 * other kind, both through invoke. For the composable kinds, invoke casts its arguments to a
 * Composer and an Int and hands them to render, which casts target for the chosen kind. Most kinds
 * re-enter the target's composable with the stored changed flags and bit 0 set. Kinds 1 and 2
 * instead treat changed as an item index in a lazy list. For thread reports, target is the
 * crashing thread and changed is passed on to the stack trace builder.
 */
package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.DialogNavigator
import app.explore.ComposableLambdas
import app.compose.lambda.ComposableLambda
import app.compose.window.ContentHolder5
import app.compose.window.ContentHolder6
import app.configs.ConfigHolder
import app.crash.ThreadReport
import app.map2.MapComposables
import app.shared.utils.InstabugUiUtils
import app.surveys.ComposeHelpers as SurveyComposeHelpers
import app.ui.grid.ItemContent2
import app.ui.grid.LazyItemHolder2
import app.ui.lazy.ItemContent
import app.ui.lazy.LazyItemHolder
import app.util6.ComposeHelpers
import com.mapbox.maps.MapView
import org.json.JSONObject

/**
 * Composable restart bodies selected by [kind]; kinds past the composable ones
 * describe a thread as JSON instead.
 */
class ContentLambda(
    @JvmField val target: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Only kinds 1 and 2 consult the flags argument, for skipping; the other kinds ignore it and
     * derive their flags from changed.
     */
    fun render(composer: Composer, flags: Int) {
        val changedSlot = changed
        when (kind) {
            0 -> (target as ComposableOwner).render(composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            1 -> {
                // Masking with 0xB keeps bits 0, 1 and 3. The item is skipped only when bit 1
                // alone is set among them and the composer allows skipping: flags 2 skips, while 3
                // or 10 do not.
                if ((flags and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd(); return
                }
                val lazyScopeImpl = target as LazyItemHolder
                val localSlot = changedSlot
                // changed is a global item index, and get returns the interval holding it.
                // Subtracting the interval's start gives the index within that interval, e.g.
                // index 13 in an interval starting at 10 is item 3.
                val slotTable = lazyScopeImpl.intervalContent.items.get(localSlot)
                val indexHelper = (slotTable.value as ItemContent).content
                val offsetIdx = localSlot - slotTable.start
                indexHelper.invoke(lazyScopeImpl.state, offsetIdx, composer, 0)
            }
            2 -> {
                if ((flags and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd(); return
                }
                val lazyScopeUi = target as LazyItemHolder2
                val localSlot = changedSlot
                // Same lookup as kind 1, but over a LazyItemHolder2 source and its ItemContent2
                // entries.
                val slotTable2 = lazyScopeUi.source.items().get(localSlot)
                val idHelper = (slotTable2.value as ItemContent2).content
                val offsetId = localSlot - slotTable2.start
                idHelper.invoke(lazyScopeUi.state, offsetId, composer, 0)
            }
            3 -> ComposableLambdas.invoke(target as ComposableLambda, composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            4 -> (target as ComposeView).Content(composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            5 -> (target as ContentHolder5).render(composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            6 -> (target as ContentHolder6).render(composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            7 -> SurveyComposeHelpers.render(target as DialogNavigator, composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            8 -> MapComposables.bindMapLifecycle(target as MapView, composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
            else -> InstabugUiUtils.buildJsonConfig(target as ConfigHolder, composer, ComposeHelpers.updateChangedFlags(changedSlot or 1))
        }
    }

    /**
     * Kinds 0 to 9 return Unit after rendering; any other kind returns the JSONObject built for
     * the given thread.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            in 0..9 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                val index = (p1 as Number).toInt()
                val thread = p2 as Thread
                val crashingThread = target as Thread
                val isFirst = index == 0
                val json: JSONObject = ThreadReport.toJson(thread)
                json.put("isMain", ThreadReport.isMainThread(thread))
                // Identity comparison, so only the very Thread object stored in target counts as
                // crashing.
                val isCrashing = thread === crashingThread
                // The first thread and the crashing one are reported in full.
                val fullTrace = isFirst || isCrashing
                val trace = ThreadReport.stackTraceOf(thread, changed, fullTrace)
                val stackTrace = trace.first as String
                // stackTraceOf returns a pair: the first value is the trace text and the second is
                // the count recorded as droppedFrames.
                val droppedFrames = (trace.second as Number).toInt()
                json.put("stackTrace", stackTrace)
                json.put("droppedFrames", droppedFrames)
                json.put("isCrashing", isCrashing)
                return json
            }
        }
    }
}
