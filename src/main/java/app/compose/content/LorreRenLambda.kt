/*
 * Packs many unrelated zero-argument actions into one class: three fields hold the captured
 * values, and kind picks which casts and calls run on them. invoke handles kinds 0–3, 6–8 and
 * 13–15 itself, sends kinds 4, 5, 9–12, 16 and 17 to invokeUnit and returns Unit for them, and
 * passes every other kind to invokeList, which returns a certificate list. Each kind must be
 * paired with the argument order its branch expects; a mismatch shows up as a ClassCastException
 * only when invoked.
 */
package app.compose.content

import android.app.Activity
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.compose.constraint.ConstrainScope
import app.compose.constraint.ConstraintParentData
import app.compose.constraint.InlineConstraints
import app.compose.constraint.LayoutState
import app.compose.grid.GridItemContent
import app.compose.layout.KeyIndexMap
import app.compose.layout.NearestRangeState
import app.compose.list.ListContent
import app.compose.list.ListItemProvider
import app.compose.list.ListScrollState
import app.compose.relocation.RelocationNode
import app.compose.scroll.ViewportNode
import app.consumer.ResultConsumer
import app.http.PinningPolicy
import app.http.ServerAddress
import app.http.TlsHandshake
import app.image.RequestCallback
import app.image.RequestData
import app.image.RequestRunner
import app.logging.Logger
import app.map.CameraController
import app.map.CameraMode
import app.map.MapAction
import app.navigation.RouteDestination
import app.navigation.RouteNavigator
import app.navigation.bar.BottomBarItem
import app.navigation.options.navOptionsOf
import app.progress.TripProgress
import app.routeline.HighlightLegTask
import app.routeline.LegChangeTask
import app.routeline.RouteLineController
import app.routeline.RouteLineView
import app.routeline.log.RouteLog
import app.routeline.model.LayerGroupKey
import app.routeline.model.LegHighlight
import app.routeline.model.RouteLineFailure
import app.routeline.util.RouteLineHelpers
import app.routes.RoutesUpdate
import app.routes.log.describeReason
import app.routes.model.NavRoute
import app.lorreren.SheetReadyState
import app.lorreren.SheetState
import app.lorreren.SheetUpdateTask
import app.share.Presenter
import app.text.KeyboardCommand
import app.text.KeyboardService
import app.thread.MainThread
import app.tracking.ProgressUpdate
import app.tracking.TimeSource
import app.tracking.TrackingSession
import app.tracking.TrackingSessionImpl
import app.ui.CallbackLambda
import app.util.navigateTo
import app.util.scopeOf
import app.view.PoolingSupport
import app.view.ViewSession
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Zero-argument callback whose behaviour is selected by [kind].
class LorreRenLambda : Lambda<Any?>, () -> Any? {
    /**
     * Chooses the branch; what first, second and third are cast to depends on this value alone.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(sharedViewModel: LorreRenSharedViewModel, viewModel: LorreRenViewModel, state: MutableState<*>) : super(0) {
        // Keeps the state in second and the view model in third, matching the casts in
        // invokeUnit's kind 12 branch.
        kind = 12
        first = sharedViewModel
        third = viewModel
        second = state
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Picked when the first argument is a State; a call (state, a, b, k) is stored as first = a,
     * second = state, third = b.
     */
    constructor(state: State<*>, first: Any?, third: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.second = state
        this.first = first
        this.third = third
    }

