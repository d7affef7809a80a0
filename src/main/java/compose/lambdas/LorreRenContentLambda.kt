/*
 * Bundles several separate composable bodies and one slot-table change into a single
 * three-argument function object. The constructor's kind picks the body in invoke, and first,
 * second and third carry the values that body captured. Kind 0 runs as a change over an applier, a
 * slot writer and a remember manager. Kinds 1 and 6 go to itemContent, kinds 2 and 5 go to
 * visibilityContent, and kinds 3, 4 and any other value are composed inline. Every branch casts
 * its captures to the types it expects, so a kind paired with the wrong captures fails with a
 * ClassCastException.
 */
package compose.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ui.model.ProfileUi
import app.downloads.LorreRenDownloads
import app.downloads.actions.DownloadActionLambda
import app.map.LocationButton
import app.map.MapController
import app.navigation.RouteNavigationState
import app.navigation.RouteNavigator
import app.navigation.actions.NavigationLambda
import app.navigation.ui.RouteNavigationContent
import app.profile.ProfileScreen
import app.route.RouteEvents
import app.navigation.ui.RouteState
import app.route.effects.RouteNavigationReference
import app.navigation5.RouteStateCoroutine
import app.lorreren.LorreRenState
import app.sheet.SheetToggleButton
import app.sheet.actions.SheetActionLambda
import app.toast.LocalToastController
import app.ui4.RouteDetailScreen
import app.ui4.LorreRenVisibilityEffect
import app.ui4.SessionParser
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.quechuafinder.R
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import layoutoutline.LayoutOutlines
import outline.ComposeOutlines

/**
 * The captures are untyped, and their meaning depends entirely on kind, which is fixed at
 * construction; the arity 3 given to Lambda matches invoke's three parameters.
 */
class LorreRenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int

) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body of a lazy-list item: invoke passes the item scope, the composer and the changed flags,
     * and the scope is never read. Kind 1 shows the route detail, and any other kind reaching here
     * (6 from invoke) shows the profile.
     */
    fun itemContent(
        it: LazyItemScope, composer: Composer, int: Int
    ) {
        when (kind) {
            1 -> {
                // The screen is composed unless the changed flags pass the mask test and the
                // composer is skipping; in that case the previous output is kept by skipping to
                // the group end.
                if (int and 81 != 16 || !composer.skipping) {
                    // Route, header info and sections all come from this one state; second becomes
                    // the one-argument callback and third the no-argument callback.
                    val state = first as LorreRenState
                    @Suppress("UNCHECKED_CAST")
                    RouteDetailScreen(
                        state.content.route,
                        state.header.info,
                        state.sections,
                        second as (Any?) -> Unit,
                        third as () -> Unit,
                        null,
                        composer,
                        64,
                        32,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (int and 81 != 16 || !composer.skipping) {
                    // first must be a ProfileUi, and second and third must be no-argument
                    // callbacks.
                    @Suppress("UNCHECKED_CAST")
                    ProfileScreen(
                        first as ProfileUi,
                        second as () -> Unit,
                        third as () -> Unit,
                        null,
                        composer,
                        8,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Content of an animated-visibility block. Kind 2 tracks whether the animation has settled and
     * reacts to it; any other kind (5 from invoke) starts a route-state effect and draws the
     * location button.
     */
    fun visibilityContent(visibility: AnimatedVisibilityScope, composer: Composer) {
        when (kind) {
            2 -> {
                composer.startReplaceableGroup(1889843688)
                @Suppress("UNCHECKED_CAST")
                val remember = composer.changed((third as State<Boolean>).value)
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing was remembered yet, as on the first composition.
                if (remember || remembered === Composer.Empty) {
                    remembered = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val settled = remembered as MutableState<Boolean>
                composer.endReplaceableGroup()
                // This effect restarts whenever the transition's target state changes; its block
                // gets the visibility scope and the settled flag, which it can write.
                LaunchedEffect(
                    visibility.transition.targetState,
                    SessionParser(visibility, settled, null),
                    composer
                )
                // Reading the value here makes it the key of the second effect, so that effect
                // restarts each time the flag flips, for example from false to true once the first
                // effect sets it.
                val booleanValue = settled.value
                composer.startReplaceableGroup(1889843997)
                val settledChanged = composer.changed(settled)
                @Suppress("UNCHECKED_CAST")
                val conflate = first as () -> Unit
                // The effect object is rebuilt when either the flag holder or the callback
                // instance in first changes, so the effect built here holds the current callback.
                val changed = settledChanged or composer.changedInstance(conflate)
                var effect = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = LorreRenVisibilityEffect(conflate, settled, null)
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(booleanValue, effect as suspend CoroutineScope.() -> Unit, composer)
                // The content in second is composed only after both effects are registered, with
                // changed flags of 0.
                @Suppress("UNCHECKED_CAST")
                (second as (Composer, Int) -> Unit).invoke(composer, 0)
            }

            else -> {
                // The effect is keyed on the RouteState instance, so a new state object cancels
                // the effect and restarts it with the sheet state from third.
                val routeState = first as RouteState
                LaunchedEffect(
                    routeState,
                    RouteStateCoroutine(routeState, third as ModalBottomSheetState, null),
                    composer
                )
                // second is the button's click callback.
                @Suppress("UNCHECKED_CAST")
                LocationButton(0, 1, composer, null, second as () -> Unit)
            }
        }
    }

    /**
     * Dispatches on kind; every path returns Unit, including the early skip returns in kinds 3 and
     * 4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val applier = p1 as Applier<*>
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                // first is the insert table that holds the group to move, second is an anchor into
                // that table, and third lists the fixups run against it.
                val slotTable = first as SlotTable
                @Suppress("UNCHECKED_CAST")
                val list = third as List<Function3<Applier<*>, SlotWriter, RememberManager, Any?>>
                // Pending fixups are applied to the insert table before it is moved in.
                val temporary = slotTable.openWriter()
                // The finally block closes the temporary writer even if a fixup throws, so the
                // table is not left with an open writer.
                try {
                    for (i in 0 until list.size) {
                        list[i].invoke(applier, temporary, rememberManager)
                    }
                } finally {
                    temporary.close()
                }
                // The anchor is resolved against the table as the fixups left it, and the group is
                // moved into the target writer between beginInsert and endInsert.
                slots.beginInsert()
                val anchor = second as Anchor
                slots.moveFrom(slotTable, slotTable.anchorIndex(anchor))
                slots.endInsert()
            }

            // Both kinds share itemContent, which chooses the screen by kind a second time.
            1, 6 -> itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())

            2, 5 -> visibilityContent(p1 as AnimatedVisibilityScope, p2 as Composer)

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as in itemContent, since 0x51 equals 81.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The box fills its parent; first holds the child content, second the sheet state
                // and third the map controller.
                val modifier = Modifier.fillMaxSize()
                @Suppress("UNCHECKED_CAST")
                val content = first as (Composer, Int) -> Unit
                val sheetState = second as ModalBottomSheetState
                val mapController = third as MapController
                // Box(modifier) layout node, written out with its groups.
                composer.startReplaceableGroup(733328855)
                // Children are aligned TopStart, and false turns off the propagation of minimum
                // constraints to children.
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                // The node can only be built against an applier; otherwise invalidApplier reports
                // the error.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new layout node is created while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written only when the node is new or the remembered hash differs, so
                // an unchanged hash leaves the node alone.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // The child content is composed first and the toggle button after it, so the box
                // stacks the button above the content.
                ComposeOutlines.materializeContent(composer, materializer, composer, 0, 2058660585)
                content.invoke(composer, 0)
                // Only Expanded counts as expanded; HalfExpanded and Hidden both give false.
                val expanded = sheetState.currentValue == ModalBottomSheetValue.Expanded
                SheetToggleButton(0, 2, composer, null, SheetActionLambda(10, mapController, sheetState), expanded)
                // Closes the node and the groups opened for the box.
                LayoutOutlines.endBoxLayout(composer, false, true, false, false)
            }

            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // first is the navigator, second the navigation state and third the route events.
                val navigator = first as RouteNavigator
                composer.startReplaceableGroup(-1271990734)
                val navigatorChanged = composer.changed(navigator)
                var reference = composer.rememberedValue()
                // The back reference is rebuilt only when the navigator instance changes, so
                // recompositions with the same navigator pass the same callback object.
                if (navigatorChanged || reference === Composer.Empty) {
                    reference = RouteNavigationReference(0, navigator)
                    composer.updateRememberedValue(reference)
                }
                // The remembered reference is read as a function reference, then passed on as a
                // no-argument callback.
                val onBack = reference as KFunction<*>
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                RouteNavigationContent(
                    second as RouteNavigationState,
                    navigator,
                    third as RouteEvents,
                    null,
                    onBack as () -> Unit,
                    composer,
                    0,
                    8
                )
            }

            else -> {
                val composer = p2 as Composer
                // Reached for any kind other than 0 to 6; the toast controller and message are
                // read during composition and handed to the delete action.
                val toastController = composer.consume(LocalToastController)
                val message = stringResource(R.string.route_sheet_download_delete_toast, composer)
                // The view model comes from composing the getter in first; second becomes the
                // delete action's callback, and third is the controller the navigation action is
                // built with.
                @Suppress("UNCHECKED_CAST")
                LorreRenDownloads(
                    (first as (Composer, Int) -> Any?).invoke(composer, 0) as LorreRenSharedViewModel,
                    DownloadActionLambda(second as () -> Unit, toastController, message, 2),
                    NavigationLambda(third as NavHostController, 3),
                    null,
                    composer,
                    8,
                    8
                )
            }
        }
        return Unit
    }
}
