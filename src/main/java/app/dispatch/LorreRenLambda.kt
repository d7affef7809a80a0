/*
 * Acts as one function object whose kind field picks one of seven bodies: registering an
 * activity-result launcher, drawing a fading text cursor, attaching a popup window, saving a
 * back-stack slice, building a navigation transition frame, launching a route load or refresh, and
 * adding two lazy-column items. The five untyped fields hold different values for each kind and
 * are cast on every call, so the kind and the slot contents must agree or a ClassCastException
 * follows. Kinds 0 and 2 go through createEffect and return a DisposeAction. Kind 4 returns a
 * frame, and the others return Unit.
 */
package app.dispatch

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.navigation.compose.ComposeNavigator
import animation.AnimatedPair
import app.ui.compose4.ColorToken
import animation.ComposeFrame
import animation.ContentLambda
import app.ui.compose4.TextStyleToken
import builders.CoroutineBuilders
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import app.explore.ComposableLambdas
import contract.ActivityResultContract
import app.completion2.ContributionItemLambda
import app.profile.settings.CoroutineScope
import drawing.ContentDrawScope
import geometry.Rect
import geometry.Size
import graphics.Brush
import kotlin.jvm.internal.Ref
import layout.LayoutDirection
import lazylist.LazyColumnScope
import lifecycle.ViewModelScopes
import messages.MessageController
import motion.AnimatedValue
import navigation.NavBackStackEntry
import navigation.SavedStateHolder
import network.NetworkStatus
import node.NodeDrawScope
import offsets.Offsets
import popup.PopupLayout
import popup.PopupProperties
import ranges.Ranges
import app.lorreren.RouteLoadCoroutine
import lorreren.RouteRefreshCoroutine
import app.lorreren.LorreRenLoadedState
import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.MutableState
import runtime.State
import textfield.CursorDefaults
import textfield.TextFieldState
import textinput.OffsetMapping
import textinput.TextFieldValue
import transitions.Frames

/**
 * Composable lambdas for dispatch screens: disposable effects, motion graphics, and route-sheet content.
 * [kind] selects which body runs.
 */
