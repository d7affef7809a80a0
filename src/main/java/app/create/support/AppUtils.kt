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
import com.instabug.survey.R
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

object AppUtils {

    @JvmStatic
    val isAndroidOreoOrAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmField
    var launchIntent: Intent? = null

    @JvmStatic
    val shouldUseLegacyIntent: Boolean
        get() = launchIntent != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    @JvmField
    var configHolder: ReportConfig? = null

    @JvmField
    var activeType = 0

    @JvmField
    var announcements: ArrayList<Any?>? = null

    @JvmStatic
    fun applyOptions(options: IntArray) {
        // Each entry is matched as a single value, not as a bit mask: 6 or any unlisted value only
        // gets logged. Entries apply in array order, so later ones win. For example, [2, 4] leaves
        // attachments enabled and screenshots disabled.
        for (option: Int in options) {
            SdkLog.logDebug("IBG-BR", "setOptions: $option")
            when (option) {
                2 -> {
                    // When getBugReportSettings() returns null, the safe call silently skips the
                    // option.
                    SettingsLocator.getBugReportSettings()?.attachmentsEnabled = false
                    SettingsLocator.getBugReportSettings()?.screenshotEnabled = false
                }

                4 -> {
                    SettingsLocator.getBugReportSettings()?.attachmentsEnabled = true
                    SettingsLocator.getBugReportSettings()?.screenshotEnabled = false
                }

                8 -> TableUpdateMigration.getReproSettings().setNonUserReproducibleStepsEnabled(true)
                16 -> SettingsLocator.getBugReportSettings()?.consoleLogsEnabled = false
                else -> {}
            }
        }
    }

    @JvmStatic
    fun isCrashReportingEnabled(): Boolean {
        val settings = CrashServices.getSettings() as CrashReportingSettings
        // The logged value leaves out SdkCore.isEnabled(), so the log can read true while the
        // method returns false.
        val crashesEnabled = settings.isCrashReportingEnabled and settings.isAvailable
        SdkLog.logVerbose("IBG-CR", "isCrashReportingEnabled ? $crashesEnabled")
        return SdkCore.isEnabled() && crashesEnabled
    }

