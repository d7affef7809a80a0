/*
 * Bundles many unrelated callbacks behind one function type, chosen by kind: 0 checks an animation
 * frame against a clamp, 1 advances every entry of a repeating transition, 2 scrolls by each
 * frame's change, 3 places measured items, 4 starts a text input session, 5 registers a saveable
 * value, 6 adds a back-stack entry, 7 builds the navigation graph, and any other kind rebuilds a
 * DirectionsRoute. The four generic fields are cast differently in each branch, so every
 * constructor call must put its arguments where that kind reads them; a wrong order fails only at
 * run time with a ClassCastException.
 */
package app.ui6

import android.os.Bundle
import animutil.AnimationFunctions
import arrangement.ItemPlacer
import arrangement.MeasuredItem
import arrangement.MeasuredItems
import com.google.gson.JsonPrimitive
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.DirectionsWaypoint
import com.mapbox.api.directions.v5.models.RouteLeg
import common.AppUtils
import composeutil.ComposeNav
import concurrency.TaskScope
import disposal.DisposeCallback
import gpssheet.GpsSheetContent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import measure.MeasureContext
import measure.PlacementContext
import nav.BackStackEntry
import nav.ControllerAction
import nav.Destination
import nav.GraphBuilder
import nav.NavigationController
import app.map.search.NavigateAction
import navgraph.Routes
import navscreens.EndSheetArguments
import navscreens.HomeContent
import navscreens.SheetContent
import routes.RoutePlan
import runtime.DisposeResult
import runtime.DisposeScope
import androidx.compose.runtime.NeverEqualPolicy
import runtime.ReferentialPolicy
import runtime.StateCell
import runtime.StructuralPolicy
import runtime.ValueSource
import saveable.SaveRegistry
import saveable.SavedValueProvider
import scrolling.Scroller
import snapshots.PolicyState
import textfield.EmptyDisposeResult
import textfield.FieldState
import textfield.FocusHandler
import textinput.InputOptions
import textinput.InputService
import textinput.TextValue
import vectors.ObjectVector

