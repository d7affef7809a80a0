/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance holds a numeric kind
 * and two captured values, and invoke casts its argument and those values to the types that kind
 * expects. Most kinds are handled inline. Related kinds share a public helper (nav graph building,
 * disposable effects, integer actions, semantics, lazy lists, analytics, cancellation), and that
 * helper switches on kind again, so its branch follows the instance's kind rather than the caller.
 * Kinds cover Compose effects and UI wiring, permission and activity results, XML point writing,
 * ANR trace migration and crash attachment requests.
 */
package app.callbacks3

import account.ProfileHomeContent
import android.animation.ValueAnimator
import android.content.Context
import android.os.CancellationSignal
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.compose.t_2
import androidx.navigation.navigation
import app.location4.PointAnimator
import anr.detection.CrashMigrator
import anr.TraceFileFilter
import app.compose.content.CreateFlowGraph
import app.lorreren.RouteDetailRoute
import app.util.AppUtils
import app.util3.AppHelpers
import analytics.AnalyticsSwitchState
import guidance.GuidanceMode
import browser.BrowserRoute
import browser.BrowserTransitions
import browsertab.DisposableEffectHandle
import builders.GraphBuilderLambda
import com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import com.torrodex.quechuafinder.R
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutablePermissionState
import com.google.crypto.tink.internal.u_2
import create.CreateRoute
import destinations.RouteContent
import destinations.RouteRegistrar
import dialogs.DialogContentLambda
import dimens.MainBarDimensions
import app.route.download2.DownloadedLorreRen
import editable.editableCounter
import editable.editableHelperText
import editing.EditMode
import editor.EditorState
import app.map.search.ExploreContentLambda
import explore.ExploreEvent
import explore.ExploreLoadTask
import explore.ExploreRoute
import app.map.search.NavigateAction
import favorites.ExitDialogContent
import favorites.FavoritesRoute
import focus.ScrollRequester
import gotonavigation.BatteryOptimizationRoute
import gotonavigation.GoToNavigationRoute
import app.context.TagTextWriter
import graphs.DisposableEffectLifecycle
import graphs.NavigationGraphBuilder
import graphs.SectionGraphBuilder
import handlers.NavControllerHandler
import incidents.AnrIncident
import incidents.IncidentFactory
import incidents.IncidentStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launchers.DisposableEffectLauncher
import launchers.GraphBuilderCallback
import lazycontent.BatterySheetContent
import lists.BitmapList
import logging.LogFormatter
import mappers.AnalyticsMappers
import app.util5.Attachment
import app.util5.AttachmentType
import models.SessionMetadata
import navflow.ClickActionLambda
import navflow.FlowScreenContent
import app.navigation.graph.NavigationRoute
import navhost.NavControllerAction
import navhost.NavControllerCallback
import navhost.ObserverLambda
import navstate.GpsMode
import guidance.SwitchState
import network.NetworkCall
import notifications.NotificationRoute
import onboarding.OnboardingTransitions
import org.xmlpull.v1.XmlSerializer
import profile.ProfileActivityRoute
import profile.ProfileRoute
import app.tracking.entity.RecordEntity
import reporting.AttachmentValidator
import requests.NetworkRequestBuilder
import requests.RequestParameter
import results.ResultLogging
import app.ui.compose2.RideItemMapper
import norlera.FocusScrollTask
import app.norlera.RouteRatingUiState
import norlera.NorleRaAction
import norlera.NorleRaRoute
import routes.RouteDestination
import screens.ItemProvider
import app.explore.filter.ScreenLambda
import app.logging.SdkUtils
import sessions.SessionInfo
import sheets.BottomSheetContent
import app.stats.HapticSnackbarController
import snapshots.StateSnapshots
import summary.SummaryRatingTask
import tags.TypeTag
import termination.Termination
import tracking.Location
import uploads.FileUpload
import java.io.File
import java.io.FileInputStream
import java.util.regex.Pattern

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [first] and [second] are the
 * values captured for that behaviour.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Convenience form for the integer-change callback. It builds kind 10 with the state as first
     * and the listener as second, so DispatchLambda(onChange, state).invoke(3) stores 3 in state
     * and then calls onChange(3) through dispatchIntAction.
     */
    constructor(onChange: Function1<Int, Unit>, state: MutableState<Int>) : this(10, state, onChange)

    /**
     * Every branch casts blindly, so a wrong pairing of kind and captured values fails with
     * ClassCastException when invoked, not when constructed. The result depends on kind: most give
     * Unit, 27 gives the rewritten string, 28 the migrated incident or null, and 5, 12 and 23 a
     * DisposableEffectResult. Any kind not listed, including 0, falls to the attachment branch and
     * yields a Pair.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 1 and 26 both route here; onError tells them apart by kind, not by the
            // throwable.
            1 -> {
                onError(throwable = arg as Throwable?)
            }

            2 -> {
                val it = arg as EditMode
                // The change callback fires only when the new mode differs from the editor's
                // current mode, so re-selecting the active mode does nothing.
                if (it != (first as EditorState).mode) (second as Function1<EditMode, Unit>).invoke(it)
                Unit
            }

            3 -> {
                val animator = arg as ValueAnimator
                // Duration, interpolator and evaluator are set before the optional caller hook
                // runs, so the hook sees them and can still override any of them. The
                // PointAnimator's own interpolator property is set to null before it is installed
                // as both interpolator and evaluator.
                animator.setDuration(1000L)
                val pointAnimator = first as PointAnimator
                pointAnimator.interpolator = null
                animator.setInterpolator(pointAnimator)
                animator.setEvaluator(pointAnimator)
                // second may be null, in which case the configured animator is left as it is.
                val function1 = second as Function1<ValueAnimator, Unit>?
                function1?.invoke(animator)
                Unit
            }

            4 -> {
                // Kind 4 builds the root graph; kind 17 builds only the smaller graph handled in
                // buildNavGraph's else branch.
                buildNavGraph(builder = arg as NavGraphBuilder)
            }

            5 -> createDisposableEffect(scope = arg as DisposableEffectScope)

            6 -> {
                // Kinds 6, 10, 15 and 19 pass the number, truncated to Int, to dispatchIntAction;
                // kind 19 lands in its else branch.
                dispatchIntAction(action = (arg as Number).toInt())
            }

            7 -> {
                val activityResult = arg as ActivityResult
                // A result code of -1 runs first and any other code runs second; the result's data
                // is not read.
                if (activityResult.resultCode == -1) (first as Function0<Unit>).invoke()
                else (second as Function0<Unit>).invoke()
                Unit
            }

            8 -> {
                // The event is only type-checked. The load task is built from the captured view
                // model and string and launched in the view model's scope, so it is cancelled when
                // that view model is cleared.
                arg as ExploreEvent
                val exploreViewModel = first as ExploreViewModel
                exploreViewModel.viewModelScope.launch(block = ExploreLoadTask(exploreViewModel, second as String, null))
                Unit
            }

            9 -> {
                val serializer = arg as XmlSerializer
                val entity = first as RecordEntity
                // lat and lon go onto the element already open on the serializer, so they must be
                // written before any child tag.
                serializer.attribute(null, "lat", entity.positionLat.toString())
                serializer.attribute(null, "lon", entity.positionLong.toString())
                // The ele tag is written only for a strictly positive altitude, so 0 or below
                // gives no elevation. The time tag is always written, and then the captured hook
                // adds whatever else the caller needs.
                if (entity.altitudeInMeter > 0) AppUtils.writeTag(serializer, "ele", TagTextWriter(entity, 0))
                AppUtils.writeTag(serializer, "time", TagTextWriter(entity, 1))
                (second as Function1<XmlSerializer, Unit>).invoke(serializer)
                Unit
            }

            10 -> {
                dispatchIntAction(action = (arg as Number).toInt())
            }

            11 -> {
                applySemantics(receiver = arg as SemanticsPropertyReceiver)
            }

            12 -> createDisposableEffect(scope = arg as DisposableEffectScope)

            13 -> {
                // Kind 13 reports the guidance mode and kind 14 the switch state, both for the
                // given downloaded item.
                applyLorreRen(sheet = arg as DownloadedLorreRen)
            }

            14 -> {
                applyLorreRen(sheet = arg as DownloadedLorreRen)
            }

            15 -> {
                dispatchIntAction(action = (arg as Number).toInt())
            }

            16 -> {
                val message = arg as String
                // This pattern is the same string buildNavGraph declares for the profile activity
                // bottom sheet, so the two must change together. The snackbar is shown only after
                // the pop.
                AppHelpers.popRoute(first as NavController, "/profile/activity/bottomSheet?courseId={courseId}")
                (second as HapticSnackbarController).showSnackbar(message)
                Unit
            }

            17 -> {
                buildNavGraph(builder = arg as NavGraphBuilder)
            }

            18 -> {
                val focusState = arg as FocusState
                // Only gaining focus launches the scroll task in the captured scope; losing focus
                // does nothing.
                if (focusState.isFocused) (first as CoroutineScope).launch(block = FocusScrollTask(second as ScrollRequester, null))
                Unit
            }

            19 -> {
                dispatchIntAction(action = (arg as Number).toInt())
            }

            20 -> {
                // Kind 20 adds a header item before the list; kind 21 adds only the list.
                buildLazyList(scope = arg as LazyListScope)
            }

            21 -> {
                buildLazyList(scope = arg as LazyListScope)
            }

            22 -> {
                applySemantics(receiver = arg as SemanticsPropertyReceiver)
            }

            23 -> createDisposableEffect(scope = arg as DisposableEffectScope)

            24 -> {
                // Each returned permission name is matched by name to its tracked state. Names
                // that aren't tracked and entries with a null value are skipped, and the granted
                // flag itself is not passed to the refresh. The full map still reaches the
                // callback afterwards.
                val map = arg as Map<String, Boolean>
                val permissionsState = first as MutableMultiplePermissionsState
                for (string in map.keys) {
                    val permissionState = permissionsState.mutablePermissions.firstOrNull { it.permission == string }
                    if (permissionState != null) {
                        val boolean = map[string]
                        if (boolean != null) {
                            permissionState.refreshPermissionStatus()
                        }
                    }
                }
                (second as Function1<Map<String, Boolean>, Unit>).invoke(map)
                Unit
            }

            25 -> {
                // The tracked status is refreshed before the callback receives the granted flag.
                val bool = arg as Boolean
                (first as MutablePermissionState).refreshPermissionStatus()
                (second as Function1<Boolean, Unit>).invoke(bool)
                Unit
            }

            26 -> {
                onError(throwable = arg as Throwable?)
            }

            27 -> {
                val message = arg as String
                val exception = first as Exception?
                val b = if (exception != null) exception.toString() else null
                // Every "$error" in the message is replaced with the captured exception's
                // toString, or with the formatter's logger message when no exception was captured;
                // that message must then be non-null. For example, "Upload failed: $error" with
                // IOException("disk") becomes "Upload failed: java.io.IOException: disk".
                message.replace("\$error", b ?: (second as LogFormatter).logger.message()!!)
            }

            28 -> {
                // Turns the trace file found in the session directory into an ANR incident.
                val sessionDir = (arg as Pair<*, *>).first as File
                val migrator = first as CrashMigrator
                val context = second as Context
                val traceSearch = runCatching {
                    // The search has two levels: the first entry matching filter 2 in the session
                    // directory, then the first entry matching filter 1 inside it. An empty
                    // listing or a null one, as File.listFiles returns for a non-directory, gives
                    // null.
                    val files = sessionDir.listFiles(TraceFileFilter(2))
                    val traceDir = files?.firstOrNull()
                    if (traceDir != null) {
                        val traceFiles = traceDir.listFiles(TraceFileFilter(1))
                        if (traceFiles != null && traceFiles.isNotEmpty()) traceFiles[0] else null
                    } else {
                        null
                    }
                }
                // Any exception thrown during the search is logged with this message and becomes
                // null, so a failed search behaves like a missing trace file and no incident is
                // created.
                val traceFile = ResultLogging.getOrLog(traceSearch, null,
                    "BG ANRs-> Error while searching for validated trace file") as File?
                var incident: AnrIncident? = null
                if (traceFile != null) {
                    val creation = runCatching {
                        val metadata: SessionMetadata? = CrashMigrator.readSessionMetadata(sessionDir)
                        // Without session metadata no snapshot file is looked up, and null is
                        // passed instead.
                        val stateFile = if (metadata == null) null else StateSnapshots.fileFor(migrator.snapshotStore, metadata)
                        val anrIncident = IncidentFactory(28)
                            .create(context, FileInputStream(traceFile), metadata, SessionInfo.current(), sessionDir.name, stateFile)
                        // The incident is marked with migration state 1 and the trace file is
                        // renamed before the incident is saved.
                        anrIncident.migrationState = 1
                        SdkUtils.renameTo(traceFile, "trace-mig.txt")
                        IncidentStore.save(anrIncident)
                        ResultLogging.logDebug("BG ANRs-> Session " + sessionDir.name + " migrated")
                        anrIncident
                    }
                    // The trace file is also renamed when creation fails, so once a trace file is
                    // found it ends up renamed whether or not an incident results.
                    if (creation.exceptionOrNull() != null) {
                        SdkUtils.renameTo(traceFile, "trace-mig.txt")
                    }
                    // A creation failure is logged and yields null, so the branch returns either
                    // the saved incident or null.
                    incident = ResultLogging.getOrLog(creation, null,
                        "BG ANRs-> Error while creating Anr incident.") as AnrIncident?
                }
                incident
            }

            else -> logAttachment(attachment = arg as Attachment, validator = first as AttachmentValidator, termination = second as Termination)
        }
    }

    /**
     * Kinds 5 and 12 add a lifecycle observer and return a result object holding the lifecycle or
     * owner together with that observer. Every other kind, used by 23, installs the captured
     * launcher on the permissions state instead.
     */
    fun createDisposableEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            5 -> {
                val observer = ObserverLambda(3, second as BrowserTabViewModel)
                val lifecycle = first as Lifecycle
                lifecycle.addObserver(observer)
                return DisposableEffectHandle(lifecycle, observer, 0)
            }
            12 -> {
                val observerLambda = ObserverLambda(4, second as Location)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observerLambda)
                return DisposableEffectLifecycle(11, owner, observerLambda)
            }
            else -> {
                val permissionsState = first as MutableMultiplePermissionsState
                // The captured launcher may be null. This assignment replaces any launcher already
                // set on the shared permissions state, so the state holds the launcher of the most
                // recent effect.
                permissionsState.launcher = second as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?
                return DisposableEffectLauncher(15, permissionsState)
            }
        }
    }

    /**
     * Builds an upload request only when the termination has a token; otherwise the pair carries a
     * null request. For token "abc" the URL becomes "/crashes/abc/attachments", sent as a POST
     * with the termination's headers.
     */
    private fun logAttachment(attachment: Attachment, validator: AttachmentValidator, termination: Termination): Pair<Attachment, Any?> {
        val crashToken: String? = termination.token
        val networkRequest: Any? = if (crashToken != null) {
            val compile = Pattern.compile(":crash_token")
            val replaceAll = compile.matcher("/crashes/:crash_token/attachments").replaceAll(crashToken)
            val builder = NetworkRequestBuilder()
            builder.url = replaceAll
            builder.method = "POST"
            SdkUtils.addLocalHeaders(builder, termination.headers)
            val fileType = attachment.type
            if (fileType != null) {
                builder.addParameter(RequestParameter("metadata[file_type]", fileType))
            }
            val duration = attachment.duration
            // Duration is sent only for audio attachments, even when other types carry one.
            if (duration != null && attachment.type == AttachmentType.AUDIO) {
                builder.addParameter(RequestParameter("metadata[duration]", duration))
            }
            val name = attachment.name
            val localPath = attachment.localPath
            // The file part is added only when both the name and the local path are known;
            // otherwise the request is built without a file.
            if (name != null && localPath != null) {
                builder.fileToUpload = FileUpload("file", name, localPath, attachment.mimeType())
            }
            builder.build()
        } else { null }
        return Pair(attachment, networkRequest)
    }

    /**
     * Used by kinds 6, 10, 15 and 19; the captured values are read according to kind, and 19 or
     * any other kind takes the else branch.
     */
    fun dispatchIntAction(action: Int) {
        when (kind) {
            // Kind 10 writes the state before notifying, so the listener runs with the new value
            // already stored.
            10 -> {
                (first as MutableState<Int>).value = action
                (second as Function1<Int, Unit>).invoke(action)
            }
            // Kind 6 plays a long-press haptic before passing the value on.
            6 -> {
                (first as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                (second as Function1<Int, Unit>).invoke(action)
            }
            15 -> {
                val summaryViewModel = first as NavigationSummaryViewModel
                // The route id is read once, from the shared view model's current state, and
                // passed with the chosen value into the rating task launched in the summary view
                // model's scope.
                val routeId = (second as NavigationSharedViewModel).getRouteIdState().value
                summaryViewModel.viewModelScope.launch(block = SummaryRatingTask(summaryViewModel, routeId, action, null))
            }
            else -> {
                // The keyboard controller is optional; when it is null, hiding is skipped.
                val controller = first as SoftwareKeyboardController?
                controller?.hide()
                val rrv = second as NorleRaViewModel
                // Compare-and-set loop: the new state is built from the action and the comment of
                // the same snapshot, and the loop retries if another writer changed the state in
                // between, so a concurrent comment edit is not overwritten. A state holding
                // comment "ok" becomes one built from the action and "ok".
                while (true) {
                    val uiState = rrv.ratingState.value
                    if (rrv.ratingState.compareAndSet(uiState, RouteRatingUiState(action, uiState.comment))) break
                }
            }
        }
    }

    /**
     * Kind 13 turns the captured GPS mode into a guidance mode and records a route tracking event;
     * every other kind, used by 14, records the captured switch state instead. Both pass the
     * item's id, its sport type mapped by AnalyticsMappers and its difficulty level converted by
     * u_2.v.
     */
    fun applyLorreRen(sheet: DownloadedLorreRen) {
        if (kind == 13) {
            // The mapping follows enum ordinals, so reordering GpsMode changes which guidance mode
            // is reported. Ordinal 3 gives null and no event is sent.
            val mode = when ((first as GpsMode).ordinal) {
                0 -> GuidanceMode.NORTH
                1 -> GuidanceMode.TRACK
                2 -> GuidanceMode.IDLE
                3 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (mode != null) {
                val trackRouteUseCase = (second as NavigationScreenViewModel).analytics
                val sportType = AnalyticsMappers.toSportType(sheet.sportType)
                val difficulty = u_2.v(sheet.difficultyLevel)
                trackRouteUseCase.trackRoute(sheet.id, sportType, difficulty, mode)
            }
        } else {
            val navScreenViewModel = (first as NavigationScreenViewModel).analytics
            val switchState = second as SwitchState
            // The same ordinal rule applies: 0 becomes OFF and 1 becomes ON.
            val state = when (switchState.ordinal) {
                0 -> AnalyticsSwitchState.OFF
                1 -> AnalyticsSwitchState.ON
                else -> throw NoWhenBranchMatchedException()
            }
            navScreenViewModel.setSwitch(state, AnalyticsMappers.toSportType(sheet.sportType), u_2.v(sheet.difficultyLevel), sheet.id)
        }
    }

    /**
     * Both branches add one item per bitmapList element with a null key, which leaves Compose's
     * default position-based keys in place.
     */
    fun buildLazyList(scope: LazyListScope) {
        when (kind) {
            20 -> {
                // The header is added first, so it sits above the list items.
                scope.item(content = ScreenLambda(11, second as RouteDetailRoute))
                val bitmapList = first as BitmapList
                val size = bitmapList.size
                val contentType = ItemProvider(10, bitmapList)
                val itemContent = ExploreContentLambda(4, bitmapList, bitmapList)
                scope.items(size, null, contentType, itemContent)
            }
            else -> {
                val bitmapList = first as BitmapList
                val onItem = second as Function1<*, *>
                val typeTag = TypeTag.INSTANCE
                val size = bitmapList.size
                val contentType = RideItemMapper(typeTag, bitmapList, 2)
                val itemContent = ExploreContentLambda(6, bitmapList, onItem)
                scope.items(size, null, contentType, itemContent)
            }
        }
    }

    /**
     * Kind 1 cancels the optional signal and then the job. Every other kind, used by 26, cancels
     * the network call only when the continuation is already cancelled. Neither branch reads the
     * throwable.
     */
    fun onError(throwable: Throwable?) {
        if (kind == 1) {
            val signal = first as CancellationSignal?
            signal?.cancel()
            (second as Job).cancel(null)
        } else {
            if ((first as CancellableContinuation<*>).isCancelled) {
                (second as NetworkCall).cancel()
            }
        }
    }

    /**
     * Kind 4 adds the root graph's top-level destinations and nested graphs in a fixed order; any
     * other kind, used by 17, adds only the three "/norleRa" destinations. Each nested
     * navigation's startDestination must name a route declared inside that graph, whether inline
     * or in the builder object passed in.
     */
    fun buildNavGraph(builder: NavGraphBuilder) {
        when (kind) {
            4 -> {
                val navController = first as NavHostController
                // The url and color placeholders in this route have to match the names in
                // BrowserRoute.arguments.
                builder.composable(
                    route = "browser?url={url}&COLOR_ARGUMENT={color}",
                    arguments = BrowserRoute.arguments,
                    enterTransition = BrowserTransitions.enter,
                    exitTransition = BrowserTransitions.exit,
                    content = RouteContent(navController, 1),
                )
                val goToNext = second as Function0<Unit>
                // This callback adds the login destination inside the onboarding graph, and
                // goToNext is shared with the splash and tutorial screens.
                val onboardingLogin = GraphBuilderLambda(15, navController, goToNext)
                builder.navigation(startDestination = "/onboarding/splash", route = "/onboarding") {
                    composable(
                        route = "/onboarding/splash",
                        enterTransition = OnboardingTransitions.splashEnter,
                        exitTransition = OnboardingTransitions.splashExit,
                        content = FlowScreenContent(goToNext, navController, 2),
                    )
                    // The tutorial receives "/explore/home", the start destination of the explore
                    // graph declared below, so the two strings must stay equal.
                    composable(
                        route = "/onboarding/tutorial",
                        enterTransition = OnboardingTransitions.tutorialEnter,
                        exitTransition = OnboardingTransitions.tutorialExit,
                        content = t_2(goToNext, navController, "/explore/home", 4),
                    )
                    onboardingLogin.invoke(this, "/onboarding/login")
                }
                // Read once here and used as the bottom padding of the profile home screen.
                val bottomBarHeight = MainBarDimensions.barHeight

                val exploreAction = NavControllerAction(navController, 3)
                val exploreCallback = NavControllerCallback(navController, 2)
                val exploreContent = RouteContent(navController, 0)
                // The explore, favorites and create graphs get their destinations from builder
                // objects, so "/explore/home", "/favorites/home" and "/create/home" must be
                // declared by those objects.
                builder.navigation(
                    startDestination = "/explore/home",
                    route = "/explore",
                    deepLinks = ExploreRoute.deepLinks,
                    builder = SectionGraphBuilder(navController, exploreAction, exploreCallback, exploreContent),
                )

                val favoritesCallback = NavControllerCallback(navController, 3)
                val favoritesAction = NavControllerAction(navController, 4)
                val favoritesRegistrar = RouteRegistrar(navController, 1)
                builder.navigation(
                    startDestination = "/favorites/home",
                    route = "/favorites",
                    deepLinks = FavoritesRoute.deepLinks,
                    builder = SectionGraphBuilder(navController, favoritesCallback, favoritesAction, favoritesRegistrar),
                )

                val createAction = NavControllerAction(navController, 2)
                val createRegistrar = RouteRegistrar(navController, 0)
                builder.navigation(
                    startDestination = "/create/home",
                    route = "/create",
                    deepLinks = CreateRoute.deepLinks,
                    builder = CreateFlowGraph(navController, createAction, createRegistrar),
                )

                builder.bottomSheet(
                    route = "/notification/{source}",
                    arguments = NotificationRoute.arguments,
                    content = RouteContent(navController, 13),
                )

                val profileCallback = NavControllerCallback(navController, 6)
                val activityAction = NavControllerAction(navController, 6)
                val loginRegistrar = RouteRegistrar(navController, 2)
                val logoutRegistrar = RouteRegistrar(navController, 3)
                val settingsAction = NavControllerAction(navController, 18)
                builder.navigation(startDestination = "/profile/home", route = "/profile") {
                    bottomSheet(
                        route = "/profile/activity/bottomSheet?courseId={courseId}",
                        arguments = ProfileActivityRoute.arguments,
                        content = BottomSheetContent(activityAction, navController, 3),
                    )
                    val homeNavigate = NavigateAction(navController, 23)
                    val homeModifier = Modifier.padding(bottom = bottomBarHeight)
                    val profileDeepLinks = ProfileRoute.deepLinks
                    val homeContent = ProfileHomeContent(homeModifier, homeNavigate, profileCallback, settingsAction, navController)
                    composable(route = "/profile/home", deepLinks = profileDeepLinks, content = homeContent)
                    composable(route = "/profile/brand-account", content = RouteContent(navController, 11))
                    loginRegistrar.invoke(this, "/profile/login")
                    logoutRegistrar.invoke(this, "/profile/logout")
                    val settingsNavigate = NavigateAction(navController, 24)
                    composable(
                        route = "/profile/settings",
                        content = t_2(settingsAction, settingsNavigate, navController, 5),
                    )
                }

                builder.bottomSheet(route = "/profile/newsletter", content = RouteContent(navController, 12))

                val routeHandler = NavControllerHandler(2, navController)
                val routeRegistrar = RouteRegistrar(navController, 4)
                // The section route carries a routeId path argument and a from query argument,
                // described by RouteDestination.arguments.
                builder.navigation(
                    startDestination = "/route/home",
                    route = "/route/{routeId}?from={from}",
                    arguments = RouteDestination.arguments,
                    deepLinks = RouteDestination.deepLinks,
                    builder = GraphBuilderCallback(navController, routeHandler, routeRegistrar, 26),
                )

                val goToNavigationAction = NavControllerAction(navController, 5)
                // The nested graph's route holds all the query placeholders, while only the home
                // destination lists GoToNavigationRoute.arguments. goToNavigationAction is shared
                // by the home screen and the battery sheet.
                builder.navigation(
                    startDestination = "/gotoNavigation/home",
                    route = "/gotoNavigation/{routeId}?geometry={geometry}&from={from}&startingLocationCity={startingLocationCity}&startingLocationAddress={startingLocationAddress}",
                ) {
                    composable(
                        route = "/gotoNavigation/home",
                        arguments = GoToNavigationRoute.arguments,
                        content = BottomSheetContent(goToNavigationAction, navController, 2),
                    )
                    bottomSheet(
                        route = "/gotoNavigation/goToNavigationGpsBottomSheet",
                        content = RouteContent(navController, 8),
                    )
                    bottomSheet(
                        route = "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}",
                        arguments = BatteryOptimizationRoute.arguments,
                        content = BatterySheetContent(4, goToNavigationAction),
                    )
                    bottomSheet(
                        route = "/gotoNavigation/permission-catchup",
                        content = RouteContent(navController, 9),
                    )
                }

                val navigationCallback = NavControllerCallback(navController, 4)
                val navigationScreen = ScreenLambda(5, navController)
                val navigationRouteCallback = NavControllerCallback(navController, 5)
                builder.navigation(
                    startDestination = "/navigation/home",
                    route = "/navigation/{routeId}?restartSessionId={restartSessionId}",
                    arguments = NavigationRoute.arguments,
                    builder = NavigationGraphBuilder(navController, navigationRouteCallback, navigationCallback, navigationScreen, 7),
                )

                val reviewCallback = NavControllerCallback(navController, 7)
                // The nested graph is built by another instance with kind 17, which runs the else
                // branch of this method. Its "/norleRa/home" destination has to match the
                // startDestination given here.
                builder.navigation(
                    startDestination = "/norleRa/home",
                    route = "/norleRa/{routeId}?rating={rating}&startTime={startTime}",
                    arguments = NorleRaRoute.arguments,
                    deepLinks = NorleRaRoute.deepLinks,
                    builder = DispatchLambda(17, navController, reviewCallback) as NavGraphBuilder.() -> Unit,
                )
            }
            else -> {
                // A plain NavController is enough here; kind 4 passes its NavHostController when
                // it creates kind 17.
                val navController = first as NavController
                val onClose = second as Function0<Unit>
                // The close callback is shared by the home screen and the exit-without-publish
                // dialog; the publish-without-opinion dialog gets a NorleRaAction instead.
                builder.composable(route = "/norleRa/home", content = FlowScreenContent(onClose, navController, 3))
                builder.dialog(route = "/norleRa/exitWithoutPublish", content = ExitDialogContent(onClose, navController, 1))
                val norleRaAction = NorleRaAction(navController, 2)
                builder.dialog(route = "/norleRa/publishWithoutOpinion", content = DialogContentLambda(norleRaAction, 6))
            }
        }
    }

    /**
     * Kind 11 adds a click action whose label is read from the captured context's string
     * resources. Any other kind, used by 22, sets the editable helper text and the counter, each
     * only when its captured value is non-null, so a null leaves that property as it was.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        if (kind == 11) {
            receiver.onClick(
                label = (first as Context).getString(R.string.navigation_bottom_sheet_infos_end_button_label_a11y),
                action = ClickActionLambda(second as Function0<Unit>, 1),
            )
        } else {
            val str = first as String?
            if (str != null) {
                receiver.editableHelperText = str
            }
            val pair = second as Pair<*, *>?
            if (pair != null) {
                receiver.editableCounter = pair
            }
        }
    }
}