    @JvmStatic
    fun navigateToQuestion(
        fragmentManager: FragmentManager?,
        survey: Survey,
        enterAnimation: Int,
        exitAnimation: Int,
    ) {
        // Only the first question decides which fragment opens; an empty question list throws
        // here. Types 0 to 3 receive both the survey and that question; type 5 receives only the
        // survey, under a different key. Any other type opens nothing and logs nothing.
        if ((survey.questions[0] as Question).questionType == 0) {
            var bundle = Bundle()
            bundle.putSerializable("survey", survey)
            bundle.putSerializable(
                "question",
                survey.questions[0] as Serializable,
            )
            var ratingQuestionFragment = NpsQuestionFragment()
            ratingQuestionFragment.setArguments(bundle)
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
            Telemetry.getInstance()
            var bundle = Bundle()
            // RatingPromptFragment reads the survey under "KEY_SURVEY_ARGUMENT", not under
            // "survey" like the question fragments.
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

    @JvmStatic
    fun navigateToFragment(
        fragmentManager: FragmentManager?,
        fragment: SurveyFragment<*>,
        enterAnimation: Int,
        exitAnimation: Int,
    ) {
        if (fragmentManager != null) {
            var transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // Zero pop animations mean popping back shows no transition.
            transaction.setCustomAnimations(
                enterAnimation,
                exitAnimation,
                0,
                0,
            )
            transaction.replace(
                R.id.instabug_fragment_container,
                fragment,
                null,
            )
            // Plain commit() throws IllegalStateException if the activity has already saved its
            // state. addFragment uses commitAllowingStateLoss instead. This transaction is not
            // added to the back stack.
            transaction.commit()
        } else {
            // With no FragmentManager the navigation is dropped and only a warning is logged.
            SdkLog.logWarning(
                "IBG-Surveys",
                "couldn't navigate to fragment " + fragment.getTag() + " fragmentManager is null",
            )
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity) {
        // Hiding the keyboard needs a window token from the focused view; with no focused view, or
        // no InputMethodManager, nothing happens.
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: SurveyFragment<out Any>,
        tag: String?,
        isAddToBackStack: Boolean,
    ) {
        val transaction = fragmentManager.beginTransaction()
        // Despite the name, this replaces whatever is already in the container. The same tag names
        // both the fragment and the back-stack entry.
        transaction.replace(containerId, fragment, tag)
        if (isAddToBackStack) {
            transaction.addToBackStack(tag)
        }
        // Allowed after the state is saved, but the change can then be lost if the activity is
        // recreated from that state.
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

        var exception = exception
        try {
            // A CoroutineExceptionHandler in the context takes priority; once it returns normally,
            // the platform handlers and the thread handler are skipped.
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (secondException: Throwable) {

            // The identity check matters because a handler that rethrows the same exception would
            // make addSuppressed(exception) suppress itself, which Throwable rejects with
            // IllegalArgumentException. In that case the original is passed on unchanged.
            if (exception !== secondException) {
                // When the handler throws something else, the handler's failure becomes the cause
                // and the original exception is kept as suppressed, so neither is lost.
                val wrapped = RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    secondException,
                )

                wrapped.addSuppressed(exception)
                exception = wrapped
            }
        }

        handleUncaughtCoroutineException(context, exception)
    }

    @JvmStatic
    fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
        // Every platform handler is tried. When one throws, its failure goes to the thread's
        // handler and the loop continues with the rest.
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
                thread.uncaughtExceptionHandler.uncaughtException(thread, s)
            }
        }
        // Attaching the context as a suppressed diagnostic is best effort. A failure here is
        // ignored so the exception still reaches the thread's handler below.
        try {
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (t: Throwable) {
        }

        val currentThread = Thread.currentThread()
        // Thread.getUncaughtExceptionHandler falls back to the thread group when no handler is
        // set, so this always has a target.
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }

    @JvmField
    var cachedUserIcon: ImageVector? = null

    @JvmField
    var cachedItems: ArrayList<Any?>? = null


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
        // The scope is bound to this composition and is cancelled when the screen leaves it, along
        // with any work launched on it.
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


    @Composable
    fun SurveyTitleText(
        showWelcomeMessage: Boolean,
        welcomeMessage: String?,
        badge: Painter?,
        type: TextStyle,
        modifier: Modifier = Modifier,
    ) {
        // Nothing is drawn unless the flag is set and a message exists. A badge only shifts the
        // text 32dp from the start; the badge itself is not drawn here.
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

    @Composable
    fun ContributionTextField(
        description: String,
        isLoading: Boolean,
        onDescriptionTextChange: (String) -> Unit,
        onContributionChange: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The description is capped at 1000 characters and changes are debounced by 150ms. The IME
        // Done action and onActionClick both go through onContributionChange.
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

    @JvmStatic
    fun migrateToVersion(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Versions 12 through 34 run their chain and then FixDurationColMigration(19), which no
        // chain list contains. Version 35 runs only that final step. 13 and 16 fall inside this
        // range but have no case in migrateFromVersion, so they get fallbackMigrate followed by
        // FixDurationColMigration(19). Every other version goes straight to the fallback.
        if (oldVersion in 12..34) {
            migrateFromVersion(database, oldVersion, newVersion)
            FixDurationColMigration(19).migrate(database)
        } else if (oldVersion == 35) {
            FixDurationColMigration(19).migrate(database)
        } else {
            fallbackMigrate(database, oldVersion, newVersion)
        }
    }

    // Each known version runs the remaining steps of the chain up to the current schema
    @JvmStatic
    fun migrateFromVersion(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The lists are suffixes of one sequence: each handled version skips one more leading step
        // than the version before it. Adding or removing a step in the middle means updating every
        // list that reaches it, or two starting versions will end in different schemas.
        when (oldVersion) {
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

    @JvmStatic
    fun fallbackMigrate(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkLog.logWarning(
            "IBG-Core",
            "Did not migrate from v$oldVersion to v$newVersion. Falling back to destructive migration",
        )
        TableMigration(14).migrate(
            database,
        )
    }


}