class StateAction(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Puts controller, destination and args in the first three fields and the flag last, matching
     * the casts in kind 6.
     */
    constructor(
        navigated: Ref.BooleanRef?,
        controller: NavigationController?,
        destination: Destination?,
        args: Bundle?
    ) : this(controller, destination, args, navigated, 6)

    /**
     * Kind 4 returns an empty result after possibly starting input; every other kind takes the
     * saveable branch, which throws unless the current value can be registered.
     */
    fun disposableEffect(scope: DisposeScope): DisposeResult {
        when (kind) {
            4 -> {
                val bitmap = firstArg as InputService?
                if (bitmap != null) {
                    val fieldState = secondArg as FieldState
                    // A session is started only while the field has focus; otherwise the field's
                    // session is left as it was.
                    if (fieldState.hasFocus()) {
                        fieldState.session = FocusHandler.startInput(
                            bitmap,
                            thirdArg as TextValue,
                            fieldState.processor,
                            fourthArg as InputOptions,
                            fieldState.valueCallback,
                            fieldState.actionCallback
                        )
                    }
                }
                return EmptyDisposeResult()
            }
            else -> {
                val valueState = thirdArg as ValueSource
                val inputsState = fourthArg as ValueSource
                val registry = firstArg as SaveRegistry
                val provider = SavedValueProvider(valueState, inputsState, registry)
                // Invoking the provider once yields the value that would be saved, so it can be
                // checked before registration.
                val current = provider.invoke()
                // A null value or one the registry accepts is registered under the key in
                // secondArg; anything else throws, with a message chosen by the value's type.
                val entry = if (current == null || registry.canBeSaved(current)) {
                    val key = secondArg as String
                    registry.registerProvider(key, provider)
                } else if (current is PolicyState) {
                    // A state with one of the three built-in policies gets the message naming its
                    // value; a state with any other policy falls through to the custom-policy
                    // message.
                    if (current.policy() === StructuralPolicy || current.policy() === NeverEqualPolicy || current.policy() === ReferentialPolicy) {
                        throw IllegalArgumentException(
                            "MutableState containing " + current.value + " cannot be saved using the current SaveableStateRegistry." +
                                    " The default implementation only supports types which can be stored inside the Bundle. Please consider" +
                                    " implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                        )
                    }
                    throw IllegalArgumentException(
                        "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom" +
                                " Saver"
                    )
                } else {
                    throw IllegalArgumentException(
                        current.toString() + " cannot be saved using the current SaveableStateRegistry. The default" +
                                " implementation only supports types which can be stored inside the Bundle. Please consider" +
                                " implementing a custom Saver for this class and pass it to rememberSaveable()."
                    )
                }
                return DisposeCallback(5, entry)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onFrame(scope: FrameScope) {
        when (kind) {
            0 -> {
                val animated = firstArg as AnimatedValue
                AnimationFunctions.syncState(scope, animated.internalState)
                val frameValue = scope.valueState
                // If clampValue changes the frame's value, the clamped value is written to both
                // the animated value and the progress state, the callback runs, the animation is
                // cancelled and the shared flag is set; timedAnimationJob reads that flag to
                // choose its outcome. Otherwise only the callback runs.
                val clamped = AnimatedValue.clampValue(animated, frameValue.value)
                if (clamped != frameValue.value) {
                    animated.internalState.valueState.value = clamped
                    (secondArg as AnimationProgress).valueState.value = clamped
                    (thirdArg as ((Any?) -> Any?)?)?.invoke(animated)
                    scope.cancel()
                    (fourthArg as Ref.BooleanRef).element = true
                } else {
                    (thirdArg as ((Any?) -> Any?)?)?.invoke(animated)
                }
            }
            else -> {
                val frameValue = scope.valueState
                val current = (frameValue.value as Number).toFloat()
                val lastValue = firstArg as Ref.FloatRef
                // The delta is measured from the last frame value seen; for example a last value
                // of 10f and a current one of 25f give 15f to scroll.
                val delta = current - lastValue.element
                val consumed = (secondArg as Scroller).scrollBy(delta)
                // The last value is taken from the frame even when the scroller consumed less, so
                // the next delta does not repeat the unconsumed part.
                lastValue.element = (frameValue.value as Number).toFloat()
                (thirdArg as Ref.FloatRef).element =
                    (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                // Before this check thirdArg receives the frame's velocity as a float. If
                // consumption differs from the delta by more than 0.5 the animation is cancelled:
                // a delta of 15f with 14f consumed cancels, while 14.7f consumed continues.
                if (abs(delta - consumed) > 0.5f) {
                    scope.cancel()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                onFrame(o as FrameScope)
                return Unit
            }
            1 -> {
                // The argument is the frame time in nanoseconds; a non-null source in the
                // StateCell overrides it as the play time, while a restart still takes its start
                // time from the frame.
                val frameTimeNanos = (o as Number).toLong()
                val override = (firstArg as StateCell).value as ValueSource?
                val playTime = if (override != null) (override.value as Number).toLong() else frameTimeNanos
                val transition = secondArg as RepeatingTransition
                val startTime = transition.startTimeNanos
                val entries = transition.entries
                // The transition restarts when it has no start time yet (Long.MIN_VALUE) or when
                // the duration scale differs from the one last stored in thirdArg: the start moves
                // to this frame, every entry is marked to restart, and the new scale is stored.
                if (startTime == Long.MIN_VALUE || (thirdArg as Ref.FloatRef).element != AnimationFunctions.durationScale((fourthArg as TaskScope).coroutineContext)) {
                    transition.startTimeNanos = frameTimeNanos
                    val count = entries.size
                    if (count > 0) {
                        val content = entries.content
                        var i = 0
                        do {
                            (content[i] as TransitionEntry).restartPending = true
                        } while (++i < count)
                    }
                    (thirdArg as Ref.FloatRef).element = AnimationFunctions.durationScale((fourthArg as TaskScope).coroutineContext)
                }
                val scale = (thirdArg as Ref.FloatRef).element
                // With a scale of zero every entry jumps to its end value and is marked to
                // restart; runningState is left unchanged on this path.
                if (scale == 0.0f) {
                    val count = entries.size
                    if (count > 0) {
                        val content = entries.content
                        var i = 0
                        do {
                            val entry = content[i] as TransitionEntry
                            val end = entry.motion.endValue
                            entry.valueState.value = end
                            entry.restartPending = true
                            i += 1
                        } while (i < count)
                    }
                } else {
                    // Elapsed play time is divided by the scale and truncated: 2,000,000 ns
                    // elapsed at scale 2.0 gives 1,000,000, and at scale 0.5 gives 4,000,000.
                    val scaledPlayTime = ((playTime - transition.startTimeNanos) / scale).toLong()
                    var allFinished = true
                    val count = entries.size
                    if (count > 0) {
                        val content = entries.content
                        var i = 0
                        do {
                            val entry = content[i] as TransitionEntry
                            // Finished entries are not advanced and do not keep the transition
                            // running.
                            if (!entry.finished) {
                                entry.tracker.flagState.value = false
                                if (entry.restartPending) {
                                    entry.restartPending = false
                                    // A restarting entry takes the current scaled time as its
                                    // offset, so its own play time begins at zero on this frame.
                                    entry.startOffsetNanos = scaledPlayTime
                                }
                                val entryPlayTime = scaledPlayTime - entry.startOffsetNanos
                                val frame = entry.motion.valueAt(entryPlayTime)
                                entry.valueState.value = frame
                                entry.finished = entry.motion.isFinishedAt(entryPlayTime)
                            }
                            if (!entry.finished) allFinished = false
                        } while (++i < count)
                    }
                    // runningState stays true while at least one entry is unfinished; with no
                    // entries it becomes false.
                    transition.runningState.value = !allFinished
                }
            }
            2 -> {
                onFrame(o as FrameScope)
                return Unit
            }
            3 -> {
                val placement = o as PlacementContext
                val items = (firstArg as MeasuredItems).items as ObjectVector
                val placer = secondArg as ItemPlacer
                val offsets = thirdArg as IntArray
                val measureContext = fourthArg as MeasureContext
                // Items and offsets are matched by index, so offsets needs at least as many slots
                // as there are items; each item is placed using the layout direction from the
                // measure context.
                val count = items.size
                if (count > 0) {
                    val content = items.content
                    var i = 0
                    do {
                        placer.place(placement, content[i] as MeasuredItem, offsets[i], measureContext.layoutDirection)
                        i++
                    } while (i < count)
                }
                return Unit
            }
            4 -> return disposableEffect(o as DisposeScope)
            5 -> return disposableEffect(o as DisposeScope)
            // Sets the flag in fourthArg before adding the entry for destination and args, passing
            // an empty list as the last argument.
            6 -> {
                val entry = o as BackStackEntry
                (fourthArg as Ref.BooleanRef).element = true
                (firstArg as NavigationController).addEntry(secondArg as Destination, thirdArg as Bundle?, entry, emptyList())
                return Unit
            }
            7 -> {
                val graph = o as GraphBuilder
                val navController = firstArg as NavigationController
                // Registers five destinations: the home screen with secondArg as its extra
                // callback, the end bottom sheet with its FROM argument, the summary screen built
                // from thirdArg and fourthArg, the GPS bottom sheet and the permission catch-up
                // sheet, all sharing navController.
                Routes.screen(graph, "/navigation/home", null, null, null, null, null, null, ComposeNav.lambdaOf(
                    HomeContent(
                        navController,
                        ControllerAction(navController, 16),
                        NavigateAction(navController, 12),
                        NavigateAction(navController, 13),
                        NavigateAction(navController, 14),
                        secondArg as () -> Any?
                    ), true, 1367562519), 126)
                ComposeNav.bottomSheet(graph, "/navigation/end-bottom-sheet?FROM={from}", EndSheetArguments.ARGUMENTS, ComposeNav.lambdaOf(SheetContent(
                    navController, NavigateAction(navController, 15)), true, -223394352), 4)
                Routes.screen(graph, "/navigation/summary", null, null, null, null, null, null, ComposeNav.lambdaOf(
                    androidx.navigation.compose.t_2(thirdArg as () -> Any?, fourthArg as Function3<Any?, Any?, Any?, Any?>, navController, 3), true, 699041007), 126)
                ComposeNav.bottomSheet(graph, "/navigation/navigationGpsBottomSheet", null, ComposeNav.lambdaOf(
                    GpsSheetContent(navController, 10), true, -723099586), 6)
                ComposeNav.bottomSheet(graph, "/navigation/permission-catchup", null, ComposeNav.lambdaOf(SheetContent(
                    NavigateAction(navController, 16), navController, 0), true, -1269539002), 6)
                return Unit
            }
            else -> {
                val route = o as DirectionsRoute
                // The rebuilt route gets firstArg as its legs, passed even when null, and its own
                // waypoints merged with secondArg through mergeWaypoints.
                val builder = route.toBuilder()
                val localFirstArg = firstArg as List<RouteLeg>?
                val legs = builder.legs(localFirstArg)
                val waypoints = route.waypoints()
                val augmented = secondArg as List<DirectionsWaypoint?>?
                val builder1: DirectionsRoute.Builder =
                    legs.waypoints(AppUtils.mergeWaypoints(waypoints, augmented))

                // The duration total draws charge times from the RoutePlan's waypoints merged with
                // secondArg, not from the route's own waypoints.
                val mergedWaypoints = AppUtils.mergeWaypoints((thirdArg as RoutePlan).waypoints(), augmented)
                if (localFirstArg != null) {
                    var totalTime = 0.0
                    // the duration is only set when every leg has one
                    run legsSum@{
                        for (r in localFirstArg) {
                            // A leg with no duration leaves the labelled block at once, so the
                            // builder keeps the route's old duration; legs of 600 and 900 seconds
                            // plus one waypoint with charge_time 1200 give 2700.
                            val duration = r.duration() ?: return@legsSum
                            totalTime += duration
                        }
                        if (mergedWaypoints != null) {
                            // Each waypoint adds the charge_time found under metadata in its
                            // unrecognized JSON properties; a null waypoint, or a missing
                            // properties map, metadata or charge_time, adds nothing.
                            for (item in mergedWaypoints as Iterable<*>) {
                                val waypoint = item as DirectionsWaypoint?
                                val json = waypoint?.unrecognizedJsonProperties ?: continue
                                val element = json["metadata"] ?: continue
                                val obj = element.asJsonObject ?: continue
                                val value = obj["charge_time"] ?: continue
                                totalTime += value.asDouble
                            }
                        }
                        builder1.duration(totalTime)
                    }
                }
                // set or clear refresh_ttl in the unrecognized JSON properties
                val properties = route.unrecognizedJsonProperties
                val refreshTtl = fourthArg as Int?
                val builder2 = if (refreshTtl == null) {
                    // With no TTL and no stored properties the route is built as is; otherwise a
                    // copy without refresh_ttl replaces the properties, leaving the route's own
                    // map untouched.
                    if (properties == null || properties.isEmpty()) return builder1.build()
                    val updated = properties.toMutableMap()
                    updated.remove("refresh_ttl")
                    builder1.unrecognizedJsonProperties(updated)
                } else {
                    // A TTL is written into a copy of the properties, or into a new map if there
                    // were none, overwriting any earlier refresh_ttl.
                    val updated = (properties ?: emptyMap()).toMutableMap()
                    updated["refresh_ttl"] = JsonPrimitive(refreshTtl as Number)
                    builder1.unrecognizedJsonProperties(updated)
                }

                return builder2.build()
            }
        }
        return Unit
    }
}
