/*
 * Gathers process-wide helpers for an app that embeds a bug-reporting and survey SDK. They cover
 * switches for report options, report types and crash reporting, survey fragment navigation,
 * coroutine exception dispatch, Compose screens and labels, and small list, stream, number and
 * duration formatting utilities. Much of the code is SQLite upgrade logic: each entry point
 * switches on the stored oldVersion, runs the ordered steps still pending for that version, and
 * sends any version without a branch to fallbackMigrate, fallbackUpgrade or migrateRemaining. The
 * upgradeTo37 through upgradeTo42 methods form a chain in which each first calls its predecessor
 * for older versions and then adds its own step. Several @JvmField vars, such as launchIntent and
 * userIcon, are plain fields shared by every caller in the process, and the file-level suppression
 * lets the code reach internal members such as ComposerImpl and platformExceptionHandlers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.create.support

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import chain.MoveVisualUserStepsToSessionTableMigration
import choice.ChoiceQuestionFragment
import app.completion2.CompletionFields
import app.completion2.CompletionUiState
import contribution.ContributionEditContent
import instabug.core.SdkCore
import crashreporting.CrashReportingSettings
import app.diagnostics.collectors.CrashServices
import fixes.FixDurationColMigration
import fragment.SurveyFragment
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.platformExceptionHandlers
import logging.SdkLog
import migration.Migration
import nps.NpsQuestionFragment
import app.survey.ui.RatingPromptFragment
import reporting.ReportConfig
import scale.ScaleQuestionFragment
import schema.SchemaMigration
import settings.SettingsLocator
import survey.Question
import survey.Survey
import tables.TableMigration
import tables.TableUpdateMigration
import telemetry.Telemetry
import textinput.LabeledTextInput
import textquestion.TextQuestionFragment
import upgrade.UpgradeMigration
import com.torrodex.quechuafinder.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner
import contributionedit.EditFieldIcon
import contributionedit.EditHeaderState
import contributionedit.EditModel
import contributionedit.EditTopBar
import contributionedit.applyEdit
import editing.EditController
import form.FormTextField
import logging.LogUtil
import reporting.ReportingManager
import schema.SchemaTasks
import shared.SharedState
import tables.TableTasks
import theme.LocalAppTypography
import update.UpdateTasks
import upgrade.UpgradeTasks
import java.util.Collections
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.content.t_2
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel
import app.completion2.CompletionActionRef
import completion.CompletionEffect
import app.completion2.CompletionInputRef
import completion.CompletionScreenContent
import completion.GuardedInput
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import app.profile.settings.e2_2
import app.profile.settings.f2_2
import app.profile.settings.p0
import app.profile.settings.q0
import app.flow3.o2_2
import compose.lambdas.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.ProvidedValue
import app.stats.HapticSnackbarController
import snackbar.SnackbarLocals
import theme.ThemeLocals
import theme.ThemeTokens
import app.flow5.a4_2
import app.flow5.b4_2
import app.flow5.o0_2
import app.flow5.z3_2
import app.apm.ApmReportHelper
import app.apm2.BugStorage
import app.apm2.SessionDataHelper
import app.callbacks.TaggedHandler
import app.diagnostics2.DiagnosticsHelper
import app.transform.ColumnMigrationRq
import app.ui5.ConfirmDialog
import app.utils.SharedUtils
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import app.shared.utils.InstabugUiUtils
import app.util6.ComposeHelpers
import app.utils2.InstabugHelpers
import app.ui.components.FilterSheetContent
import cache.CachedEntry
import com.datadog.android.core.internal.data.upload.UploadWorker
import com.mapbox.geojson.Point
import logging.LogUtils
import styles.LocalThemeExtras
import theme.appColors
import theme.appTypography
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.app.Application
import android.content.ContextWrapper
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import app.actions.TextActionRow
import app.checks.ArgumentChecks
import app.icons.AppIcon
import app.koin.KoinContextHolder
import app.layout.BoxMeasurePolicies
import app.navigation5.NavigationSheetContent
import app.pooling.PoolingListenerHolder
import app.screens.LocalScreenState
import app.screens.ScreenState
import app.sheets.IllustratedBottomSheet
import app.theme.AppTheme
import app.theme.ContentColors
import app.theme.IconSizes
import app.theme.animateEnabledColor
import app.time.Timestamp
import app.tokens.LocalAppRipple
import app.ui.icontext.IconTextColors
import app.ui.icontext.IconTextSizes
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.Koin
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.text.InputType
import android.text.method.TransformationMethod
import android.view.TextureView
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.path
import app.config.ConfigProvider
import app.context.ContextHolder
import database.DatabaseManager
import app.defaults.DefaultValueProvider
import app.errors.NonFatalReporter
import app.instabug.data.CoreConfig
import app.instabug.data.UserDataSync
import app.logging.SdkUtils
import app.logging.ViewUtils
import app.network.ApiEndpoint
import app.network.NetworkRequestBuilder
import app.reporting4.ReportingConfig
import app.theme.LocalAppShapes
import app.transformation.HiddenTransformation
import app.ui.util.getDisplayMetrics2
import app.ui3.ButtonType
import app.ui3.ScreenStyle
import app.util5.ReportData
import triggers.Controller
import java.util.ArrayList

object AppUtils {

    /**
     * A getter, so the SDK level is compared on every read rather than cached. It is true on API
     * 26 and higher and false below.
     */
    @JvmStatic
    val isAndroidOreoOrAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Written from outside this object. Its only reader here is shouldUseLegacyIntent, where any
     * non-null value counts, whatever the intent holds.
     */
    @JvmField
    var launchIntent: Intent? = null

    /**
     * True only when launchIntent has been set and the device runs below API 34. On API 34 and
     * higher it is false even with an intent stored, and with no intent stored it is false on
     * every API level.
     */
    @JvmStatic
    val shouldUseLegacyIntent: Boolean
        get() = launchIntent != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    @JvmField
    var configHolder: ReportConfig? = null

    @JvmField
    var activeType = 0

    @JvmField
    var announcements: ArrayList<Any?>? = null

    /**
     * Codes are applied in array order, so a later code overrides an earlier one: for [2, 4]
     * attachments end enabled and screenshots disabled, and for [4, 2] both end disabled. Codes 2
     * and 4 both turn screenshots off and differ only in attachments. 8 turns on non-user
     * reproducible steps, 16 turns off console logs, and any other code is logged and otherwise
     * ignored. An empty array changes nothing.
     */
    @JvmStatic
    fun applyOptions(options: IntArray) {
        for (option: Int in options) {
            // Every code is logged before the when, so unknown codes still show up in the debug
            // output.
            SdkLog.logDebug("IBG-BR", "setOptions: $option")
            when (option) {
                2 -> {
                    // getBugReportSettings is looked up again for each assignment, and when it
                    // returns null the safe call skips that assignment without any error or log.
                    SettingsLocator.getBugReportSettings()?.attachmentsEnabled = false
                    SettingsLocator.getBugReportSettings()?.screenshotEnabled = false
                }

                4 -> {
                    SettingsLocator.getBugReportSettings()?.attachmentsEnabled = true
                    SettingsLocator.getBugReportSettings()?.screenshotEnabled = false
                }

                // This code goes through TableUpdateMigration's repro settings rather than the bug
                // report settings, and no code in this method sets that flag back to false.
                8 -> TableUpdateMigration.getReproSettings().setNonUserReproducibleStepsEnabled(true)
                // Only disables console logs; no option code here enables them again.
                16 -> SettingsLocator.getBugReportSettings()?.consoleLogsEnabled = false
                else -> {}
            }
        }
    }

    /**
     * Crash reporting counts as enabled only when all three conditions hold: the core SDK is
     * enabled, crash reporting is switched on in settings, and the feature is available.
     */
    @JvmStatic
    fun isCrashReportingEnabled(): Boolean {
        // The cast requires CrashServices to hand back a CrashReportingSettings; any other type
        // throws ClassCastException here before anything is logged.
        val settings = CrashServices.getSettings() as CrashReportingSettings
        // The non-short-circuit `and` reads both properties even when the first is already false.
        val crashesEnabled = settings.isCrashReportingEnabled and settings.isAvailable
        SdkLog.logVerbose("IBG-CR", "isCrashReportingEnabled ? $crashesEnabled")
        // The verbose log above covers only the two settings flags, so it can read true while this
        // returns false because SdkCore is disabled.
        return SdkCore.isEnabled() && crashesEnabled
    }

    /**
     * The fragment is chosen from the type of the first question alone: 0 opens
     * NpsQuestionFragment, 1 ChoiceQuestionFragment, 2 TextQuestionFragment, 3
     * ScaleQuestionFragment and 5 RatingPromptFragment. Any other type, 4 included, does nothing
     * and shows no fragment. A survey with no questions throws IndexOutOfBoundsException on index
     * 0.
     */
    @JvmStatic
    fun navigateToQuestion(
        fragmentManager: FragmentManager?,
        survey: Survey,
        enterAnimation: Int,
        exitAnimation: Int,
    ) {
        // questions[0] is re-read and cast to Question in each comparison of this chain, so a
        // first item that is not a Question throws ClassCastException before any branch runs.
        if ((survey.questions[0] as Question).questionType == 0) {
            var bundle = Bundle()
            // The question fragments each receive the whole survey under "survey" and the first
            // question under "question"; the rating prompt branch further down uses a different
            // key and passes no question.
            bundle.putSerializable("survey", survey)
            bundle.putSerializable(
                "question",
                survey.questions[0] as Serializable,
            )
            // A new fragment instance is built per call, and its arguments are attached before the
            // transaction so the fragment can read them once it is created.
            var ratingQuestionFragment = NpsQuestionFragment()
            ratingQuestionFragment.setArguments(bundle)
            // Every branch ends in navigateToFragment, so the new fragment replaces the
            // container's content without a back stack entry.
            navigateToFragment(
                fragmentManager,
                ratingQuestionFragment,
                enterAnimation,
                exitAnimation,
            )
        } else if ((survey.questions[0] as Question).questionType == 1) {
            var bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable(
                "question",
                survey.questions[0] as Serializable,
            )
            var ratingQuestionFragment = ChoiceQuestionFragment()
            ratingQuestionFragment.setArguments(bundle)
            navigateToFragment(
                fragmentManager,
                ratingQuestionFragment,
                enterAnimation,
                exitAnimation,
            )
        } else if ((survey.questions[0] as Question).questionType == 2) {
            var bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable(
                "question",
                survey.questions[0] as Serializable,
            )
            var ratingQuestionFragment = TextQuestionFragment()
            ratingQuestionFragment.setArguments(bundle)
            navigateToFragment(
                fragmentManager,
                ratingQuestionFragment,
                enterAnimation,
                exitAnimation,
            )
        } else if ((survey.questions[0] as Question).questionType == 3) {
            var bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable(
                "question",
                survey.questions[0] as Serializable,
            )
            var ratingQuestionFragment = ScaleQuestionFragment()
            ratingQuestionFragment.setArguments(bundle)
            navigateToFragment(
                fragmentManager,
                ratingQuestionFragment,
                enterAnimation,
                exitAnimation,
            )
        } else if ((survey.questions[0] as Question).questionType == 5) {
            // The value returned by getInstance is discarded.
            Telemetry.getInstance()
            var bundle = Bundle()
            // The rating prompt reads the survey from KEY_SURVEY_ARGUMENT and gets no separate
            // question entry, unlike the other four fragment types.
            bundle.putSerializable("KEY_SURVEY_ARGUMENT", survey)
            var ratingQuestionFragment = RatingPromptFragment()
            ratingQuestionFragment.setArguments(bundle)
            navigateToFragment(
                fragmentManager,
                ratingQuestionFragment,
                enterAnimation,
                exitAnimation,
            )
        }
    }

    /**
     * Replaces the content of the survey fragment container with the given fragment, playing the
     * caller's enter and exit animations. The pop animations are passed as 0, which means none.
     */
    @JvmStatic
    fun navigateToFragment(
        fragmentManager: FragmentManager?,
        fragment: SurveyFragment<*>,
        enterAnimation: Int,
        exitAnimation: Int,
    ) {
        // With a null manager only a warning is logged, so the caller gets no signal that the
        // screen did not change.
        if (fragmentManager != null) {
            var transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                enterAnimation,
                exitAnimation,
                0,
                0,
            )
            // Replace removes every fragment already in the container before adding this one. The
            // tag is null, so the fragment cannot be looked up by tag afterwards.
            transaction.replace(
                com.instabug.survey.R.id.instabug_fragment_container,
                fragment,
                null,
            )
            // commit() runs asynchronously and throws IllegalStateException once the activity's
            // state has been saved, unlike addFragment, which commits with state loss allowed.
            // Nothing goes on the back stack, so Back does not return to the previous question.
            transaction.commit()
        } else {
            // The fragment was never added in this path, so getTag() usually returns null and the
            // message reads "couldn't navigate to fragment null ...".
            SdkLog.logWarning(
                "IBG-Surveys",
                "couldn't navigate to fragment " + fragment.getTag() + " fragmentManager is null",
            )
        }
    }

    /**
     * Nothing happens when no view in the activity has focus, because the window token is taken
     * from the focused view. Call it while the input still has focus, not after focus has been
     * cleared.
     */
    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity) {
        // currentFocus is the view holding focus in this activity's window; a focused view in a
        // dialog or another window is not seen here.
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                // Flags 0 hide the keyboard whether it was opened implicitly or explicitly by the
                // user.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Unlike navigateToFragment, this needs a non-null manager, takes any container and a tag,
     * sets no animations and can add a back stack entry.
     */
    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: SurveyFragment<out Any>,
        tag: String?,
        isAddToBackStack: Boolean,
    ) {
        val transaction = fragmentManager.beginTransaction()
        // The same tag names both the fragment and its back stack entry, so findFragmentByTag and
        // popBackStack with that tag both target this step.
        transaction.replace(containerId, fragment, tag)
        if (isAddToBackStack) {
            // When isAddToBackStack is false the replaced fragment is removed for good, and Back
            // does not bring it back.
            transaction.addToBackStack(tag)
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a change made then
        // can be lost if the activity is later recreated from its saved state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The context's own CoroutineExceptionHandler gets the first chance. Only when there is none,
     * or when it throws, does the exception go on to handleUncaughtCoroutineException, which
     * reports it to the platform handlers and the thread.
     */
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

        // Shadowing the parameter lets the catch block swap in a wrapped exception for the
        // fallback path below.
        var exception = exception
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                // A handler that returns normally owns the exception completely; nothing else sees
                // it and nothing is rethrown.
                return
            }
        } catch (secondException: Throwable) {

            // If the handler rethrew the very same object there is nothing new to report, so the
            // original goes on unwrapped. Otherwise the handler's failure becomes the main
            // exception with the original attached as suppressed: an IOException whose handler
            // throws NullPointerException ends up as a RuntimeException caused by the
            // NullPointerException, with the IOException suppressed.
            if (exception !== secondException) {
                val wrapped = RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    secondException,
                )

                // Attaching the original as suppressed keeps its stack trace visible in the final
                // report.
                wrapped.addSuppressed(exception)
                exception = wrapped
            }
        }

        // Reached when the context has no handler or the handler threw; the exception passed on
        // may be the wrapped one built above.
        handleUncaughtCoroutineException(context, exception)
    }

    /**
     * Each platform handler receives the exception in turn. A handler that throws is reported
     * straight to the thread's uncaught handler and the loop moves on to the next one. After the
     * loop the current thread's uncaught handler always receives the exception, which with
     * Android's default handler ends the process.
     */
    @JvmStatic
    fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
        // platformExceptionHandlers is an internal kotlinx.coroutines list; it is reachable here
        // only because of the file-level INVISIBLE_MEMBER suppression.
        for (handler in platformExceptionHandlers) {
            try {
                handler.handleException(context, exception)
            } catch (throwable: Throwable) {
                val thread = Thread.currentThread()
                val s =
                    if (exception === throwable) exception else RuntimeException(
                        "Exception while trying to handle coroutine exception",
                        throwable,
                    ).apply {
                        addSuppressed(exception)
                    }
                // This report happens inside the loop, so one failing handler produces an uncaught
                // report before the final one below; with Android's default handler the process
                // can end at this point.
                thread.uncaughtExceptionHandler.uncaughtException(thread, s)
            }
        }
        try {
            // DiagnosticCoroutineContextException carries the coroutine context into the stack
            // trace. If attaching it throws, the empty catch lets the final report still go ahead.
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (t: Throwable) {
        }

        val currentThread = Thread.currentThread()
        // This runs for every exception reaching this method, even when every platform handler
        // succeeded.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

    @JvmField
    var cachedUserIcon: ImageVector? = null

    @JvmField
    var cachedItems: ArrayList<Any?>? = null


    /**
     * Wraps ContributionEditContent in a Surface and passes every callback through unchanged; the
     * only things it adds are the focus manager and a coroutine scope tied to this composition.
     */
    @Composable
    // The composable function for the entire screen content
    fun ContributionEditField(
        uiState: CompletionUiState,
        contributionFields: CompletionFields,
        onBackClick: () -> Unit,
        onDescriptionTextChange: (String) -> Unit,
        onToastMessageChange: (String) -> Unit,
        onContributionChange: (Boolean) -> Unit,
        onErrorMessageShown: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val focusManager = LocalFocusManager.current
        // rememberCoroutineScope returns the same scope across recompositions and cancels it when
        // this composable leaves the composition, so work the content launches stops with the
        // screen.
        val scope = rememberCoroutineScope()
        Surface(
            modifier = modifier,
        ) {
            ContributionEditContent(
                uiState = uiState,
                onContributionChange = onContributionChange,
                onErrorMessageShown = onErrorMessageShown,
                onBackClick = onBackClick,
                contributionFields = contributionFields,
                onDescriptionTextChange = onDescriptionTextChange,
                scope = scope,
                focusManager = focusManager,
                onToastMessageChange = onToastMessageChange,
            )
        }
    }


    /**
     * Emits nothing unless showWelcomeMessage is true and welcomeMessage is non-null. The badge is
     * never drawn here; it only decides the start padding of the text.
     */
    @Composable
    fun SurveyTitleText(
        showWelcomeMessage: Boolean,
        welcomeMessage: String?,
        badge: Painter?,
        type: TextStyle,
        modifier: Modifier = Modifier,
    ) {
        // Both conditions are required: a message with showWelcomeMessage false, or true with a
        // null message, produces no Text at all.
        if (showWelcomeMessage && welcomeMessage != null) {
            Text(
                text = welcomeMessage,
                modifier = modifier
                    .padding(
                        start = if (badge != null) 32.dp else 0.dp,
                    ),
                style = type,
            )
        }
    }

    /**
     * Describes a multi-line description field: the Done key calls onContributionChange, and the
     * trailing icon slot is filled with an empty lambda.
     */
    @Composable
    fun ContributionTextField(
        description: String,
        isLoading: Boolean,
        onDescriptionTextChange: (String) -> Unit,
        onContributionChange: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // maxLength 1000 and debounceMillis 150 are handed to LabeledTextInput, which decides how
        // they apply; the label text comes from string resources, so it follows the device
        // language.
        LabeledTextInput(
            label = stringResource(com.torrodex.quechuafinder.R.string.contribution_edit_field_description),
            value = description,
            isLoading = isLoading,
            maxLength = 1000,
            debounceMillis = 150L,
            onValueChange = onDescriptionTextChange,
            modifier = modifier,
            singleLine = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onActionClick = onContributionChange,
            trailingIcon = {},
        )
    }

    /**
     * Versions 12 through 34 first run their branch in migrateFromVersion and then
     * FixDurationColMigration(19). Version 35 needs only that last step, and every other version
     * is sent to fallbackMigrate.
     */
    @JvmStatic
    fun migrateToVersion(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Example: oldVersion 30 runs migrateFromVersion's branch for 30 and then
        // FixDurationColMigration(19). oldVersion 13 lies in the range but has no branch there, so
        // it gets fallbackMigrate followed by the same final step.
        if (oldVersion in 12..34) {
            migrateFromVersion(database, oldVersion, newVersion)
            // This step runs after migrateFromVersion returns, whichever branch or fallback that
            // call took.
            FixDurationColMigration(19).migrate(database)
        } else if (oldVersion == 35) {
            FixDurationColMigration(19).migrate(database)
        } else {
            // Versions below 12 and above 35 skip the chain entirely and go straight to
            // fallbackMigrate.
            fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    // Each known version runs the remaining steps of the chain up to the current schema
    @JvmStatic
    fun migrateFromVersion(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch repeats the next branch's list with one more step at the front, so the lists
        // shrink by one from 12 down to 34. Versions 13 and 16 have no branch and fall through to
        // fallbackMigrate. Every branch wraps its list in
        // MoveVisualUserStepsToSessionTableMigration with 24 and calls migrate once on the
        // database.
        when (oldVersion) {
            // The array lists step targets in ascending order from 15 to 19. A step class appears
            // once per target version, so TableMigration(15) and TableMigration(16) are separate
            // entries and both are passed.
            12 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    UpgradeMigration(15), TableMigration(15), FixDurationColMigration(15),
                    SchemaMigration(16), TableMigration(16), TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            14 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableMigration(15), FixDurationColMigration(15),
                    SchemaMigration(16), TableMigration(16), TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            15 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    FixDurationColMigration(15),
                    SchemaMigration(16), TableMigration(16), TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            17 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    SchemaMigration(16), TableMigration(16), TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            18 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableMigration(16), TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            19 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableUpdateMigration(16), FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            20 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    FixDurationColMigration(16),
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            21 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    UpgradeMigration(17), SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            22 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    SchemaMigration(17), TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            23 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableMigration(17), TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            24 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableUpdateMigration(17), FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            25 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    FixDurationColMigration(17),
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            26 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    UpgradeMigration(18), SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            27 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    SchemaMigration(18), TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            28 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableMigration(18), TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            29 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableUpdateMigration(18), FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            30 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    FixDurationColMigration(18),
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            31 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    UpgradeMigration(19), SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            32 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    SchemaMigration(19), TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            33 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableMigration(19), TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            // The last branch: only TableUpdateMigration(19) remains, and migrateToVersion adds
            // FixDurationColMigration(19) after it.
            34 -> MoveVisualUserStepsToSessionTableMigration(
                24,
                arrayOf<Migration>(
                    TableUpdateMigration(19),
                ),
            ).migrate(
                database,
            )

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    /**
     * Reached for any version without an explicit branch. It logs a warning that calls this a
     * destructive migration and then runs TableMigration(14) no matter what oldVersion and
     * newVersion are; the two values only appear in the message.
     */
    @JvmStatic
    fun fallbackMigrate(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkLog.logWarning(
            "IBG-Core",
            "Did not migrate from v$oldVersion to v$newVersion. Falling back to destructive migration",
        )
        // The same single step runs for every unhandled version, so a version that is too old and
        // one that is too new are treated identically.
        TableMigration(14).migrate(
            database,
        )
    }

        /**
         * Tag for setReportTypes' debug log; applyOptions and the capture and show helpers write
         * the same text as literals.
         */
        private const val TAG = "IBG-BR"

        @JvmField
        var current: SharedState? = null

        @JvmField
        var count: Int = 0

        @JvmField
        var items: ArrayList<Any?>? = null

        /**
         * Lays out the optional icon and the text in a row, 8.dp apart and centred vertically. The
         * icon alone is aligned to the row's top, so when the text wraps the icon stays at the
         * top. Color.Unspecified as tint draws the painter in its own colours.
         */
        @JvmStatic
        @Composable
        fun IconLabel(
            icon: Painter?,
            text: String,
            style: TextStyle,
            modifier: Modifier = Modifier,
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null icon the row holds only the text; spacedBy adds gaps only between
                // children, so no 8.dp gap is left before it.
                if (icon != null) {
                    // The icon is fixed at 24.dp and carries no content description, so
                    // accessibility services skip it.
                    Icon(icon, null, Modifier.align(Alignment.Top).size(24.dp), tint = Color.Unspecified)
                }
                Text(text, style = style)
            }
        }

        /**
         * Joins the items with ";", leaving an empty slot for null items.
         *
         * @return the joined text, or null when the list is null or empty
         */
        @JvmStatic
        fun joinWithSemicolons(list: List<*>?): String? {
            // A null or empty list returns null rather than text. Example: [a, null, c] gives
            // "a;;c" and [a, b] gives "a;b".
            if (list != null && !list.isEmpty()) {
                val builder = StringBuilder()
                // The first flag puts a separator before every item except the first, so n items
                // always give n - 1 semicolons, whether or not any of them are null.
                var first = true
                for (i in 0..list.size - 1) {
                    if (first) {
                        first = false
                    } else {
                        builder.append(";")
                    }
                    val item = list[i]
                    if (item != null) {
                        // append(Any) writes the item's toString(), so any object type can be
                        // joined.
                        builder.append(item)
                    }
                }
                return builder.toString()
            }
            return null
        }

        /**
         * The same row as IconLabel, except that the icon is tinted with the given colour and
         * stays vertically centred instead of being aligned to the top.
         */
        @JvmStatic
        @Composable
        fun TintedIconLabel(
            icon: Painter?,
            tint: Color,
            text: String,
            style: TextStyle,
            modifier: Modifier = Modifier,
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    // The icon is fixed at 24.dp, has no content description and is drawn in the
                    // tint colour.
                    Icon(icon, null, Modifier.size(24.dp), tint)
                }
                Text(text, style = style)
            }
        }

        // Each step of the chain runs the previous upgrades first, then its own migration.
        @JvmStatic
        fun upgradeTo37(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Example: oldVersion 20 first runs upgradeTo36 for the earlier steps and then
            // UpgradeTasks(20); oldVersion 36 already has those and runs only UpgradeTasks(20).
            // This range ends at 35, one below upgradeTo38's range, so each link of the chain
            // accepts exactly the versions its predecessor can take.
            if (oldVersion >= 12 && oldVersion <= 35) {
                upgradeTo36(database, oldVersion, newVersion)
                UpgradeTasks(20).migrate(database)
            } else if (oldVersion == 36) {
                UpgradeTasks(20).migrate(database)
            } else {
                // Versions below 12 or above 36 skip every step here and go to fallbackUpgrade.
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * A full-width, 48.dp tall line of tappable text. clickable comes before padding, so taps
         * anywhere in the 48.dp area, not only on the padded text, run onClick and show the
         * ripple.
         */
        @JvmStatic
        @Composable
        fun ClickableLabel(
            text: String,
            color: Color,
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
            // The style is the action style from LocalAppTypography, so the label follows whatever
            // typography the surrounding theme provides; the colour parameter overrides the
            // style's colour.
            val style = LocalAppTypography.current.action
            Text(
                text,
                modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = color,
                style = style,
            )
        }

        /**
         * Versions 12 to 36 delegate to upgradeTo37 and then run UpgradeTasks(14); version 37 runs
         * only UpgradeTasks(14). Example: from 35 the order is upgradeTo36's steps,
         * UpgradeTasks(20), then UpgradeTasks(14).
         */
        @JvmStatic
        fun upgradeTo38(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion >= 12 && oldVersion <= 36) {
                upgradeTo37(database, oldVersion, newVersion)
                UpgradeTasks(14).migrate(database)
            } else if (oldVersion == 37) {
                UpgradeTasks(14).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * background comes before navigationBarsPadding, so the colour fills the padded area. The
         * spacer has no height of its own, which makes it a coloured strip as tall as the
         * navigation bar inset, and zero height when there is no inset.
         */
        @JvmStatic
        @Composable
        fun ColoredInsetSpacer(
            color: Color,
            modifier: Modifier = Modifier,
        ) {
            // fillMaxWidth is applied last, after the padding, so the strip spans the full
            // available width.
            Spacer(
                modifier
                    .background(color)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
            )
        }

        /**
         * The list is immutable and holds exactly one element; add or set on it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        @Composable
        fun OptionalText(
            text: String?,
            style: TextStyle,
            visible: Boolean,
            modifier: Modifier = Modifier,
        ) {
            if (text != null && visible) {
                Text(text, modifier, style = style)
            }
        }

        /**
         * asList wraps the vararg array without copying it, so the result is a fixed-size view;
         * zero arguments give the shared empty list instead.
         */
        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        /**
         * Describes a single title field whose Next key runs onNext and whose trailing slot shows
         * EditFieldIcon, with onIconClick passed alongside.
         */
        @JvmStatic
        @Composable
        fun ContributionTitleField(
            value: String,
            enabled: Boolean,
            onValueChange: (String) -> Unit,
            onIconClick: () -> Unit,
            onNext: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val title = stringResource(R.string.contribution_edit_field_title)
            // 60, 10L, 1 and true are passed by position, so their meaning depends on
            // FormTextField's parameter order; reordering that signature silently changes what
            // they set.
            FormTextField(
                title,
                value,
                enabled,
                60,
                10L,
                onValueChange,
                modifier,
                1,
                true,
                KeyboardActions(onNext = { onNext() }),
                KeyboardOptions(imeAction = ImeAction.Next),
                onIconClick,
                { EditFieldIcon() },
            )
        }

        /**
         * Versions 12 to 37 run the whole chain through upgradeTo38 first and then
         * UpdateTasks(14); version 38 runs only UpdateTasks(14). UpdateTasks(14) and upgradeTo38's
         * UpgradeTasks(14) are different classes, so both run on the way up.
         */
        @JvmStatic
        fun upgradeTo39(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion >= 12 && oldVersion <= 37) {
                upgradeTo38(database, oldVersion, newVersion)
                UpdateTasks(14).migrate(database)
            } else if (oldVersion == 38) {
                UpdateTasks(14).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * The callbacks and state go straight to EditTopBar; this function only adds the surface
         * around it.
         */
        @JvmStatic
        @Composable
        fun EditHeader(
            onClose: () -> Unit,
            onConfirm: () -> Unit,
            state: EditHeaderState,
        ) {
            // Elevation 4.dp makes the Surface draw a shadow under the bar.
            Surface(elevation = 4.dp) {
                EditTopBar(state, onClose, onConfirm)
            }
        }

        /**
         * Removes a key from a context holding one element: a matching key leaves
         * EmptyCoroutineContext and any other key leaves the element unchanged, as
         * CoroutineContext.minusKey does for a single element.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Writes "<queue> <message padded to 22>: <task>" at FINE level, so it appears only when
         * the runner's logger accepts FINE records. Example: queue "Q1", message "starting" and
         * task "t" log "Q1 starting" followed by padding, then ": t".
         */
        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            val queueName = queue.name
            // Left-justified to 22 columns so task names line up; longer messages are kept whole
            // and push the task name to the right.
            val padded = String.format("%-22s", message)
            // The string is built before the level check inside fine(), so it is formatted even
            // when nothing is logged.
            logger.fine(queueName + " " + padded + ": " + task.name)
        }

        /**
         * Always returns a new, mutable ArrayList that the caller owns; for non-empty input the
         * elements are copied out of the vararg array.
         */
        @JvmStatic
        fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        /**
         * Keyed on controller and model, so the same lambda instance is returned until either
         * argument changes, and recomposition does not see a new callback each time.
         */
        @JvmStatic
        @Composable
        fun rememberEditAction(controller: EditController, model: EditModel): () -> Unit {
            // The inner lambda captures the controller and model from the composition that created
            // it and calls applyEdit with them each time it runs.
            return remember(controller, model) { { applyEdit(controller, model) } }
        }

        /**
         * Versions 12 to 38 run upgradeTo39 first and then SchemaTasks(14); version 39 runs only
         * SchemaTasks(14).
         */
        @JvmStatic
        fun upgradeTo40(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion >= 12 && oldVersion <= 38) {
                upgradeTo39(database, oldVersion, newVersion)
                SchemaTasks(14).migrate(database)
            } else if (oldVersion == 39) {
                SchemaTasks(14).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * Same behaviour as arrayListOfElements, but untyped: always a fresh, mutable list that
         * may hold nulls.
         */
        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        /**
         * Versions 12 to 39 run upgradeTo40 first and then TableTasks(14); version 40 runs only
         * TableTasks(14).
         */
        @JvmStatic
        fun upgradeTo41(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion >= 12 && oldVersion <= 39) {
                upgradeTo40(database, oldVersion, newVersion)
                TableTasks(14).migrate(database)
            } else if (oldVersion == 40) {
                TableTasks(14).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * Enables the report types given as 0 (bug), 1 (feedback) and 2 (question) and disables the others.
         */
        @JvmStatic
        fun setReportTypes(vararg types: Int) {
            // Every flag starts false and only a matching code sets it, so a type left out of the
            // arguments is switched off. No arguments disable all three, while duplicates and
            // unknown codes change nothing.
            var bug = false
            var feedback = false
            var question = false
            for (type in types) {
                // Each code is logged before it is classified, so unknown codes still appear in
                // the debug log.
                LogUtil.debug(TAG, "setReportTypes: $type")
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            question = true
                        }
                    } else {
                        feedback = true
                    }
                } else {
                    bug = true
                }
            }
            // The feature keys are literal strings, including the spaces in "ask a question", so
            // renaming a key means matching it exactly here.
            SchemaTasks.settings().setFeatureEnabled("bug", bug)
            SchemaTasks.settings().setFeatureEnabled("feedback", feedback)
            SchemaTasks.settings().setFeatureEnabled("ask a question", question)
            // refresh is called once, after all three flags have been written.
            ReportingManager.getInstance().refresh()
        }

        /**
         * Sizes 0 and 1 are replaced with the shared empty list or a new singleton list. From two
         * elements up the same instance is returned, so later changes to a mutable input remain
         * visible through the result.
         */
        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> =
            when (list.size) {
                // The shared empty list is immutable, just like the singleton returned for one
                // element.
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }

        /**
         * Binary search over the whole list.
         *
         * @return the index of the element, or -(insertion point + 1) when it is absent
         */
        @JvmStatic
        fun <T : Comparable<T>> binarySearch(list: ArrayList<T?>, element: T?): Int {
            // The list must already be sorted in compareValues order, in which null sorts before
            // every non-null value; on an unsorted list the result has no meaning.
            val toIndex = list.size
            val size = list.size
            var low = 0
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            var high = toIndex - 1
            while (low <= high) {
                // ushr treats the sum as unsigned, so the midpoint is still correct when low +
                // high exceeds Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                // Example: searching 7 in [1, 4, 7, 9], mid 1 holds 4 < 7 so low becomes 2, and
                // mid 2 holds 7 and is returned. Searching 5, mid 2 holds 7 > 5 so high becomes 1,
                // the loop ends with low 2, and the result is -3.
                val comparison = compareValues(list[mid], element)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                // comparison is non-negative here, so <= 0 means equal. With duplicate elements
                // any matching index may be returned, not necessarily the first.
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // low is the first index whose element is greater than the target, so -(low + 1) is
            // always negative, even for insertion at 0, which gives -1; -(result) - 1 recovers the
            // insertion point.
            return -(low + 1)
        }

        /**
         * Top of the chain: versions 12 to 40 run every earlier step through upgradeTo41 and then
         * UpdateTasks(15), and version 41 runs only UpdateTasks(15). Each link widens the accepted
         * range by one, so the chain can start anywhere from 12 to 41.
         */
        @JvmStatic
        fun upgradeTo42(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion >= 12 && oldVersion <= 40) {
                upgradeTo41(database, oldVersion, newVersion)
                UpdateTasks(15).migrate(database)
            } else if (oldVersion == 41) {
                UpdateTasks(15).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        /**
         * Uses half-open notation, so the upper bound is excluded and a range whose from equals
         * until is already empty, as in "[5, 5)". It only builds the text; throwing is left to the
         * caller.
         */
        @JvmStatic
        fun emptyRangeMessage(from: Comparable<*>, until: Comparable<*>): String =
            "Random range is empty: [$from, $until)."

    /**
     * A composable written directly against the Composer API: it lays content out in a full-width,
     * top- and start-aligned column padded by padding(0.0f, 8), and provides LocalRippleTheme from
     * ThemeTokens to everything inside. changed and defaults are the Compose change and default
     * bit masks, so callers must fill them in the same way.
     */
    @JvmStatic
    fun ColumnContainer(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        content: () -> Unit,
    ) {
        // The cast requires the runtime's ComposerImpl; any other Composer implementation throws
        // ClassCastException.
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        // The group key has to stay the same between compositions; a different key makes the
        // runtime treat this as a new group and drop its remembered state.
        composerImpl.startRestartGroup(1522913405)
        // Bit 0 of defaults marks modifier as omitted. Bits 1 to 3 of dirty then hold its change
        // state: 6 static, 4 changed, 2 unchanged, with the changed check skipped when the caller
        // already filled them in.
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bit 1 of defaults marks content the same way, in the next three-bit slot: 0x30 static,
        // 32 changed, 16 unchanged.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(content)) 32 else 16
        }
        var currentModifier = modifier
        // 0x5b keeps the force bit and two bits of each parameter slot. 18 is reached only when
        // both slots read as unchanged or static and the force bit is clear, and only then may the
        // whole body be skipped.
        if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // A defaulted modifier is replaced with the empty Modifier only on this non-skipping
            // path; finalModifier captures the result so a restart reuses it.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion
            }
            // The !! means a caller leaving bit 0 of defaults clear must pass a non-null modifier,
            // or this throws NullPointerException.
            val paddedModifier = currentModifier!!.fillMaxWidth().padding(
                0.0f,
                8,
            )
            // Every start call here needs its matching end call further down; an unbalanced group
            // makes the composer throw.
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Companion.Start, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(paddedModifier)
            // Emitting a layout node requires the applier to be an Applier; any other applier ends
            // here with an exception.
            if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // The first composition creates the layout node, while recompositions reuse the
            // existing one and rely on the setters below to update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Updater.set writes a value to the node only when it differs from the stored one, so
            // unchanged measure policies and locals cost no node update.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only when inserting or when the remembered hash
            // differs, so a recomposition with the same key skips the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            w8.c_2.B(0, skippableContent, androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composerImpl), composerImpl, 2058660585)
            val providedValues = arrayOfNulls<ProvidedValue<*>>(1)
            val providedLocal = LocalRippleTheme
            // The tokens are read inside their own replaceable group, and their providedValue
            // becomes the LocalRippleTheme value for the content.
            composerImpl.startReplaceableGroup(-1310829534)
            val tokens = composerImpl.consume(ThemeLocals.LocalThemeTokens) as ThemeTokens
            composerImpl.endReplaceableGroup()
            providedValues[0] = providedLocal provides tokens.providedValue
            // The composable lambda calls a plain () -> Unit, so content runs as an ordinary call
            // inside this group and ignores the composer and changed values it is handed.
            CompositionLocalProvider(
                providedValues,
                androidx.compose.runtime.internal.composableLambda(composerImpl, -1544716109, true, { _: Composer, _: Int -> content() }),
                composerImpl,
                56,
            )
            q6.a_2.z(composerImpl, false, true, false, false)
        }
        val finalModifier = currentModifier
        // endRestartGroup returns a scope only when something read during this call can change
        // later.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart re-invokes ColumnContainer with the same arguments, the modifier
            // resolved above, and bit 0 of changed set so the body runs instead of skipping.
            scope.updateScope { nextComposer: Composer, _: Int ->
                ColumnContainer(changed or 1, defaults, nextComposer, finalModifier, content)
            }
        }
    }

    /**
     * An IntArray is widened element by element into a new LongArray, keeping sign, so
     * intArrayOf(1, -2) becomes longArrayOf(1, -2). A LongArray is returned as the same instance
     * without a copy, and any other type, including null, gives null.
     */
    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        return when (serializable) {
            is IntArray -> LongArray(serializable.size) {
                serializable[it].toLong()
            }

            is LongArray -> {
                serializable
            }

            else -> {
                null
            }
        }
    }

    /** Adds up the elevation of all parent views and updates the drawable when it changed. */
    @JvmStatic
    fun accumulateParentOffsets(view: View, state: cn.h_2) {
        val location = state.a.b
        if (location != null && location.a) {
            // result starts at 0, so a view without View ancestors sets the sum to 0.
            var result = 0f
            var parent: ViewParent? = view.parent
            // The walk climbs while the parent is a View; the view hierarchy's root is a
            // ViewParent that is not a View, so the loop stops there.
            while (parent is View) {
                result += androidx.core.view.ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            val displayable = state.a

            // The comparison is exact, so any change in the summed elevation triggers the update
            // and an equal sum skips the call to o().
            if (displayable.m != result) {
                displayable.m = result
                state.o()
            }
        }
    }

    // Runs the remaining migration steps for the stored version.
    @JvmStatic
    fun applyMigrations16(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch's list is the next branch's list with one more step in front, down to
        // rq.b_2(16). Version 20 needs only that step, so it is called directly instead of through
        // gu.b_2. Versions 13, 16 and anything above 20 go to fallbackMigrate.
        when (oldVersion) {
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16)),
            ).j(database)

            17 -> gu.b_2(24, arrayOf<hx.a_2>(lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16))).j(database)

            18 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(16), oq.b_2(16), rq.b_2(16))).j(database)

            19 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(16), rq.b_2(16))).j(database)

            // The only branch that runs a single step on its own, with no gu.b_2 wrapper.
            20 -> rq.b_2(16).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    /**
     * Copies until read returns a negative count and returns the number of bytes copied; neither
     * stream is closed or flushed here. bufferSize must be positive, since with an empty buffer
     * read returns 0 and the loop would not end.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyWithBuffer(bufferSize: Int, input: InputStream, output: OutputStream): Long {
        // The buffer is allocated once and reused for every read.
        val buffer = ByteArray(bufferSize)
        var read = input.read(buffer)
        var copied = 0L
        // A read that returns 0 bytes writes nothing and the loop continues; only a negative count
        // ends it.
        while (read >= 0) {
            output.write(buffer, 0, read)
            // The count is kept as a Long, so copies larger than 2 GB do not overflow it.
            copied += read.toLong()
            read = input.read(buffer)
        }
        return copied
    }

    @JvmStatic
    fun runCoroutineBlock(coroutine: f2_2, block: (f2_2, f2_2) -> Any?): Any? {
        val handle: p0 = d8.c_2.M(coroutine.d.context).j(coroutine.e, coroutine, coroutine.c)
        coroutine.a0(false, true, q0(0, handle))

        var result: Any? = try {
            // block receives the coroutine as both of its arguments.
            block(coroutine, coroutine)
        } catch (failure: Throwable) {
            // A throw from block is caught and kept in an m80.u_2 whose a field holds it; the
            // checks below decide whether that failure is thrown.
            m80.u_2(failure, false)
        }

        var outcome: Any? = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        // When block suspends, outcome stays COROUTINE_SUSPENDED, which tells
        // suspendCoroutineUninterceptedOrReturn in awaitDelay that the result will come later
        // through the continuation.
        if (result !== outcome) {
            val state = coroutine.f0(result)
            if (state !== m80.e0_2.e) {
                if (state is m80.u_2) {
                    val cause = state.a
                    // A failure in the state is thrown unless it is an e2_2 whose a field is this
                    // same coroutine.
                    if (cause !is e2_2 || cause.a !== coroutine) {
                        throw cause
                    }
                    // Reached only when the state's failure is an e2_2 tied to this coroutine: if
                    // block itself failed, its own exception is thrown, and awaitDelay's catch
                    // then looks at what reaches it.
                    if (result is m80.u_2) {
                        throw result.a
                    }
                } else {
                    result = m80.e0_2.h0(state)
                }
                outcome = result
            }
        }
        return outcome
    }

    /**
     * The lists are applyMigrations16's with kq.b_2(17) appended, plus one extra branch, 21, where
     * that is the only step left. Versions 13, 16 and anything above 21 go to fallbackMigrate.
     */
    @JvmStatic
    fun applyMigrations17(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16), kq.b_2(17),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16), kq.b_2(17),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16),
                    kq.b_2(17),
                ),
            ).j(database)

            17 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17)),
            ).j(database)

            18 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17))).j(database)

            19 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(16), rq.b_2(16), kq.b_2(17))).j(database)

            20 -> gu.b_2(24, arrayOf<hx.a_2>(rq.b_2(16), kq.b_2(17))).j(database)

            // The single remaining step, called directly like the last branch of
            // applyMigrations16.
            21 -> kq.b_2(17).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    /**
     * Uses an 8192-byte buffer and discards the byte count; both streams stay open for the caller
     * to close.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        copyWithBuffer(8192, input, output)
    }

    /**
     * With no previous value the result is true, and previous a4_2 with current z3_2 is also true.
     * The pair current a4_2 with previous z3_2 is always false. Every other pair is true when c or
     * d differ, or when previous.a(loadType) is greater than current.a(loadType).
     */
    @JvmStatic
    fun shouldReplaceLocation(current: b4_2, previous: b4_2?, loadType: o0_2): Boolean {
        // && binds tighter than ||, so this reads as three alternatives; previous is known
        // non-null in the second and third.
        return previous == null ||
                previous is a4_2 && current is z3_2 ||
                (current !is a4_2 || previous !is z3_2) &&
                (current.c != previous.c || current.d != previous.d || previous.a(loadType) > current.a(loadType))
    }

    /**
     * A bottom sheet written against the Composer API. It resolves the CompletionViewModel,
     * creating one through the Hilt factory when model is defaulted, collects its uiState, passes
     * the navigation callbacks to CompletionEffect, and renders CompletionContent with callbacks
     * that forward to the model. Bits 1, 2, 4, 8 and 16 of defaults mark the three callbacks,
     * modifier and model as omitted.
     */
    @JvmStatic
    fun CompletionBottomSheet(
        goToSportInputBottomSheet: (Any?) -> Unit,
        onClose: () -> Unit,
        goToCreations: () -> Unit,
        modifier: Modifier?,
        model: CompletionViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.startRestartGroup(-567822863)
        var dirty: Int
        // Each parameter has a three-bit slot in dirty, with 6, 4 and 2 shifted by three bits per
        // slot meaning static, changed and unchanged; onClose in the second slot uses 0x30, 32 and
        // 16.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            // Lambdas are compared by instance, so a caller creating a new lambda on every
            // composition always counts as changed.
            dirty = (if (composerImpl.changedInstance(goToSportInputBottomSheet)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(onClose)) 32 else 16
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(goToCreations)) 256 else 128
        }
        // Unlike ColumnContainer, a defaulted modifier keeps the passed value here and becomes
        // Modifier only inside the defaults block below.
        val modifierDefault = defaults and 8
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            currentModifier = modifier
        } else if ((changed and 0x1c00) == 0) {
            currentModifier = modifier
            dirty = dirty or if (composerImpl.changed(modifier)) 2048 else 1024
        } else {
            currentModifier = modifier
        }
        val modelDefault = defaults and 0x10
        // The body is skipped only when model is defaulted, all five slots read as unchanged (9362
        // sets the unchanged bit of each slot) and the composer is skipping; a caller-supplied
        // model means the body always runs.
        val currentModel: CompletionViewModel?
        if (modelDefault == 16 &&
            ((if (modelDefault != 0) dirty or 0x2000 else dirty) and 0xb6db) == 9362 &&
            composerImpl.skipping
        ) {
            // currentModel keeps the passed value so the restart lambda hands it back unchanged.
            composerImpl.skipToGroupEnd()
            currentModel = model
        } else {
            // Defaults are computed between startDefaults and endDefaults, so on a forced restart
            // the composer can tell whether last time's defaults may be reused.
            composerImpl.startDefaults()
            // Bit 0 of changed with valid defaults means a forced restart: the defaults from the
            // last run are kept, and model already holds the view model the restart lambda passed
            // in.
            val resolvedModel: CompletionViewModel?
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                resolvedModel = model
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion
                }
                if (modelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296)
                    // A second request for CompletionViewModel from the same owner returns the
                    // instance already stored for it.
                    val owner: ViewModelStoreOwner? = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                    // Without an owner in the composition this throws rather than creating an
                    // unowned view model.
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // The Hilt factory is built from the owner, so Hilt supplies the view model's
                    // dependencies.
                    val factory = androidx.hilt.navigation.compose.createHiltViewModelFactory(owner, composerImpl, 0)
                    composerImpl.startReplaceableGroup(1729797275)
                    // Only owners of type androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own creation extras;
                    // any other owner gets CreationExtras.Empty.
                    val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        androidx.lifecycle.viewmodel.CreationExtras.Empty
                    }
                    // The key is null, so the view model is stored under the default key for its
                    // class.
                    val viewModel: ViewModel = androidx.lifecycle.viewmodel.compose.viewModel(CompletionViewModel::class.java, owner, null, factory, extras, composerImpl, 0, 0)
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    resolvedModel = viewModel as CompletionViewModel
                } else {
                    resolvedModel = model
                }
            }
            // endDefaults closes the defaults group whether the defaults were computed or reused.
            composerImpl.endDefaults()
            // A caller that leaves bit 16 clear must pass a non-null model, or this !! throws
            // NullPointerException.
            val uiState = resolvedModel!!.uiState.collectAsState(kotlin.coroutines.EmptyCoroutineContext, composerImpl, 0, 0)
            // Both values come from composition locals, and the cast requires a
            // HapticSnackbarController to be provided above this sheet.
            val context = composerImpl.consume(LocalContext) as Context
            val snackbarController = composerImpl.consume(SnackbarLocals.LocalSnackbarController) as HapticSnackbarController
            currentModel = resolvedModel
            c0_2.e(
                currentModel,
                CompletionEffect(
                    resolvedModel,
                    onClose,
                    goToSportInputBottomSheet,
                    snackbarController,
                    context,
                    goToCreations,
                    uiState,
                    null,
                ),
                composerImpl,
            )
            composerImpl.startReplaceableGroup(2080344739)
            val remembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The slot holds Composer.Empty on first composition, so the interaction source is created once
            // and reused afterwards.
            val interactionSource = (if (remembered === empty) t_2.g(composerImpl) else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource
            composerImpl.endReplaceableGroup()
            // With a null indication, taps on the sheet surface show no ripple; the role is null
            // and the click action is the value returned by rememberDensityState.
            val clickableModifier = currentModifier!!.clickable(
                interactionSource,
                null,
                true,
                null, null,
                rememberDensityState(composerImpl),
            )
            // Reading uiState.value here subscribes this composition to the collected state, so a
            // new emission recomposes the sheet.
            val state = uiState.value as CompletionUiState?
            val fields = resolvedModel.fields.value as CompletionFields?
            val onBack = rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(0, resolvedModel), composerImpl)
            val onInput = rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(1, resolvedModel), composerImpl)
            val onNext = CompletionInputRef(0, resolvedModel)
            val onCloseInput = CompletionInputRef(1, resolvedModel)
            val onOpenSheet = CompletionActionRef(2, resolvedModel)
            val guard = rememberDensityState(composerImpl)
            val selectInput = CompletionInputRef(2, resolvedModel)
            composerImpl.startReplaceableGroup(-420715400)
            composerImpl.startReplaceableGroup(642825432)
            // The slot is rebuilt when changedInstance reports a new guard or selectInput, or on
            // first composition while it still holds Composer.Empty.
            val invalid = composerImpl.changedInstance(guard) or composerImpl.changedInstance(selectInput)
            var guardedInput = composerImpl.rememberedValue()
            if (invalid || guardedInput === empty) {
                guardedInput = GuardedInput(guard, selectInput)
                composerImpl.updateRememberedValue(guardedInput)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = guardedInput as (Any?) -> Unit
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            // changed 8 and defaults 0 mean every parameter of CompletionContent, modifier
            // included, counts as supplied by this call.
            CompletionContent(
                state,
                fields,
                onBack,
                onNext,
                onCloseInput,
                onOpenSheet,
                onInput,
                onSelect,
                rememberCallback(rememberDensityState(composerImpl), CompletionActionRef(3, resolvedModel), composerImpl),
                clickableModifier,
                composerImpl,
                8,
                0,
            )
        }
        val finalModifier = currentModifier
        // A scope is returned only when something read during this call can change later.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart passes currentModel, so a recomposition reuses the view model resolved
            // here instead of asking the owner again, and bit 0 forces the body to run.
            scope.updateScope { nextComposer: Composer, _: Int ->
                CompletionBottomSheet(
                    goToSportInputBottomSheet,
                    onClose,
                    goToCreations,
                    finalModifier,
                    currentModel,
                    nextComposer,
                    changed or 1,
                    defaults,
                )
            }
        }
    }

    /**
     * family 1 returns cn.d_2, while 0 and every other value return cn.j_2.
     */
    @JvmStatic
    fun createTreatment(family: Int): f00.c_2 {
        if (family != 0) {
            if (family != 1) {
                return cn.j_2()
            }
            return cn.d_2()
        }
        return cn.j_2()
    }

    /**
     * The lists extend applyMigrations17's with lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17) and
     * kq.b_2(18), and branches 22 to 26 are added. Versions 13, 16 and anything above 26 go to
     * fallbackMigrate.
     */
    @JvmStatic
    fun applyMigrations18(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(15), oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16),
                    oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17),
                    rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            14 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(15), rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16),
                    rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17),
                    kq.b_2(18),
                ),
            ).j(database)

            15 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(15), lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16),
                    kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            17 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    lq.a_2(16), oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17),
                    lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            18 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.a_2(16), oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17),
                    oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            19 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    oq.b_2(16), rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17),
                    oq.b_2(17), rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            20 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    rq.b_2(16), kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17),
                    rq.b_2(17), kq.b_2(18),
                ),
            ).j(database)

            21 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(
                    kq.b_2(17), lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17),
                    kq.b_2(18),
                ),
            ).j(database)

            22 -> gu.b_2(
                24,
                arrayOf<hx.a_2>(lq.a_2(17), oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18)),
            ).j(database)

            23 -> gu.b_2(24, arrayOf<hx.a_2>(oq.a_2(17), oq.b_2(17), rq.b_2(17), kq.b_2(18))).j(database)

            24 -> gu.b_2(24, arrayOf<hx.a_2>(oq.b_2(17), rq.b_2(17), kq.b_2(18))).j(database)

            25 -> gu.b_2(24, arrayOf<hx.a_2>(rq.b_2(17), kq.b_2(18))).j(database)

            // Version 26 has only kq.b_2(18) left and runs it directly.
            26 -> kq.b_2(18).j(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    /**
     * Passes the modifier and a composable lambda built from CompletionScreenContent to o2_2.j,
     * leaving the other arguments at null or zero. Bit 0x200 of defaults, the tenth parameter's
     * bit, marks modifier as omitted.
     */
    @JvmStatic
    fun CompletionContent(
        uiState: CompletionUiState?,
        fields: CompletionFields?,
        onBack: () -> Unit,
        onNext: (Any?) -> Unit,
        onClose: (Any?) -> Unit,
        onOpenSheet: () -> Unit,
        onInput: () -> Unit,
        onSelect: (Any?) -> Unit,
        onSubmit: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.startRestartGroup(-394422678)
        // A defaulted modifier is resolved before the call, and the restart lambda passes this
        // resolved value back.
        val currentModifier: Modifier? = if ((defaults and 0x200) != 0) {
            androidx.compose.ui.Modifier.Companion
        } else {
            modifier
        }
        // (changed shr 27) and 0xe moves the modifier's change bits from its tenth-parameter slot
        // into the callee's first slot; 0x180000 marks the content lambda as static, and 62 marks
        // the second to sixth arguments as defaulted, which is why they are passed as null or 0.
        o2_2.j(
            currentModifier,
            null,
            0L,
            0L,
            null,
            0.0f,
            androidx.compose.runtime.internal.composableLambda(
                composerImpl,
                -115405394,
                true,
                CompletionScreenContent(onBack, onInput, uiState, fields, onOpenSheet, onNext, onClose, onSelect, onSubmit),
            ),
            composerImpl,
            ((changed shr 27) and 0xe) or 0x180000,
            62,
        )
        // Without a scope nothing can invalidate this call, and no restart lambda is registered.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: Composer, _: Int ->
                CompletionContent(
                    uiState,
                    fields,
                    onBack,
                    onNext,
                    onClose,
                    onOpenSheet,
                    onInput,
                    onSelect,
                    onSubmit,
                    currentModifier,
                    nextComposer,
                    changed or 1,
                    defaults,
                )
            }
        }
    }

    /**
     * Confirming first calls updateRefreshObserves on the shared view model and then the caller's
     * onConfirmClick. Dismissing calls only onDismissClick and leaves the view model untouched.
     */
    @Composable
    fun ShowDeleteDownloadDialog(
        lorreRenSharedViewModel: LorreRenSharedViewModel,
        onConfirmClick: () -> Unit,
        onDismissClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val title = SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_title)
        val message =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_message)
        val confirm =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_confirm)
        val cancel =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_cancel)

        // The four texts come from SharedUtils.getStringResource rather than stringResource.
        ConfirmDialog(
            title = title,
            message = message,
            confirmButtonText = confirm,
            cancelButtonText = cancel,
            onConfirmClick = {
                lorreRenSharedViewModel.updateRefreshObserves()
                onConfirmClick()
            },
            onDismissClick = onDismissClick,
            modifier = modifier
        )
    }

    // Each branch runs every migration step still pending for the given old version.
    fun migrateToVersion29(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch's list is the next branch's list with one more step in front, from 12 down
        // to 29, where only BugStorage(18) is left and runs directly. Versions 13, 16 and anything
        // above 29 go to fallbackMigrate. Every list runs through one TaggedHandler built with 24.
        when (oldVersion) {
            12 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(15),
                        SessionDataHelper(15),
                        ColumnMigrationRq(15),
                        DiagnosticsHelper(16),
                        SessionDataHelper(16),
                        BugStorage(16),
                        ColumnMigrationRq(16),
                        ApmReportHelper(17),
                        DiagnosticsHelper(17),
                        SessionDataHelper(17),
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            14 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(15), ColumnMigrationRq(15), DiagnosticsHelper(16),
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            15 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16),
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            17 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            18 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            19 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            20 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            21 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            22 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            23 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            24 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            25 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            26 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            27 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                    )
                ).migrate(database)
            }

            28 -> {
                TaggedHandler(
                    24,
                    arrayOf(
                        SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            29 -> {
                // A single step is run with migrate directly, without a TaggedHandler.
                BugStorage(18).migrate(database)
            }

            else -> {
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * The same chain as migrateToVersion29, ending after DiagnosticsHelper(17); version 22 has
     * only that step left. Versions 13, 16 and anything above 22 go to fallbackMigrate.
     */
    fun migrateToVersion22(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(15), SessionDataHelper(15), ColumnMigrationRq(15),
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            14 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(15), ColumnMigrationRq(15), DiagnosticsHelper(16),
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            15 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16),
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            17 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            18 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            19 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            20 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            21 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(17), DiagnosticsHelper(17),
                    )
                ).migrate(database)
            }

            22 -> {
                // DiagnosticsHelper(17) alone, run directly with migrate.
                DiagnosticsHelper(17).migrate(database)
            }

            else -> {
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * migrateToVersion29's lists with ColumnMigrationRq(18) appended, and one more branch, 30,
     * where only that step is left. Versions 13, 16 and anything above 30 go to fallbackMigrate.
     */
    fun migrateToVersion30(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(15), SessionDataHelper(15), ColumnMigrationRq(15),
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            14 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(15), ColumnMigrationRq(15), DiagnosticsHelper(16),
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            15 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16),
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            17 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            18 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            19 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            20 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            21 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            22 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            23 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            24 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            25 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            26 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            27 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            28 -> {
                TaggedHandler(
                    24,
                    arrayOf(
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            29 -> {
                TaggedHandler(
                    24,
                    arrayOf(
                        BugStorage(18),
                        ColumnMigrationRq(18),
                    )
                ).migrate(database)
            }

            30 -> {
                // ColumnMigrationRq(18) alone, run directly with migrate.
                ColumnMigrationRq(18).migrate(database)
            }

            else -> {
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }

    }

    /**
     * migrateToVersion30's lists with ApmReportHelper(19) appended, and one more branch, 31,
     * running only that step. Versions 13, 16 and anything above 31 go to fallbackMigrate.
     */
    fun migrateToVersion31(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(15), SessionDataHelper(15), ColumnMigrationRq(15),
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            14 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(15), ColumnMigrationRq(15), DiagnosticsHelper(16),
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            15 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16),
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                        ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            17 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(16), SessionDataHelper(16), BugStorage(16),
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            18 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(16), BugStorage(16), ColumnMigrationRq(16),
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            19 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(16), ColumnMigrationRq(16), ApmReportHelper(17),
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                        ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            20 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(16), ApmReportHelper(17), DiagnosticsHelper(17),
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            21 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(17), DiagnosticsHelper(17), SessionDataHelper(17),
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            22 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(17), SessionDataHelper(17), BugStorage(17),
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                        ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            23 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(17), BugStorage(17), ColumnMigrationRq(17),
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            24 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(17), ColumnMigrationRq(17), ApmReportHelper(18),
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            25 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(17), ApmReportHelper(18), DiagnosticsHelper(18),
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                        ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            26 -> {
                TaggedHandler(
                    24, arrayOf(
                        ApmReportHelper(18), DiagnosticsHelper(18), SessionDataHelper(18),
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            27 -> {
                TaggedHandler(
                    24, arrayOf(
                        DiagnosticsHelper(18), SessionDataHelper(18), BugStorage(18),
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            28 -> {
                TaggedHandler(
                    24, arrayOf(
                        SessionDataHelper(18), BugStorage(18), ColumnMigrationRq(18),
                        ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            29 -> {
                TaggedHandler(
                    24, arrayOf(
                        BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            30 -> {
                TaggedHandler(
                    24, arrayOf(
                        ColumnMigrationRq(18), ApmReportHelper(19),
                    )
                ).migrate(database)
            }

            31 -> {
                // ApmReportHelper(19) alone, run directly with migrate.
                ApmReportHelper(19).migrate(database)
            }

            else -> {
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * Copies the characters from start up to, but not including, end into destination from
     * dstOffset, so start 2 and end 5 copy three characters. Indexes outside the string or the
     * array throw.
     */
    fun copyStringChars(string: String, destination: CharArray, dstOffset: Int, start: Int, end: Int) {
        string.toCharArray(destination, dstOffset, start, end)
    }

    /**
     * Always throws ArithmeticException; the return type is Unit rather than Nothing, so the
     * compiler still treats code after a call as reachable.
     */
    fun throwCountOverflow() {
        throw ArithmeticException("Count overflow has happened.")
    }

    /**
     * Always throws ArithmeticException and returns Unit, just like throwCountOverflow.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    @JvmField
    var cachedEntry: CachedEntry? = null

    @JvmField
    var cachedIntent: Intent? = null

    // Runs block under a timeout of timeMillis; returns null if it times out or timeMillis is not positive.
    suspend fun awaitDelay(timeMillis: Long, block: Function2<*, *, *>): Any? {
        if (timeMillis <= 0L) {
            return null
        }
        // Kept outside the lambda so the catch can tell an e2_2 raised for this call from one
        // carrying a different f2_2.
        var coroutine: f2_2? = null
        try {
            // suspendCoroutineUninterceptedOrReturn returns the block's value directly when
            // runCoroutineBlock finishes without suspending; otherwise this caller stays suspended
            // until the continuation is resumed.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val timeoutCoroutine = f2_2(timeMillis, continuation)
                coroutine = timeoutCoroutine
                runCoroutineBlock(timeoutCoroutine, block)
            }
        } catch (e: e2_2) {
            // An e2_2 carrying a different coroutine is rethrown, so an enclosing awaitDelay can
            // claim it.
            if (e.a !== coroutine) {
                throw e
            }
            // Only an e2_2 tied to this call's own coroutine becomes a null result.
            return null
        }
    }

    /**
     * A null list gives null. Each point becomes "longitude,latitude" with longitude first, and a
     * null point stays a null entry for joinWithSemicolons.
     */
    fun formatPoints(points: List<Point?>?): String? {
        return points?.map {
            // Example: longitude 13.4 and latitude 52.52 become "13.4,52.52". Locale.US keeps the
            // decimal separator a point on devices whose locale uses a comma, so the commas
            // between values stay unambiguous.
            it?.let { point -> String.format(Locale.US, "%s,%s", point.longitude().formatDecimal(), point.latitude().formatDecimal()) }
        }?.let { joinWithSemicolons(it) }
    }

    /**
     * Up to seven fractional digits with trailing zeros dropped and no grouping separators: 2.0
     * gives "2" and 1.234567891 gives "1.2345679". Written as a member extension, it is callable
     * only where AppUtils' members are in scope.
     */
    fun Double.formatDecimal(): String {
        // A new DecimalFormat is built on every call, so no formatter instance is shared between
        // threads.
        val formatter = DecimalFormat("0.#######", DecimalFormatSymbols(Locale.US))
        return String.format(Locale.US, "%s", formatter.format(this))
    }

    /**
     * Enqueues one UploadWorker run as unique work with REPLACE, so calling this again cancels a
     * pending run and starts the 5-second delay over. The work waits for a connected network.
     */
    fun scheduleUploadWorker(context: Context) {
        try {
            // getInstance throws when WorkManager has not been initialised; the catch below logs
            // that and returns normally.
            val workManager = androidx.work.WorkManager.getInstance(context)

            // Positional Constraints arguments: network CONNECTED, no charging, idle, battery or
            // storage requirement, -1 for both content trigger delays, and an empty set of content
            // URI triggers.
            val constraints = androidx.work.Constraints(androidx.work.NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<androidx.work.Constraints.ContentUriTrigger>().toSet())

            val builder = androidx.work.OneTimeWorkRequest.Builder(UploadWorker::class.java)
            builder.setConstraints(constraints)
            // The tag lets other code find or cancel this work by tag, independently of the unique
            // name.
            builder.addTag("DatadogBackgroundUpload")
            val unit = TimeUnit.MILLISECONDS
            builder.setInitialDelay(5000L, unit)
            // setInitialDelay guards against currentTimeMillis plus the delay overflowing a Long. With a 5000
            // ms delay it only trips if the clock reads within five seconds of Long.MAX_VALUE.
            val requests = Collections.singletonList(builder.build())

            // REPLACE cancels any pending or running work under the same name before enqueueing
            // this request.
            workManager.enqueueUniqueWork("DatadogUploadWorker", androidx.work.ExistingWorkPolicy.REPLACE, requests)

            LogUtils.debug(sdklog.SdkLog.logger, "UploadWorker was scheduled.")
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers cannot tell whether scheduling
            // succeeded.
            ComposeHelpers.logError(sdklog.SdkLog.logger, "Error while trying to setup the UploadWorker", e)
        }
    }

    // Formats a nanosecond duration rounded to s, ms or µs, padded to six characters.
    fun formatDuration(ns: Long): String {
        // Rounds half away from zero by adding or subtracting half a unit before the truncating
        // division: 1_499 ns gives "1 µs" and 1_500 ns gives "2 µs". Thresholds sit half a unit
        // below the next unit, so 999_499 ns stays "999 µs" while 999_500 ns becomes "1 ms".
        val text = when {
            // Seconds carry a trailing space, so "s " takes two characters like "ms" and "µs" and
            // the unit column stays aligned.
            ns <= -999_500_000 -> "${((ns - 500_000_000) / 1_000_000_000)} s "
            ns <= -999_500 -> "${((ns - 500_000) / 1_000_000)} ms"
            ns <= 0 -> "${((ns - 500) / 1000)} µs"
            ns < 999_500 -> "${((ns + 500) / 1000)} µs"
            ns < 999_500_000 -> "${((ns + 500_000) / 1_000_000)} ms"
            else -> "${((ns + 500_000_000) / 1_000_000_000)} s "
        }
        // %6s right-aligns to at least six characters, so "1 µs" gets two leading spaces; longer
        // text such as "-12345 ms" is kept whole.
        return "%6s".format(text)
    }

    /**
     * Text, background, icon and link colours animate between selected and unselected values from
     * appColors. FilterSheetContent is rendered with the ripple from LocalThemeExtras provided
     * around it.
     */
    @Composable
    fun renderClickableText(text: String, isSelected: Boolean, modifier: Modifier = androidx.compose.ui.Modifier.Companion, icon: androidx.compose.ui.graphics.painter.Painter? = null, linkText: String? = null, onClick: () -> Unit) {
        val textColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedText, appColors().unselectedText)
        val backgroundColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedBackground, appColors().unselectedBackground)
        val iconColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedIcon, appColors().unselectedIcon)

        // The style switches at once when selection changes, while its colour is taken from the
        // animation's current value.
        val textStyle = if (isSelected) {
            appTypography().labelEmphasized.copy(color = textColor.value)
        } else {
            appTypography().label.copy(color = textColor.value)
        }

        // Only one colour is given, so the link has the same secondary colour in both states.
        val linkTextColor = InstabugUiUtils.animateColorValue(isSelected, appColors().secondaryText)

        val linkStyle = appTypography().label.copy(color = linkTextColor.value)

        // The ripple theme is provided only to FilterSheetContent and what it contains.
        InstabugHelpers.provideLocals(
            arrayOf(LocalRippleTheme provides LocalThemeExtras.current.contentValue)
        ) {
            FilterSheetContent(
                isSelected = isSelected,
                modifier = modifier,
                onClick = onClick,
                iconColor = iconColor,
                backgroundColor = backgroundColor,
                icon = icon,
                text = text,
                textStyle = textStyle,
                linkText = linkText,
                linkStyle = linkStyle
            )
        }
    }

    /**
     * Branches cover 12, 14, 15, 17 and 18, with 18 running SessionDataHelper(16) alone. Every
     * other version, 13 and 16 included, goes to migrateRemaining with the same arguments instead
     * of fallbackMigrate.
     */
    @JvmStatic
    fun migrate2(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> TaggedHandler(
                24,
                arrayOf<Migration>(
                    ApmReportHelper(15), SessionDataHelper(15), ColumnMigrationRq(15),
                    DiagnosticsHelper(16), SessionDataHelper(16)
                )
            ).applyMigration(db)
            14 -> TaggedHandler(
                24,
                arrayOf<Migration>(SessionDataHelper(15), ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16))
            ).applyMigration(db)
            15 -> TaggedHandler(
                24,
                arrayOf<Migration>(ColumnMigrationRq(15), DiagnosticsHelper(16), SessionDataHelper(16))
            ).applyMigration(db)
            17 -> TaggedHandler(24, arrayOf<Migration>(DiagnosticsHelper(16), SessionDataHelper(16)))
                .applyMigration(db)
            // A single step, called directly with applyMigration and no TaggedHandler.
            18 -> SessionDataHelper(16).applyMigration(db)
            else -> migrateRemaining(db, oldVersion, newVersion)
        }
    }


    /**
     * hideSheet runs once for every value navigationState emits, whatever the value is. When the
     * caller passes no model, it comes from Koin for the current ViewModelStoreOwner.
     */
    @JvmStatic
    @Composable
    fun ThanksSheet(
        hideSheet: () -> Unit,
        modifier: Modifier = Modifier,
        model: ThanksBottomSheetViewModel = koinViewModel()
    ) {
        // The collection restarts when model changes and is cancelled when the sheet leaves the
        // composition.
        LaunchedEffect(model) {
            model.navigationState.collect { hideSheet() }
        }
        // The two actions only notify the model; the sheet is hidden through the navigationState
        // collection above.
        ThanksContent({ model.onUnderstand() }, { model.onClose() }, modifier)
    }

    /**
     * By default the screen state is read from LocalScreenState and a collapsed sheet state is
     * created. The scaffold uses that screen state's snackbarHostState for its snackbars.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun ContentLayout(
        modifier: Modifier = Modifier,
        screenState: ScreenState = LocalScreenState.current,
        sheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
        sheetContent: @Composable ColumnScope.() -> Unit = {},
        content: @Composable () -> Unit = {}
    ) {
        // The scaffold state combines the given sheet state with the screen's snackbar host, so
        // snackbars shown through the screen state appear in this scaffold.
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = sheetState,
            snackbarHostState = screenState.snackbarHostState
        )
        val scope = rememberCoroutineScope()
        // Providing screenState again means nested content sees the instance passed here, even
        // when it differs from the surrounding LocalScreenState value.
        CompositionLocalProvider(LocalScreenState provides screenState) {
            NavigationSheetContent(modifier, scaffoldState, 87, sheetContent, content, sheetState, scope)
        }
    }

    /**
     * Returns the context itself when it is an Application; otherwise it follows baseContext
     * through the wrapper chain.
     */
    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        // Unwrap ContextWrappers until an Application is reached
        var current: Context? = context
        // The loop stops at the first context that is not a ContextWrapper; getApplicationContext
        // is never consulted.
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) {
                return current
            }
        }
        // Thrown when the chain ends without an Application; the message includes the context's
        // toString().
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    /**
     * Accepts only 100, 102, 104 and 105, the values priorityName maps to HIGH_ACCURACY,
     * BALANCED_POWER_ACCURACY, LOW_POWER and PASSIVE. Any other value fails through
     * ArgumentChecks, with the value put into the message's %d.
     */
    @JvmStatic
    fun checkPriority(priority: Int) {
        ArgumentChecks.checkArgumentFormat(
            priority == 100 || priority == 102 || priority == 104 || priority == 105,
            "priority %d must be a Priority.PRIORITY_* constant", priority
        )
    }


    /**
     * Accent, background, title and subtitle colours each animate with enabled. The title also
     * switches between bold and regular body style, and it is the only colour given a separate
     * disabled value.
     */
    @JvmStatic
    @Composable
    fun TextAction(
        icon: Painter?,
        text: String,
        subtitle: String?,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // Delegating with by reads each animated State during composition, so the row recomposes
        // on each animation frame while a transition runs.
        val accentColor by animateEnabledColor(enabled, AppTheme.colors.accentColor)
        val backgroundColor by animateEnabledColor(enabled, AppTheme.colors.backgroundColor)
        val titleColor by animateEnabledColor(enabled, AppTheme.colors.textColor, AppTheme.colors.disabledTextColor)
        // The style switches at once with enabled, while its colour follows the animation.
        val titleStyle = if (enabled) {
            AppTheme.typography.bodyBold.copy(color = titleColor)
        } else {
            AppTheme.typography.body.copy(color = titleColor)
        }
        val subtitleColor by animateEnabledColor(enabled, AppTheme.colors.secondaryTextColor)
        val subtitleStyle = AppTheme.typography.body.copy(color = subtitleColor)
        // Leave room for the icon only when there is one
        val iconSpacing = if (icon != null) 32.dp else 0.dp
        // The app ripple theme applies only inside TextActionRow.
        CompositionLocalProvider(LocalRippleTheme provides LocalAppRipple.current.rippleTheme) {
            TextActionRow(
                modifier, onClick, accentColor, backgroundColor, icon, text, titleStyle, iconSpacing,
                subtitle, subtitleStyle, enabled, titleColor
            )
        }
    }

    /**
     * Builds a new BoxMeasurePolicies on every call, with no remember, from 27 and the current
     * keyboard controller and focus manager. The keyboard controller is null when the composition
     * has none.
     */
    @Composable
    @JvmStatic
    fun rememberDensityState(): BoxMeasurePolicies {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Because nothing is remembered, each recomposition returns a different instance.
        return BoxMeasurePolicies(27, keyboardController, focusManager)
    }

    /**
     * Reverse mapping of checkPriority's four values. Any other value throws
     * IllegalArgumentException with no message, so call checkPriority first when a readable error
     * is wanted.
     */
    @JvmStatic
    fun priorityName(priority: Int): String {
        return when (priority) {
            100 -> "HIGH_ACCURACY"
            102 -> "BALANCED_POWER_ACCURACY"
            104 -> "LOW_POWER"
            105 -> "PASSIVE"
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Formats the instant in the device's current time zone, so near midnight the shown day can
     * differ from the UTC day, and then inserts it into the review date text next to a small icon.
     */
    @Composable
    @JvmStatic
    fun ReviewDate(icon: Int, date: Timestamp, modifier: Modifier = Modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            AppIcon.Default.Content(icon, tint = ContentColors.icon, size = IconSizes.small)
            // The pattern comes from string resources, so it can differ per locale; an invalid
            // pattern throws IllegalArgumentException from ofPattern.
            val formattedString = DateTimeFormatter.ofPattern(stringResource(R.string.date_format_ddMMyyyy))
                .withZone(ZoneId.systemDefault())
                .format(date.instant)
            // The formatted date fills the placeholder of the route_sheet_review_date string.
            val note = stringResource(R.string.route_sheet_review_date, formattedString)
            Text(text = note, style = app.tokens.LocalAppTypography.current.bodySmall)
        }
    }

    /**
     * Fails with IllegalStateException through error() while KoinContextHolder has no Koin, so
     * call it only after Koin has been started.
     */
    @JvmStatic
    fun getKoinInstance(): Koin {
        return KoinContextHolder.koin ?: error("KoinApplication has not been started")
    }

    /**
     * Emits the icon and the text as siblings without a Row of its own, so the caller's layout
     * arranges them. Both use colors.contentColor.
     */
    @Composable
    @JvmStatic
    fun IconText(
        text: String,
        sizes: IconTextSizes,
        colors: IconTextColors,
        icon: Painter? = null
    ) {
        // With no icon the text is emitted alone, and no spacing is added in front of it.
        if (icon != null) {
            Icon(
                icon,
                null,
                Modifier.padding(end = sizes.iconSpacing).size(sizes.iconSize),
                colors.contentColor
            )
        }
        Text(text, color = colors.contentColor, style = sizes.textStyle)
    }

    /**
     * Equals size - 1, so an empty list gives -1. As a member extension it is visible only where
     * AppUtils' members are in scope, for example inside with(AppUtils).
     */
    @JvmStatic
    val <T> List<T?>.lastIndex: Int get() = size - 1

    /**
     * A serializer is wrapped in NullableSerializer only when its descriptor is not nullable yet,
     * so nothing is wrapped twice. A serializer that is already nullable is returned as is under
     * an unchecked cast.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KSerializer<T>.toRetryable(): KSerializer<T?> {
        return if (!descriptor.isNullable) NullableSerializer(this) else this as KSerializer<T?>
    }


    /**
     * Title, subtitle, button text and illustration all come from resources and are handed to
     * IllustratedBottomSheet along with the two callbacks.
     */
    @JvmStatic
    @Composable
    fun ThanksContent(onUnderstand: () -> Unit, hideSheet: () -> Unit, modifier: Modifier = Modifier) {
        val title = stringResource(R.string.contribution_sended_bottom_sheet_title)
        val subtitle = stringResource(R.string.contribution_sended_bottom_sheet_subtitle)
        val buttonText = stringResource(R.string.contribution_sended_bottom_sheet_button)
        val painter = painterResource(R.drawable.ill_contribution_thanks)

        IllustratedBottomSheet(title, subtitle, buttonText, onUnderstand, hideSheet, modifier, painter)
    }

    /**
     * Creates at most one PoolingListenerHolder per view and keeps it in a view tag, so repeated
     * calls return the same holder for the same view.
     */
    @JvmStatic
    fun getPoolingListener(view: View): PoolingListenerHolder {
        // getTag returns null when nothing is stored; a value of another type under this tag id
        // makes the cast throw ClassCastException.
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }

    @JvmField
    var reportingConfig: ReportingConfig? = null

    @JvmField
    var counter: Int = 0

    @JvmField
    var userIcon: ImageVector? = null

    /**
     * With onClick, the tap area includes sizes.clickablePadding around the coloured background,
     * because clickable and that padding come before background. Without onClick the outer padding
     * is absent as well, so the two forms differ in size.
     */
    @Composable
    @JvmStatic
    fun ComposeLabeledContainer(
        label: String,
        colors: ButtonType,
        sizes: ScreenStyle,
        modifier: Modifier,
        icon: Painter? = null,
        onClick: (() -> Unit)? = null
    ) {
        val labeledBackground = colors.background
        val paddingSizes = sizes.padding

        // Both forms draw the background in LocalAppShapes' shape and then pad the content by
        // sizes.padding.
        if (onClick != null) {
            Row(
                modifier = modifier
                    .clickable { onClick() }
                    .padding(sizes.clickablePadding)
                    .background(color = labeledBackground, shape = LocalAppShapes.current.shape)
                    .padding(paddingSizes),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconText(label, sizes, colors, icon)
            }
        } else {
            // No clickable modifier is added, so this form does not react to taps.
            Row(
                modifier = modifier
                    .background(color = labeledBackground, shape = LocalAppShapes.current.shape)
                    .padding(paddingSizes),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconText(label, sizes, colors, icon)
            }
        }
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable) {
        var color = SdkUtils.getVersionCode()
        // Clearing first leaves exactly one colour filter on the drawable.
        drawable.clearColorFilter()
        // SRC_IN keeps the drawable's alpha and replaces its colour with the filter colour.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Returns null unless the view and its clip bounds have positive size, capturing succeeds,
     * bounds are set, the clip fits inside the captured bitmap after offsetting by bounds, and the
     * crop is larger than scale on both sides. The crop is then shrunk by integer division by
     * scale, so a 400 x 300 crop with scale 2 gives 200 x 150.
     */
    @JvmStatic
    fun captureViewBitmap(captureInfo: CaptureTarget): Bitmap? {

        var vg: Bitmap? = null
        val view: View? = captureInfo.view
        // Any zero or negative size, in either the view or the clip bounds, returns null without
        // drawing anything.
        if (view != null && captureInfo.clipBounds != null && view.height > 0 && view.width > 0 && captureInfo.clipBounds.height() > 0 && captureInfo.clipBounds.width() > 0) {
            var toCapture: Bitmap? = null
            try {
                // An EditText is drawn through its drawing cache with input type set to plain text
                // and a HiddenTransformation applied; both are restored in the finally block, even
                // when drawing throws.
                if (view is EditText) {
                    val transformationMethod: TransformationMethod? = view.transformationMethod
                    val inputType: Int = view.inputType
                    view.inputType = InputType.TYPE_CLASS_TEXT
                    view.transformationMethod = HiddenTransformation()
                    try {
                        view.buildDrawingCache()
                        // createBitmap copies the cache, so the result does not change when the
                        // cache is rebuilt; a null drawingCache makes it throw, and the outer
                        // catch logs that.
                        toCapture = Bitmap.createBitmap(view.drawingCache)
                    } finally {
                        view.inputType = inputType
                        view.transformationMethod = transformationMethod
                    }
                } else {
                    // ARGB_8888 uses four bytes per pixel, so a 1080 x 2400 view needs about 10 MB
                    // before cropping.
                    toCapture =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val c = Canvas(toCapture)
                    // The drawing cache is enabled only around draw and switched off again right
                    // after.
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache(true)
                    // TextureView, GLSurfaceView and WebView get extra drawing through ViewUtils
                    // on the same canvas after draw().
                    view.draw(c)
                    view.isDrawingCacheEnabled = false
                    val locationOnScreen = IntArray(2)
                    if (view is TextureView) ViewUtils.drawTextureView(view, locationOnScreen, c)
                    if (view is GLSurfaceView) ViewUtils.drawGlSurface(view, locationOnScreen, c)

                    if (view is WebView) ViewUtils.drawWebView(view, c)
                    CoreConfig.getInstance()
                    // Black out the capture when the captured view is a registered, visible on-screen view
                    for (it: View? in UserDataSync.getState().items as Set<View?>) {
                        // Visibility 0 is View.VISIBLE; invisible and gone views are passed over.
                        if (it != null && it.visibility == 0) {
                            val boundaries = Rect()
                            it.getGlobalVisibleRect(boundaries)
                            val context: Context? = ContextHolder.getContext()
                            // The screen rectangle comes from the display metrics; with no context
                            // it is empty, intersect returns false, and nothing is blacked out.
                            val validRect = Rect(
                                0,
                                0,
                                if (context == null) 0 else getDisplayMetrics2(context).widthPixels,
                                if (context == null) 0 else getDisplayMetrics2(context).heightPixels
                            )
                            // intersect also shrinks boundaries to the on-screen part, but only
                            // its boolean result is used. drawColor fills the whole canvas, not
                            // just that rectangle.
                            if (boundaries.intersect(validRect) && it.id == view.id) {
                                c.drawColor(android.graphics.Color.BLACK)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Only Exception is caught, so an OutOfMemoryError while creating the full bitmap
                // still propagates to the caller.
                ViewUtils.logWarning("IBG-BR", "Error: " + e.message + " occurred while capturing view")
            }
            // When drawing failed before a bitmap was created, toCapture stays null and the method
            // returns null.
            if (toCapture != null) {
                val area: Rect? = captureInfo.bounds
                if (area != null) {
                    val clipBounds: Rect? = captureInfo.clipBounds
                    var toReturn: Bitmap? = null

                    if (clipBounds != null && clipBounds.width() > 0 && clipBounds.height() > 0) {
                        // find the diff between the cropped area and the entire view
                        val diffLeft: Int = clipBounds.left - area.left
                        val diffTop: Int = clipBounds.top - area.top

                        // make sure we are not crossing the bounds
                        if (diffLeft >= 0 && diffTop >= 0
                            && clipBounds.width() <= toCapture.width
                            && clipBounds.height() <= toCapture.height
                        ) {
                            try {
                                // The crop is a new bitmap the size of the clip, taken from the
                                // full capture at the computed offset.
                                toReturn =
                                    Bitmap.createBitmap(
                                        toCapture,
                                        diffLeft,
                                        diffTop,
                                        clipBounds.width(),
                                        clipBounds.height()
                                    )
                            } catch (e: OutOfMemoryError) {
                                // The error is reported as non-fatal and toReturn stays null, so
                                // the method returns null.
                                NonFatalReporter.reportNonFatal(0, "Cropping bitmap throws an OOM", e)
                            }
                        }
                    }

                    // Requires strictly more pixels than scale on each side, so the scaled bitmap
                    // is at least 1 x 1; with scale 2 a crop 2 pixels wide is dropped and null is
                    // returned. false turns off bilinear filtering.
                    if (toReturn != null && toReturn.getWidth() > captureInfo.scale && toReturn.getHeight() > captureInfo.scale) {
                        vg = Bitmap.createScaledBitmap(
                            toReturn,
                            toReturn.getWidth() / captureInfo.scale,
                            toReturn.getHeight() / captureInfo.scale,
                            false
                        )
                    }
                }
            }
        }
        return vg
    }

    /**
     * Picks the value for ApiEndpoint: report.language when present, ConfigProvider's endpoint
     * when the report exists without a language, and DefaultValueProvider's value when report is
     * null.
     */
    @JvmStatic
    fun applyUserEmail(requestBuilder: NetworkRequestBuilder, report: ReportData?) {
        val userEmail = report?.language
            ?: if (report != null) ConfigProvider.getInstance().endpoint else DefaultValueProvider.INSTANCE.get()

        requestBuilder.endpoint = ApiEndpoint(userEmail)
    }

    /**
     * Maps type 0, 1 and 2 to show modes 1, 2 and 3 and returns for any other type. Nothing is
     * shown when isAnySdkFeatureEnabled returns true or BUG_REPORTING is not enabled.
     */
    @JvmStatic
    fun showLanvaLin(type: Int) {
        ViewUtils.logDebug("IBG-BR", "LanvaLin.show, type: $type")
        // The type is logged before this check, so calls that show nothing still appear in the
        // debug log.
        if (SdkUtils.isAnySdkFeatureEnabled()) return

        if (SdkUtils.isFeatureEnabled("BUG_REPORTING")) {
            // else -> return leaves the whole method, so Controller is never called for an unknown
            // type.
            val mode = when (type) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> return
            }
            Controller.getInstance().show(mode)
        }
    }

    /**
     * Builds the 24 x 24 vector once and stores it in userIcon, so later reads return the same
     * instance.
     */
    @JvmStatic
    val getUserIcon: ImageVector
        get() {
            // A plain null test on userIcon, so anything assigned to userIcon from elsewhere is
            // returned instead of the built icon.
            userIcon?.let { return it }

            return ImageVector.Builder(
                name = "User",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Black fill under the NonZero rule; the first subpath is a closed band made of an
                // outer arc, a horizontal step, an inner arc and a step back.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(4.0f, 23.0f)
                    curveTo(4.0f, 20.8783f, 4.8429f, 18.8434f, 6.3432f, 17.3431f)
                    curveTo(7.8434f, 15.8429f, 9.8783f, 15.0f, 12.0f, 15.0f)
                    curveTo(14.1217f, 15.0f, 16.1566f, 15.8429f, 17.6569f, 17.3431f)
                    curveTo(19.1571f, 18.8434f, 20.0f, 20.8783f, 20.0f, 23.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.0f, 21.4087f, 17.3679f, 19.8826f, 16.2426f, 18.7574f)
                    curveTo(15.1174f, 17.6321f, 13.5913f, 17.0f, 12.0f, 17.0f)
                    curveTo(10.4087f, 17.0f, 8.8826f, 17.6321f, 7.7574f, 18.7574f)
                    curveTo(6.6321f, 19.8826f, 6.0f, 21.4087f, 6.0f, 23.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // The head's outer circle and the inner one further down are wound in opposite
                    // directions, so under NonZero the inner circle is cut out and the head is
                    // drawn as a ring.
                    moveTo(12.0f, 14.0f)
                    curveTo(8.685f, 14.0f, 6.0f, 11.315f, 6.0f, 8.0f)
                    curveTo(6.0f, 4.685f, 8.685f, 2.0f, 12.0f, 2.0f)
                    curveTo(15.315f, 2.0f, 18.0f, 4.685f, 18.0f, 8.0f)
                    curveTo(18.0f, 11.315f, 15.315f, 14.0f, 12.0f, 14.0f)
                    close()
                    moveTo(12.0f, 12.0f)
                    curveTo(14.21f, 12.0f, 16.0f, 10.21f, 16.0f, 8.0f)
                    curveTo(16.0f, 5.79f, 14.21f, 4.0f, 12.0f, 4.0f)
                    curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                    curveTo(8.0f, 10.21f, 9.79f, 12.0f, 12.0f, 12.0f)
                    close()
                }
            }.build().also { userIcon = it }
        }

    /**
     * Updates every row whose announcement_id matches, binding the id as a string argument rather
     * than splicing it into the SQL. No match changes nothing and raises no error.
     */
    @JvmStatic
    fun updateAnnouncementStatus(status: Int, announceId: Long) {
        val whereArgs = arrayOf(announceId.toString())
        val values = ContentValues()
        // The column name is written as a literal, so it must match the table's schema exactly.
        values.put("announceAssetsStatus", status)
        // The row count returned by update is not used.
        DatabaseManager.getInstance().getDatabase().update(
            "announcement_table", values,
            "announcement_id=? ", whereArgs
        )
    }

    /**
     * The longest chain, ending with ApmReportHelper(19), DiagnosticsHelper(19) and
     * SessionDataHelper(19). From 12 to 32 each branch's list is the next branch's list with one
     * more step in front, and version 33 runs SessionDataHelper(19) alone. Versions 13, 16 and
     * anything above 33 go to fallbackMigrate.
     */
    @JvmStatic
    fun applyMigrations2(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ApmReportHelper(15),
                    SessionDataHelper(15),
                    ColumnMigrationRq(15),
                    DiagnosticsHelper(16),
                    SessionDataHelper(16),
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            14 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    SessionDataHelper(15),
                    ColumnMigrationRq(15),
                    DiagnosticsHelper(16),
                    SessionDataHelper(16),
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            15 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ColumnMigrationRq(15),
                    DiagnosticsHelper(16),
                    SessionDataHelper(16),
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            17 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    DiagnosticsHelper(16),
                    SessionDataHelper(16),
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            18 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    SessionDataHelper(16),
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            19 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    BugStorage(16),
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            20 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ColumnMigrationRq(16),
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            21 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ApmReportHelper(17),
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            22 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    DiagnosticsHelper(17),
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            23 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    SessionDataHelper(17),
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            24 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    BugStorage(17),
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            25 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ColumnMigrationRq(17),
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            26 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ApmReportHelper(18),
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            27 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    DiagnosticsHelper(18),
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            28 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    SessionDataHelper(18),
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            29 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    BugStorage(18),
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            30 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ColumnMigrationRq(18),
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            31 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    ApmReportHelper(19),
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            32 -> TaggedHandler(
                startVersionCode = 24,
                migrations = arrayOf<Migration>(
                    DiagnosticsHelper(19),
                    SessionDataHelper(19)
                )
            ).applyMigration(database)

            // The last branch calls migrate on the single step, while the branches above use
            // TaggedHandler.applyMigration.
            33 -> SessionDataHelper(19).migrate(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }
}

/**
 * Declared at file level, outside AppUtils, so Java callers reach it through the file's facade
 * class rather than AppUtils. The chain ends at SessionDataHelper(17), and versions 13, 16 and
 * anything above 23 go through AppUtils.fallbackMigrate.
 */
fun applyUpgradesTo23(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(15),
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        14 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        15 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        17 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        18 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        19 -> TaggedHandler(24, arrayOf(
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        20 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        21 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        22 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(17),
            SessionDataHelper(17)
        )).applyMigration(database)

        // Only SessionDataHelper(17) remains for version 23, and it runs directly with migrate.
        23 -> SessionDataHelper(17).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}

/**
 * The same chain as applyUpgradesTo23 with BugStorage(17) appended, plus a branch for 24. Versions
 * 13, 16 and anything above 24 go through AppUtils.fallbackMigrate.
 */
fun applyUpgradesTo24(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(15),
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        14 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        15 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        17 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        18 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        19 -> TaggedHandler(24, arrayOf(
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        20 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        21 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        22 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        23 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(17),
            BugStorage(17)
        )).applyMigration(database)

        // Only BugStorage(17) remains for version 24, and it runs directly with migrate.
        24 -> BugStorage(17).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}

/**
 * The chain continues through ColumnMigrationRq(17), ApmReportHelper(18) and
 * DiagnosticsHelper(18), with branches up to 27. Versions 13, 16 and anything above 27 go through
 * AppUtils.fallbackMigrate.
 */
fun applyUpgradesTo27(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(15),
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        14 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(15),
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        15 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(15),
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        17 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(16),
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        18 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(16),
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        19 -> TaggedHandler(24, arrayOf(
            BugStorage(16),
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        20 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(16),
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        21 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(17),
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        22 -> TaggedHandler(24, arrayOf(
            DiagnosticsHelper(17),
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        23 -> TaggedHandler(24, arrayOf(
            SessionDataHelper(17),
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        24 -> TaggedHandler(24, arrayOf(
            BugStorage(17),
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        25 -> TaggedHandler(24, arrayOf(
            ColumnMigrationRq(17),
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        26 -> TaggedHandler(24, arrayOf(
            ApmReportHelper(18),
            DiagnosticsHelper(18)
        )).applyMigration(database)

        // Only DiagnosticsHelper(18) remains for version 27, and it runs directly with migrate.
        27 -> DiagnosticsHelper(18).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}
