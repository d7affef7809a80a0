package app.create.support

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.TextActionRow
import app.apm.ApmReportHelper
import app.apm2.SessionDataHelper
import app.callbacks.TaggedHandler
import app.checks.ArgumentChecks
import app.diagnostics2.DiagnosticsHelper
import app.fs.Migration
import app.icons.AppIcon
import app.koin.KoinContextHolder
import app.layout.BoxMeasurePolicies
import app.navigation5.NavigationSheetContent
import app.pooling.PoolingListenerHolder
import app.reporting4.ReportConfig
import app.screens.LocalScreenState
import app.screens.ScreenState
import app.sheets.IllustratedBottomSheet
import app.theme.AppTheme
import app.theme.ContentColors
import app.theme.IconSizes
import app.theme.animateEnabledColor
import app.time.Timestamp
import app.tokens.LocalAppRipple
import app.tokens.LocalAppTypography
import app.transform.ColumnMigrationRq
import app.ui.icontext.IconTextColors
import app.ui.icontext.IconTextSizes
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel
import com.torrodex.quechuafinder.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.Koin
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object AppUtils {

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
            18 -> SessionDataHelper(16).applyMigration(db)
            else -> migrateRemaining(db, oldVersion, newVersion)
        }
    }

    /**
     * Null until something assigns it; readers must handle null.
     */
    @JvmField
    var configHolder: ReportConfig? = null


    @JvmStatic
    @Composable
    fun ThanksSheet(
        hideSheet: () -> Unit,
        modifier: Modifier = Modifier,
        model: ThanksBottomSheetViewModel = koinViewModel()
    ) {
        // Keyed on model, so collection restarts only when a different view model is passed. Every
        // emission hides the sheet, whatever its value.
        LaunchedEffect(model) {
            model.navigationState.collect { hideSheet() }
        }
        ThanksContent({ model.onUnderstand() }, { model.onClose() }, modifier)
    }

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
        val scaffoldState = rememberBottomSheetScaffoldState(
            bottomSheetState = sheetState,
            snackbarHostState = screenState.snackbarHostState
        )
        val scope = rememberCoroutineScope()
        // Content reads the same ScreenState whose snackbarHostState the scaffold shows.
        CompositionLocalProvider(LocalScreenState provides screenState) {
            NavigationSheetContent(modifier, scaffoldState, 87, sheetContent, content, sheetState, scope)
        }
    }

    @JvmStatic
    fun findApplication(context: Context): Application {
        // The loop below tests only the unwrapped base contexts, so the given context itself must
        // be checked here first.
        if (context is Application) {
            return context
        }
        // Unwrap ContextWrappers until an Application is reached
        var current: Context? = context
        // Stops at the first context that is not a ContextWrapper, including a null base, and then
        // falls through to the throw.
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) {
                return current
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    @JvmStatic
    fun checkPriority(priority: Int) {
        // Accepts exactly 100, 102, 104 and 105, the same set that priorityName maps, so a checked
        // value never reaches its throwing branch.
        ArgumentChecks.checkArgumentFormat(
            priority == 100 || priority == 102 || priority == 104 || priority == 105,
            "priority %d must be a Priority.PRIORITY_* constant", priority
        )
    }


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
        val accentColor by animateEnabledColor(enabled, AppTheme.colors.accentColor)
        val backgroundColor by animateEnabledColor(enabled, AppTheme.colors.backgroundColor)
        val titleColor by animateEnabledColor(enabled, AppTheme.colors.textColor, AppTheme.colors.disabledTextColor)
        // Disabled titles also drop the bold weight, not just the color.
        val titleStyle = if (enabled) {
            AppTheme.typography.bodyBold.copy(color = titleColor)
        } else {
            AppTheme.typography.body.copy(color = titleColor)
        }
        val subtitleColor by animateEnabledColor(enabled, AppTheme.colors.secondaryTextColor)
        val subtitleStyle = AppTheme.typography.body.copy(color = subtitleColor)
        // Leave room for the icon only when there is one
        val iconSpacing = if (icon != null) 32.dp else 0.dp
        CompositionLocalProvider(LocalRippleTheme provides LocalAppRipple.current.rippleTheme) {
            TextActionRow(
                modifier, onClick, accentColor, backgroundColor, icon, text, titleStyle, iconSpacing,
                subtitle, subtitleStyle, enabled, titleColor
            )
        }
    }

    @Composable
    @JvmStatic
    fun rememberDensityState(): BoxMeasurePolicies {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        return BoxMeasurePolicies(27, keyboardController, focusManager)
    }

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

    @Composable
    @JvmStatic
    fun ReviewDate(icon: Int, date: Timestamp, modifier: Modifier = Modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            AppIcon.Default.Content(icon, tint = ContentColors.icon, size = IconSizes.small)
            // Formatted in the device's current zone, so the shown day can differ from the UTC day
            // of the same instant.
            val formattedString = DateTimeFormatter.ofPattern(stringResource(R.string.date_format_ddMMyyyy))
                .withZone(ZoneId.systemDefault())
                .format(date.instant)
            val note = stringResource(R.string.route_sheet_review_date, formattedString)
            Text(text = note, style = LocalAppTypography.current.bodySmall)
        }
    }

    @JvmStatic
    fun getKoinInstance(): Koin {
        // Throws IllegalStateException until Koin has been started and its instance recorded in
        // KoinContextHolder.
        return KoinContextHolder.koin ?: error("KoinApplication has not been started")
    }

    @Composable
    @JvmStatic
    fun IconText(
        text: String,
        sizes: IconTextSizes,
        colors: IconTextColors,
        icon: Painter? = null
    ) {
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

    @JvmStatic
    val <T> List<T?>.lastIndex: Int get() = size - 1

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KSerializer<T>.toRetryable(): KSerializer<T?> {
        // An already nullable serializer is returned as is, so it is never wrapped twice.
        return if (!descriptor.isNullable) NullableSerializer(this) else this as KSerializer<T?>
    }


    @JvmStatic
    @Composable
    fun ThanksContent(onUnderstand: () -> Unit, hideSheet: () -> Unit, modifier: Modifier = Modifier) {
        val title = stringResource(R.string.contribution_sended_bottom_sheet_title)
        val subtitle = stringResource(R.string.contribution_sended_bottom_sheet_subtitle)
        val buttonText = stringResource(R.string.contribution_sended_bottom_sheet_button)
        val painter = painterResource(R.drawable.ill_contribution_thanks)

        IllustratedBottomSheet(title, subtitle, buttonText, onUnderstand, hideSheet, modifier, painter)
    }

    @JvmStatic
    fun getPoolingListener(view: View): PoolingListenerHolder {
        // A tag of any other non-null type makes this cast throw ClassCastException instead of
        // yielding null.
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
        if (holder == null) {
            holder = PoolingListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        return holder
    }

    /**
     * Null until assigned; shared by every caller of this object.
     */
    @JvmField
    var launchIntent: Intent? = null

}
