package app.create.support

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.Composable
import app.callbacks.TaggedHandler
import app.apm.ApmReportHelper
import app.apm2.BugStorage
import app.apm2.SessionDataHelper
import app.transform.ColumnMigrationRq
import app.diagnostics2.DiagnosticsHelper
import app.shared.utils.InstabugUiUtils
import app.util6.ComposeHelpers
import app.utils2.InstabugHelpers
import app.ui.components.FilterSheetContent
import cache.CachedEntry
import com.datadog.android.core.internal.data.upload.UploadWorker
import com.mapbox.geojson.Point
import d1.p_2
import logging.LogUtils
import app.profile.settings.e2_2
import app.profile.settings.f2_2
import sdklog.SdkLog
import styles.LocalThemeExtras
import theme.appColors
import theme.appTypography
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object AppUtils {

    @JvmField
    var cachedEntry: CachedEntry? = null

    @JvmField
    var cachedIntent: Intent? = null

    // Runs block under a timeout of timeMillis; returns null if it times out or timeMillis is not positive.
    suspend fun awaitDelay(timeMillis: Long, block: Function2<*, *, *>): Any? {
        // A zero or negative limit counts as already expired, so the block is never started.
        if (timeMillis <= 0L) {
            return null
        }
        // Kept outside the lambda so the catch below can tell this call's timeout from an
        // enclosing one by identity.
        var coroutine: f2_2? = null
        try {
            // If the block finishes without suspending, its result is returned directly and no
            // suspension happens.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val timeoutCoroutine = f2_2(timeMillis, continuation)
                coroutine = timeoutCoroutine
                runCoroutineBlock(timeoutCoroutine, block)
            }
        } catch (e: e2_2) {
            // Another timeout may be wrapped around this one, and its expiry must keep
            // propagating. Only the exception raised by this call's own timer is swallowed here.
            if (e.a !== coroutine) {
                throw e
            }
            // A timed-out call returns null, the same as a block that returns null, so the result
            // alone cannot tell the two apart.
            return null
        }
    }

    /**
     * A null list gives null. Each point becomes "longitude,latitude" with longitude first, and a
     * null point stays a null entry for joinWithSemicolon.
     */
    fun formatPoints(points: List<Point?>?): String? {
        return points?.map {
            it?.let { point -> String.format(Locale.US, "%s,%s", point.longitude().formatDecimal(), point.latitude().formatDecimal()) }
        }?.let { joinWithSemicolon(it) }
    }

    fun Double.formatDecimal(): String {
        // Locale.US pins the decimal separator to '.', keeping the comma between coordinates
        // unambiguous where the device locale uses comma decimals. Up to seven fraction digits are
        // kept and trailing zeros dropped: 13.4 gives "13.4", 2.0 gives "2", and 13.123456789
        // gives "13.1234568".
        val formatter = DecimalFormat("0.#######", DecimalFormatSymbols(Locale.US))
        // The formatter already returns a String, so formatting it again with "%s" leaves it
        // unchanged.
        return String.format(Locale.US, "%s", formatter.format(this))
    }

    fun scheduleUploadWorker(context: Context) {
        try {
            val workManager = q5.a0_2.g(context)

            val constraints = p5.f_2(2, false, false, false, false, -1L, -1L, j70.r_2.r2(LinkedHashSet()))

            val builder: p5.a0_2 = p5.t_2(UploadWorker::class.java)
            builder.c.j = constraints
            // The tag and the unique work name passed below are different strings, so changing one
            // does not change the other.
            builder.d.add("DatadogBackgroundUpload")
            val unit = TimeUnit.MILLISECONDS
            // Converting milliseconds to milliseconds leaves 5000 unchanged.
            builder.c.g = unit.toMillis(5000L)
            // This guards against currentTimeMillis plus the delay overflowing a Long. With a 5000
            // ms delay it only trips if the clock reads within five seconds of Long.MAX_VALUE.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.c.g) {
                throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
            }
            val requests = Collections.singletonList(builder.a())

            q5.t_2(workManager, "DatadogUploadWorker", 1, requests).L()

            LogUtils.debug(SdkLog.logger, "UploadWorker was scheduled.")
        } catch (e: Exception) {
            ComposeHelpers.logError(SdkLog.logger, "Error while trying to setup the UploadWorker", e)
        }
    }

    // Formats a nanosecond duration rounded to s, ms or µs, padded to six characters.
    fun formatDuration(ns: Long): String {
        val text = when {
            // Integer division truncates toward zero, so half a unit is subtracted for negatives
            // and added for positives, rounding half away from zero. For example, -1_500 ns gives
            // -2_000 / 1000 = -2 µs. The seconds label carries a trailing space so every unit
            // takes two characters.
            ns <= -999_500_000 -> "${((ns - 500_000_000) / 1_000_000_000)} s "
            ns <= -999_500 -> "${((ns - 500_000) / 1_000_000)} ms"
            // Zero lands here and prints "0 µs", since (0 - 500) / 1000 truncates to 0.
            ns <= 0 -> "${((ns - 500) / 1000)} µs"
            // The bounds sit at 999.5 of the smaller unit, so a value that would round up to 1000
            // moves to the next unit. For example, 999_499 ns prints "999 µs" and 999_500 ns
            // prints "1 ms".
            ns < 999_500 -> "${((ns + 500) / 1000)} µs"
            ns < 999_500_000 -> "${((ns + 500_000) / 1_000_000)} ms"
            else -> "${((ns + 500_000_000) / 1_000_000_000)} s "
        }
        // Left-pads to six characters, so "1 ms" becomes "  1 ms". Longer text is not cut.
        return "%6s".format(text)
    }

    @Composable
    fun renderClickableText(text: String, isSelected: Boolean, modifier: p_2 = d1.m_2.c, icon: l1.c_2? = null, linkText: String? = null, onClick: () -> Unit) {
        // Each call is given the selected and the unselected color, and isSelected chooses between
        // them.
        val textColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedText, appColors().unselectedText)
        val backgroundColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedBackground, appColors().unselectedBackground)
        val iconColor = InstabugUiUtils.animateColorValue(isSelected, appColors().selectedIcon, appColors().unselectedIcon)

        // Selection also switches to the emphasized label style while keeping the animated text
        // color.
        val textStyle = if (isSelected) {
            appTypography().labelEmphasized.copy(color = textColor.value)
        } else {
            appTypography().label.copy(color = textColor.value)
        }

        val linkTextColor = InstabugUiUtils.animateColorValue(isSelected, appColors().secondaryText)

        val linkStyle = appTypography().label.copy(color = linkTextColor.value)

        InstabugHelpers.provideLocals(
            arrayOf(r0.w_2.a.b(LocalThemeExtras.current.contentValue))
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
}

/**
 * Each branch runs, in order, the steps that follow the stored oldVersion. A higher oldVersion
 * starts later in the same sequence, so a new step must be appended to every branch at the same
 * position. Versions with no branch, such as 13 or 16, go to fallbackMigrate, which is the only
 * place newVersion is used.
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

        // With a single step left, it is called directly without a TaggedHandler.
        23 -> SessionDataHelper(17).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}

/**
 * Uses the same sequences as applyUpgradesTo23 with BugStorage(17) appended to each, plus a branch
 * for 24.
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

        24 -> BugStorage(17).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}

/**
 * Extends the applyUpgradesTo24 sequences with ColumnMigrationRq(17), ApmReportHelper(18) and
 * DiagnosticsHelper(18), and adds branches for 25 to 27.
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

        27 -> DiagnosticsHelper(18).migrate(database)

        else -> AppUtils.fallbackMigrate(database, oldVersion, newVersion)
    }
}