    /**
     * Runs the kinds that only have side effects; any kind without its own branch, such as 17 from
     * invoke, reaches the final branch, which moves route layers.
     */
    fun invokeUnit() {
        when (kind) {
            4 -> {
                // Kind 4 undoes an attachment by removing both the attach-state listener and the
                // pooling container listener from the view.
                val view: View = first as androidx.compose.ui.platform.AbstractComposeView
                view.removeOnAttachStateChangeListener(second as View.OnAttachStateChangeListener)
                val listener = third as androidx.customview.poolingcontainer.PoolingContainerListener
                PoolingSupport.holderOf(view).listeners.remove(listener)
            }
            5 -> {
                val measurables = first as List<Measurable>
                val state = second as LayoutState
                val constraints = third as InlineConstraints
                // Each measurable's constrain block runs against a fresh scope for its reference
                // id, and the tasks it queued are then applied to the layout state in order.
                for (index in measurables.indices) {
                    val parentData = measurables[index].parentData as? ConstraintParentData
                    if (parentData != null) {
                        val scope = ConstrainScope(parentData.reference.id)
                        parentData.constrainBlock.invoke(scope)
                        for (task in scope.tasks) {
                            task.invoke(state)
                        }
                    }
                    // Added for every measurable, null when it has no ConstraintParentData, so
                    // scopes gets one entry per measurable in the same order.
                    constraints.scopes.add(parentData)
                }
            }
            9 -> navigateTo(first as RouteNavigator, second as String, third as String?)
            // Kind 10 passes the text to the callback first, then hides the keyboard only when a
            // keyboard holder was captured.
            10 -> {
                (first as (String) -> Any?).invoke(second as String)
                val keyboard = third as androidx.compose.ui.platform.l1_2?
                if (keyboard != null) {
                    (keyboard.a.a as KeyboardService).send(KeyboardCommand.HideKeyboard)
                }
            }
            11 -> {
                (first as MapAction).perform()
                // The camera mode is mapped by ordinal: 0 gives FOLLOWING, 1 to 3 give NORTH, and
                // any other ordinal throws NoWhenBranchMatchedException.
                val onModeSelected = second as (CameraMode) -> Any?
                val mode = when ((third as CameraController).mode().ordinal) {
                    0 -> CameraMode.FOLLOWING
                    1, 2, 3 -> CameraMode.NORTH
                    else -> throw NoWhenBranchMatchedException()
                }
                onModeSelected(mode)
            }
            12 -> {
                // Anything other than a SheetReadyState, null included, leaves both view models
                // untouched.
                val value = (second as State<*>).value as SheetState?
                if (value is SheetReadyState) {
                    val model = first as LorreRenSharedViewModel
                    val enabled = value.enabled
                    // The sheet update runs asynchronously in the shared model's scope, while
                    // sheetVisible is cleared at once.
                    scopeOf(model).launch(block = SheetUpdateTask(model, null, enabled))
                    val viewModel = third as LorreRenViewModel
                    viewModel.sheetVisible.update { false }
                }
            }
            16 -> {
                val controller = first as RouteLineController
                val primaryRoute = controller.primaryRoute
                // Without a primary route, the consumer gets an error result and the same text is
                // logged; nothing else is updated.
                if (primaryRoute == null) {
                    val consumer = second as ResultConsumer
                    consumer.accept(ExpectedFactory.createError(RouteLineFailure("You're calling #updateWithRouteProgress without any routes being set.")))
                    RouteLog.error("You're calling #updateWithRouteProgress without any routes being set.", "MapboxRouteLineApi")
                } else {
                    val progress = third as TripProgress
                    val progressRouteId = progress.route.id
                    val primaryRouteId = primaryRoute.id
                    // Progress for a route other than the primary one is rejected the same way and
                    // logged as a warning.
                    if (primaryRouteId != progressRouteId) {
                        val message = "Provided primary route (#setNavigationRoutes, ID: $primaryRouteId) and navigated route (#updateWithRouteProgress, ID: ${progress.route.id}) are not the same. Aborting the update."
                        val consumer = second as ResultConsumer
                        consumer.accept(ExpectedFactory.createError(RouteLineFailure(message)))
                        RouteLog.warn(message, "MapboxRouteLineApi")
                    } else {
                        val options = controller.options
                        options.tracker?.stepCount = progress.stepIndex + 1
                        controller.lastUpdateNanos = System.nanoTime()
                        val state = progress.state
                        val tracker = options.tracker
                        if (tracker != null) {
                            // Progress state ordinals 1 and 2 keep their values as codes; every
                            // other ordinal, 0 included, becomes 3.
                            tracker.stateCode = when (state.ordinal) {
                                1 -> 1
                                2 -> 2
                                else -> 3
                            }
                        }
                        val legProgress = progress.legProgress
                        val legIndex: Int? = legProgress?.legIndex
                        // A highlight is computed only when the leg changed since the last update,
                        // the route has more than one leg and the index is in range. For example,
                        // lastLegIndex 0 and leg 1 of 3 give a highlight, while leg 0 again or a
                        // one-leg route gives null.
                        val highlight: LegHighlight? = if ((legIndex ?: -1) != controller.lastLegIndex && legProgress != null) {
                            val directionsRoute = primaryRoute.directionsRoute
                            val legCount = directionsRoute.legs()?.size ?: 0
                            if (legCount > 1 && legProgress.legIndex < legCount) {
                                controller.findLegHighlight(directionsRoute.distance(), legProgress.legIndex, controller.segments)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // advanced is compared before lastLegIndex is overwritten; a missing leg
                        // counts as 0 here but is stored as -1.
                        val advanced = (legIndex ?: 0) > controller.lastLegIndex
                        val newLegIndex = legIndex ?: -1
                        controller.lastLegIndex = newLegIndex
                        if (options.legHighlightEnabled) {
                            val currentTracker = options.tracker
                            val scopeHolder = controller.scopeHolder
                            // With leg highlighting on and no tracker, a task on the main
                            // dispatcher draws the highlight and reports to the consumer; missing
                            // leg progress is reported as an error instead.
                            if (currentTracker == null) {
                                val consumer = second as ResultConsumer
                                if (legProgress == null) {
                                    consumer.accept(ExpectedFactory.createError(RouteLineFailure("No route set previous to highlighting the leg")))
                                } else {
                                    scopeHolder.scope.launch(Dispatchers.Main, block = HighlightLegTask(controller, consumer, legProgress.legIndex, highlight, null))
                                }
                            } else {
                                // With a tracker, a leg-change task is launched only when the leg
                                // index moved forward to a valid leg, and the update is applied
                                // either way.
                                if (legProgress != null && advanced && newLegIndex >= 0) {
                                    scopeHolder.scope.launch(Dispatchers.Main, block = LegChangeTask(controller, legProgress, null))
                                }
                                RouteLineController.applyUpdate(controller, highlight, second as ResultConsumer)
                            }
                        } else {
                            RouteLineController.applyUpdate(controller, highlight, second as ResultConsumer)
                        }
                    }
                }
            }
            else -> {
                first as RouteLineView
                val style = second as Style
                // The group key is read from the pair's first element and rewrapped for the lookup
                // in layerGroups; an unknown group moves nothing.
                val groupId = ((third as Pair<*, *>).first as LayerGroupKey).value
                val layers = RouteLineHelpers.layerGroups[LayerGroupKey(groupId)]
                if (layers != null) {
                    for (layerId in layers) {
                        // Each layer in turn is moved directly below the named layer, so the group
                        // keeps its iteration order beneath it.
                        style.moveStyleLayer(layerId, LayerPosition(null, "mapbox-top-level-route-layer", null))
                    }
                }
            }
        }
    }

    fun invokeList(): List<*> = when (kind) {
        18 -> {
            val cleaner = (first as PinningPolicy).chainCleaner
            // Kind 18 keeps the given chain when there is no cleaner or the cleaner returns null.
            // It then casts each entry to X509Certificate, which throws ClassCastException for any
            // other type.
            val chain = if (cleaner != null) {
                cleaner.clean(third as String, second as List<Certificate>) ?: second as List<Certificate>
            } else {
                second as List<Certificate>
            }
            chain.map { it as X509Certificate }
        }
        else -> {
            // Every other kind needs a cleaner (a null one throws NullPointerException) and cleans
            // the handshake's peer certificates against the host of the server URL.
            val cleaner = (first as PinningPolicy).chainCleaner!!
            val certificates = (second as TlsHandshake).peerCertificates()
            cleaner.clean((third as ServerAddress).url.host, certificates)
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 offsets the anchor by the source center: anchor (10, 20) plus center (5, 5)
            // gives (15, 25). If either is unspecified, the result is Offset.Unspecified.
            0 -> {
                val sourceCenter = (second as State<(Density) -> Offset>).value.invoke(first as Density)
                val anchor = third as MutableState<Offset>
                if (anchor.value.isSpecified && sourceCenter.isSpecified) anchor.value + sourceCenter else Offset.Unspecified
            }
            1 -> {
                val content = (second as State<*>).value as ListContent
                val state = first as ListScrollState
                // Builds a fresh provider from the list content current at call time and a key
                // index map over the scroll state's nearest range.
                val keyIndexMap = KeyIndexMap((state.position.nearestRange as NearestRangeState).value as IntRange, content)
                ListItemProvider(state, content, third as androidx.compose.foundation.lazy.a_2, keyIndexMap)
            }
            // Kind 2 takes the current content lambda and converts the count from third with
            // toInt, which truncates a fractional value such as 2.7 to 2.
            2 -> GridItemContent(
                (second as State<*>).value as (Any?, Any?, Any?, Any?) -> Any?,
                first as (Any?) -> Any?,
                ((third as () -> Any?).invoke() as Number).toInt()
            )
            3 -> {
                val node = first as RelocationNode
                var result: Rect? = null
                val rect = RelocationNode.localRect(node, second as LayoutCoordinates, third as () -> Rect?)
                if (rect != null) {
                    val viewport = node.responder as ViewportNode
                    // A zero viewport size means the parents are not placed yet, and check throws
                    // IllegalStateException.
                    check(viewport.viewportSize != IntSize.Zero) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = viewport.destinationOffset(viewport.viewportSize, rect)
                    // The rect is moved against the scroll offset: a rect with top 100 and an
                    // offset of (0, 40) ends with top 60.
                    result = rect.translate(Offset(-offset.x, -offset.y))
                }
                result
            }
            6 -> {
                val runner = first as RequestRunner
                runner.execute(runner.source, runner.options, second as RequestData, runner.listener, third as RequestCallback)
            }
            7 -> ProgressUpdate((first as TrackingSession as TrackingSessionImpl).recorder, second as TimeSource, third as TripProgress)
            8 -> {
                val destination = first as RouteDestination?
                val currentRoute = destination?.route
                val item = second as BottomBarItem
                val targetRoute = item.route
                // Reselecting the home tab while on it opens search instead, with the placeholder
                // filled to give from=tab bar.
                if (currentRoute == targetRoute && targetRoute == "/explore/home") {
                    val navigator = third as RouteNavigator
                    navigateTo(navigator, "/explore/search?from={from}".replace("{from}", "tab bar"), null)
                } else {
                    val navigator = third as RouteNavigator
                    val route = item.route
                    Logger.instance.log("navigateBottomBar route: $route popUpTo: /explore/home")
                    // Go back to the route when it is already on the back stack.
                    if (navigator.backStack.entries.value.any { it.destination.route == route }) {
                        navigator.popBackStack(route, false)
                        // This early return and the branch's last line both make kind 8 report
                        // true.
                        return true
                    }
                    navigator.navigate(route, navOptionsOf(RouteOptionsLambda("/explore/home", 8)))
                }
                true
            }
            13 -> {
                val presenter = first as Presenter
                val activity = second as Activity
                val session = third as ViewSession
                val callback = CallbackLambda(18, presenter, session)
                MainThread.run(androidx.emoji2.text.m_2(session, activity, callback, 14))
                Unit
            }
            // Kind 14 builds a log line; route IDs print as a list such as [a, b], and a null
            // third value prints as null at the end.
            14 ->
                "routes update (reason: ${describeReason(first as RoutesUpdate)}, route IDs: ${(second as List<NavRoute>).map { it.id }}) ${third as String?}"
            15 -> {
                // The vanishing point is the fraction options.vanishingDistance / distance, so 250
                // over 1000 gives 0.25. A zero distance yields an infinite or NaN fraction rather
                // than an exception.
                val distance: Double = (first as DirectionsRoute).distance()
                val options = (second as RouteLineController).options
                val colors = options.resources.colors
                RouteLineHelpers.buildLineExpression(
                    0.0,
                    colors.primaryColor,
                    colors.secondaryColor,
                    options.vanishingDistance / distance,
                    options.transitionValue,
                    third as List<*>
                )
            }
            // Kind 17 has no branch of its own in invokeUnit, so it falls to the route-layer move;
            // all of these kinds return Unit.
            4, 5, 9, 10, 11, 12, 16, 17 -> {
                invokeUnit()
                Unit
            }
            else -> invokeList()
        }
    }
}