class LorreRenLambda(
    val model: Any?,
    val state: Any?,
    val label: Any?,
    val source: Any?,
    val scope: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds kind 5 with the view model in model, the coroutine scope in state, the label in
     * label, the message controller in source and the network state in scope, the slots that the
     * kind 5 branch casts.
     */
    constructor(
        model: LorreRenSharedViewModel,
        coroutineScope: CoroutineScope,
        networkState: MutableState<*>,
        messageController: MessageController,
        label: String,
    ) : this(model, coroutineScope, label, messageController, networkState, 5)

    /**
     * Builds kind 2 with the popup in model, the action in state, the tag in label, the properties
     * in source and the direction in scope, as the popup branch of createEffect reads them.
     */
    constructor(
        popup: PopupLayout,
        action: () -> Any?,
        properties: PopupProperties,
        tag: String,
        layoutDirection: LayoutDirection,
    ) : this(popup, action, tag, properties, layoutDirection, 2)

    /**
     * Any kind other than 0 falls into the popup branch, so invoke only calls this for kinds 0 and
     * 2.
     */
    fun createEffect(effectScope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> {
                val launcherCallback = model as LauncherCallback
                // The label is the registry key, source supplies the contract, and the State in
                // scope is wrapped as the result callback; the returned launcher is kept on the
                // callback object held in model.
                launcherCallback.launcher = (state as ActivityResultRegistry).register(
                    label as String,
                    source as ActivityResultContract<Any?, Any?>,
                    ResultCallback(scope as State<*>),
                )
                // The effect result pairs code 0 with the callback object, while the popup branch
                // pairs code 10 with the popup.
                DisposeAction(0, launcherCallback)
            }

            else -> {
                val popup = model as PopupLayout
                val params = popup.params
                // The popup is added to the window manager with its current params before
                // updateParameters pushes in the action, properties, tag and direction.
                popup.windowManager.addView(popup, params)
                popup.updateParameters(
                    state as () -> Any?,
                    source as PopupProperties,
                    label as String,
                    scope as LayoutDirection,
                )
                DisposeAction(10, popup)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> createEffect(input as DisposableEffectScope)
            1 -> {
                val drawScope = input as ContentDrawScope
                val nodeScope = drawScope as NodeDrawScope
                // The content is drawn first, so the cursor line is painted over it.
                nodeScope.drawContent()
                // The animated value is clamped to 0..1; 1.3 becomes 1, and a value of exactly 0
                // skips the cursor for this frame.
                val fraction = Ranges.coerceIn(((model as AnimatedValue).currentValue() as Number).toFloat(), 0f, 1f)
                if (fraction != 0f) {
                    val offsetMapping = state as OffsetMapping
                    val selection = (label as TextFieldValue).selection
                    // The selection start sits in the high 32 bits.
                    val offset = offsetMapping.transformOffset((selection shr 32).toInt())
                    val layout = (source as TextFieldState).layoutResult()?.layout
                    // Without a text layout, the cursor falls back to an empty rect at the origin,
                    // so the line is drawn at the top-left.
                    val cursorRect = if (layout != null) {
                        layout.cursorRect(offset)
                    } else {
                        Rect(0f, 0f, 0f, 0f)
                    }
                    val width = nodeScope.toPx(CursorDefaults.thickness)
                    val halfWidth = width / 2
                    // The line is centred half its width right of the cursor edge and capped so it
                    // stays inside the canvas. With a 2px width, a 100px canvas and left 100, the
                    // x of 101 is capped to 99.
                    val x = Ranges.coerceAtMost(
                        cursorRect.left + halfWidth,
                        Size.width(nodeScope.canvasScope.size()) - halfWidth,
                    )
                    val start = Offsets.of(x, cursorRect.top)
                    val end = Offsets.of(x, cursorRect.bottom)
                    // The brush comes from scope, and the clamped fraction is passed along with
                    // the width and both end points.
                    nodeScope.drawLine(scope as Brush, start, end, width, 0, null, fraction, null, 3)
                }
                Unit
            }

            2 -> createEffect(input as DisposableEffectScope)
            3 -> {
                val entry = input as NavBackStackEntry
                (model as Ref.BooleanRef).element = true
                val backStack = state as List<*>
                // The slice runs from the stored start through this entry, and the start then
                // moves past it. With start 0 and the entry at index 2, entries 0..2 are saved and
                // start becomes 3. An entry not on the stack saves an empty list and leaves start
                // unchanged. subList needs the start to be no greater than index + 1.
                val index = backStack.indexOf(entry)
                val entries = if (index != -1) {
                    val startRef = label as Ref.IntRef
                    val start = startRef.element
                    val end = index + 1
                    val sub = backStack.subList(start, end)
                    startRef.element = end
                    sub
                } else {
                    emptyList()
                }
                (source as SavedStateHolder).save(entry.destination, scope as Bundle?, entry, entries)
                Unit
            }

            4 -> {
                val pair = input as AnimatedPair
                val currentStack = (scope as State<*>).value as List<*>
                // Only an outgoing entry still on the current back stack gets a counted frame;
                // otherwise a default frame with default tokens is returned.
                if (currentStack.contains(pair.first())) {
                    val animMap = model as MutableMap<Any?, Float>
                    var direction = 0f
                    // An entry seen for the first time is seeded with 0 in the map, keyed by entry
                    // id.
                    val stored = animMap[(pair.first() as NavBackStackEntry).id]
                    if (stored != null) {
                        direction = stored
                    } else {
                        animMap[(pair.first() as NavBackStackEntry).id] = 0f
                    }
                    // Only a change of entry shifts the count. The isPop flag subtracts 1 and
                    // otherwise 1 is added. Example: stored 0 with the flag set gives -1.
                    if ((pair.second() as NavBackStackEntry).id != (pair.first() as NavBackStackEntry).id) {
                        if ((state as ComposeNavigator).isPop.value as Boolean) {
                            direction -= 1f
                        } else {
                            direction += 1f
                        }
                    }
                    // The incoming entry stores the new count, so the next transition from it
                    // continues from there. For example, stored 2 moving forward to a new entry
                    // stores 3 under that entry.
                    animMap[(pair.second() as NavBackStackEntry).id] = direction
                    // The label and source functions map the pair to the text style and colour
                    // tokens, and the count goes in as the frame's third argument.
                    ComposeFrame(
                        (label as (AnimatedPair) -> Any?).invoke(pair) as TextStyleToken,
                        (source as (AnimatedPair) -> Any?).invoke(pair) as ColorToken,
                        direction,
                        8,
                    )
                } else {
                    Frames.defaultFrame(TextStyleToken.DEFAULT, ColorToken.DEFAULT)
                }
            }

            5 -> {
                // The flag is passed to the route load only, and the offline branch ignores it.
                val requested = input as Boolean
                val status = (scope as State<*>).value as NetworkStatus
                // Online status launches the route load in the view model's own scope. Any other
                // status launches a refresh on the supplied scope with the message controller and
                // label.
                if (status == NetworkStatus.ONLINE) {
                    val viewModel = model as LorreRenSharedViewModel
                    CoroutineBuilders.launch(
                        ViewModelScopes.viewModelScope(viewModel),
                        null,
                        0,
                        RouteLoadCoroutine(viewModel, null, requested),
                        3,
                    )
                } else {
                    CoroutineBuilders.launch(
                        state as CoroutineScope,
                        null,
                        0,
                        RouteRefreshCoroutine(source as MessageController, label as String, null),
                        3,
                    )
                }
                Unit
            }

            else -> {
                // This branch runs for every kind above 5. It adds a header item built from the UI
                // model, then the contribution item, and the call order sets their order in the
                // list.
                val lazyListScope = input as LazyColumnScope
                val loadedState = model as LorreRenLoadedState
                val uiModel = loadedState.lorreRenUiModel
                val networkStatus = state as NetworkStatus
                val onItem = label as (Any?) -> Any?
                val firstAction = source as () -> Any?
                val secondAction = scope as () -> Any?
                LazyColumnScope.item(
                    lazyListScope,
                    ComposableLambdas.composable(ContentLambda(12, uiModel), true, -496240042),
                )
                // The contribution item gets the UI model, network status, item handler, both
                // actions and the loaded state, all taken from the untyped slots.
                val lambda = ContributionItemLambda(
                    uiModel,
                    networkStatus,
                    onItem,
                    firstAction,
                    loadedState,
                    secondAction,
                    3,
                )
                LazyColumnScope.item(lazyListScope, ComposableLambdas.composable(lambda, true, 1146621325))
                Unit
            }
        }
    }
}
