/*
 * Runs one of several unrelated actions chosen by kind, reading four untyped slots that each
 * branch casts to the types it needs. The file-level suppression lets the code reach Compose
 * runtime members that are not public, such as ComposerImpl's changes and reader. invoke returns a
 * built object for kinds 1, 4 and 5, and posts the remaining steps for any kind above 9. It sends
 * kinds 0, 2, 3 and 6 to 9 through perform and then returns Unit. A slot holding the wrong type
 * shows up only when the lambda runs, as a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui6

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import app.explore.ComposableLambdas
import app.compose.window.FlowHolder
import app.compose.window.WindowOptions
import app.di.factory.InjectedViewModelFactory
import app.di.qualifier.ScopeQualifier
import app.explore.state.ContentEditorHolder
import app.map.search.ExploreStateCoroutine
import app.flow.StepCoordinator
import app.lambdas.RestoreLambda
import app.map.MapPaddings
import app.map.camera.MarkerListener
import app.map.camera.MarkerOverlay
import app.map.camera.MarkerRenderer
import app.map.camera.MarkerStyle
import app.map.geometry.MapInsets
import app.map.layer.MapLayer
import app.map.layer.MapLayerImpl
import app.map.render.ImageCaptureCallback
import app.map.search.SearchRequestKt
import app.navigation.NavigationAction
import app.navigation.NavigationController
import app.runnable.TaskRunnable
import app.runtime.RuntimeChecks
import app.tasks.DispatchTaskKt
import app.threading.MainThread
import app.ui.anim.AnchoredState
import app.ui.anim.AnchoredValue
import app.ui.units.Density
import app.ui.units.Direction
import app.ui.util.AsyncImageState
import app.ui.util.ImageStateSource
import app.viewmodel.ActivityViewModel
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import feature.explore.shared.data.di.ModuleKt

/**
 * Side effects and factories sharing one class; [kind] selects the body.
 */
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Kind 0 form whose parameters arrive as value, state, target, spec but are stored as
     * first=initialValue, second=targetValue, third=state, fourth=animationSpec, the layout that
     * perform's kind 0 branch reads.
     */
    constructor(
        initialValue: Number,
        state: AnimationValueState,
        targetValue: Number,
        animationSpec: ValueAnimationSpec,
    ) : this(initialValue, targetValue, state, animationSpec, 0)

    override fun invoke(): Any? {
        when (kind) {
            0 -> perform()
            1 -> {
                val initialValue = first as AnchoredValue
                val density = second as Density
                val animationSpec = third as SheetAnimationSpec
                val confirmValueChange = fourth as Function1<AnchoredValue, Boolean>
                val anchoredState = AnchoredState(initialValue, animationSpec, confirmValueChange)
                // Density is assigned after construction because the AnchoredState constructor
                // takes only the value, spec and confirm callback; this branch returns the state
                // instead of Unit.
                anchoredState.density = density
                return anchoredState
            }
            2 -> perform()
            3 -> perform()
            4 -> {
                val activity = first as ComponentActivity
                val qualifier = second as ScopeQualifier?
                val extrasProducer = third as Function0<CreationExtras?>?
                val parameters = fourth as Function0<ParametersHolder>?
                val viewModelStore = activity.viewModelStore
                // An extras producer that is absent, or one that returns null, falls back to the
                // activity's default creation extras.
                val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
                val scope = DispatchTaskKt.getComponentScope(activity)
                val viewModelClass = ActivityViewModel::class
                val modelClass = viewModelClass.java
                val factory = InjectedViewModelFactory(viewModelClass, scope, qualifier, parameters)
                val provider = ViewModelProvider(viewModelStore, factory, extras)
                // With a qualifier, its value becomes the provider key, so differently qualified
                // ActivityViewModel instances can live side by side in one store; without one, the
                // provider's default key for the class is used. ViewModelProvider returns the
                // stored instance for a key if one exists and otherwise asks the factory to create
                // it.
                return if (qualifier != null) provider.get(qualifier.value, modelClass) else provider.get(modelClass)
            }
            // The layer must be a MapLayerImpl because the renderer needs its map; any other
            // MapLayer implementation fails the cast.
            5 -> return MarkerRenderer(
                ((first as MapLayer) as MapLayerImpl).map,
                second as MarkerOverlay,
                (third as MarkerStyle).source,
                fourth as MarkerListener,
            )
            6 -> perform()
            7 -> perform()
            8 -> perform()
            9 -> perform()
            else -> {
                val coordinator = first as StepCoordinator
                val activity = second as Activity
                val steps = third as List<*>
                // Drops the first step, so steps [a, b, c] posts [b, c]. The list must not be
                // empty, since subList(1, 0) throws.
                val remaining = steps.subList(1, steps.size)
                val onComplete = fourth as Function0<*>
                // The remaining steps run later on the main thread, not inside this call, and
                // invoke still returns Unit right away.
                MainThread.post(TaskRunnable(coordinator, remaining, activity, onComplete, 3))
            }
        }
        return Unit
    }

    /**
     * Handles only the side-effect kinds: invoke calls it for kinds 0, 2, 3 and 6 to 9, and the
     * else branch here serves kind 9.
     */
    fun perform() {
        when (kind) {
            0 -> {
                val state = third as AnimationValueState
                // The animation is rebuilt only when the value or the target has changed, compared
                // with equals. Repeating the same pair, e.g. 0 to 1 twice, leaves the current
                // animation and its flags untouched.
                if (first != state.initialValue || second != state.targetValue) {
                    val animationSpec = fourth as ValueAnimationSpec
                    state.initialValue = first
                    state.targetValue = second
                    state.animation = TargetAnimation(animationSpec, state.typeConverter, first, second, null)
                    state.owner.refreshNeeded.value = true
                    state.isFinished = false
                    state.startOnNextFrame = true
                }
            }
            2 -> {
                val composer = first as ComposerImpl
                val changes = second as ChangeList
                val reader = third as SlotReader
                RuntimeChecks.check(fourth)
                // The composer's changes, reader and node count overrides are swapped in for the
                // block. The nested finally blocks put them back in reverse order, so the composer
                // ends with its own values even when the body throws.
                val savedChanges = composer.changes
                try {
                    composer.changes = changes
                    val savedReader = composer.reader
                    val savedOverrides = composer.nodeCountOverrides
                    composer.nodeCountOverrides = null
                    try {
                        composer.reader = reader
                        throw NullPointerException()
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCountOverrides = savedOverrides
                    }
                } finally {
                    composer.changes = savedChanges
                }
            }
            3 -> (first as FlowHolder).launch(second as Function0<Unit>, third as WindowOptions, fourth as Direction)
            6 -> {
                val homeActivity = first as HomeActivity
                val bundle = second as Bundle?
                val onDeepLink = third as Function1<Any?, Unit>
                val navController = fourth as NavigationController
                // Only the first restore after process recreation replays the saved state.
                if (bundle != null && bundle.getBoolean("RESTORED_KEY") && !ComposableLambdas.navigationRestored) {
                    val restore = RestoreLambda(24, navController, bundle)
                    val uri = homeActivity.deepLinkUri
                    // A pending deep link takes precedence over replaying the saved back stack.
                    if (uri != null) {
                        homeActivity.deepLinkNavController.handleDeeplink(navController, uri, true, onDeepLink)
                    } else {
                        restore.invoke()
                    }
                    // The URI is cleared and the shared flag set after either path. The deep link
                    // is therefore handled once, and later calls, even with a restored bundle,
                    // take the other branch.
                    homeActivity.deepLinkUri = null
                    ComposableLambdas.navigationRestored = true
                } else {
                    // Without a restored bundle, or once restoration has already run, a pending
                    // deep link still wins over the default NavigationAction.
                    val navigate = NavigationAction(navController, 1)
                    val uri = homeActivity.deepLinkUri
                    if (uri != null) {
                        homeActivity.deepLinkNavController.handleDeeplink(navController, uri, true, onDeepLink)
                    } else {
                        navigate.invoke()
                    }
                    homeActivity.deepLinkUri = null
                    ComposableLambdas.navigationRestored = true
                }
            }
            7 -> {
                val tracker = first as ExploreViewModel
                val payload = second as ContentEditorHolder
                val imeWatcher = (third as ImageStateSource) as AsyncImageState
                val removeEvent = fourth as Function0<*>
                // The initial-location flag is read once here, so the launched coroutine gets the
                // value at this moment and not any later change.
                val showInitialLocation = imeWatcher.shouldShowInitialLocation.value as Boolean
                val scope = DispatchTaskKt.getViewModelScope(tracker)
                ModuleKt.launchIn(
                    scope,
                    null,
                    0,
                    ExploreStateCoroutine(
                        tracker,
                        payload,
                        showInitialLocation,
                        null
                    ),
                    3
                )
                // removeEvent runs right after the launch, without waiting for the coroutine to
                // finish.
                removeEvent()
            }
            8 -> {
                (second as MutableState<Boolean>).value = true
                // The Boolean state in the second slot has already been set to true before the
                // overlay and style are read and the capture starts.
                val overlay = (third as MutableState<MarkerOverlay>).value
                val style = (fourth as MutableState<String?>).value
                // One inset, 65 passed through Density.toPx, is used for all four sides of the
                // capture area.
                val inset = (first as Density).toPx(65).toDouble()
                MarkerOverlay.captureAndUpdateMapImage(
                    overlay,
                    style,
                    MapInsets(inset, inset, inset, inset),
                    ImageCaptureCallback()
                )
            }
            else -> {
                // Unlike kind 8, the style comes from the first slot as a plain String, and the
                // padding comes from MapPaddings.ContentPadding converted with the Density instead
                // of a fixed inset.
                val visible = third as MutableState<Boolean>
                visible.value = true
                MarkerOverlay.captureAndUpdateMapImage(
                    (fourth as MutableState<MarkerOverlay>).value,
                    first as String?,
                    SearchRequestKt.toDpPadding(MapPaddings.ContentPadding, second as Density),
                    ImageCaptureCallback()
                )
            }
        }
    }

}
