package app.create.support

import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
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
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class AppUtils {
    companion object {
        private const val TAG = "IBG-BR"

        @JvmField
        var current: SharedState? = null

        @JvmField
        var count: Int = 0

        @JvmField
        var items: ArrayList<Any?>? = null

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
                if (icon != null) {
                    // Unspecified tint draws the painter in its own colors. The icon is pinned to
                    // the top of the row so it stays beside the first line when the text wraps.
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
            if (list != null && !list.isEmpty()) {
                val builder = StringBuilder()
                var first = true
                // Example: ["a", null, "b"] gives "a;;b". A list holding only null gives "", not
                // null.
                for (i in 0..list.size - 1) {
                    if (first) {
                        first = false
                    } else {
                        builder.append(";")
                    }
                    val item = list[i]
                    if (item != null) {
                        builder.append(item)
                    }
                }
                return builder.toString()
            }
            return null
        }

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
                    // Unlike IconLabel, the icon is centered vertically and drawn with the given
                    // tint.
                    Icon(icon, null, Modifier.size(24.dp), tint)
                }
                Text(text, style = style)
            }
        }

        // Each step of the chain runs the previous upgrades first, then its own migration.
        @JvmStatic
        fun upgradeTo37(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Versions 12..35 first take every earlier step, and 36 takes only this one. Anything
            // else, including an oldVersion already at or past 37, is left to fallbackUpgrade.
            if (oldVersion >= 12 && oldVersion <= 35) {
                upgradeTo36(database, oldVersion, newVersion)
                UpgradeTasks(20).migrate(database)
            } else if (oldVersion == 36) {
                UpgradeTasks(20).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        @JvmStatic
        @Composable
        fun ClickableLabel(
            text: String,
            color: Color,
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) {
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

        @JvmStatic
        fun upgradeTo38(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // The lower bound of 12 is shared by every step, so a database older than 12 never
            // reaches the chained migrations.
            if (oldVersion >= 12 && oldVersion <= 36) {
                upgradeTo37(database, oldVersion, newVersion)
                UpgradeTasks(14).migrate(database)
            } else if (oldVersion == 37) {
                UpgradeTasks(14).migrate(database)
            } else {
                fallbackUpgrade(database, oldVersion, newVersion)
            }
        }

        @JvmStatic
        @Composable
        fun ColoredInsetSpacer(
            color: Color,
            modifier: Modifier = Modifier,
        ) {
            Spacer(
                modifier
                    .background(color)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
            )
        }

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
            // Nothing is emitted, not even empty space, when the text is null or hidden.
            if (text != null && visible) {
                Text(text, modifier, style = style)
            }
        }

        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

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

        @JvmStatic
        @Composable
        fun EditHeader(
            onClose: () -> Unit,
            onConfirm: () -> Unit,
            state: EditHeaderState,
        ) {
            Surface(elevation = 4.dp) {
                EditTopBar(state, onClose, onConfirm)
            }
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            val queueName = queue.name
            // Left-aligns the message in 22 columns so task names line up. Longer messages are
            // kept whole, not cut.
            val padded = String.format("%-22s", message)
            logger.fine(queueName + " " + padded + ": " + task.name)
        }

        @JvmStatic
        fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

        @JvmStatic
        @Composable
        fun rememberEditAction(controller: EditController, model: EditModel): () -> Unit {
            // Keyed on controller and model, so the same lambda is kept across recompositions
            // until either one changes.
            return remember(controller, model) { { applyEdit(controller, model) } }
        }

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

        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> =
            if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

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
            var bug = false
            var feedback = false
            var question = false
            // Values other than 0, 1 and 2 are logged but ignored, and repeats change nothing.
            // With no arguments all three types end up disabled.
            for (type in types) {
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
            SchemaTasks.settings().setFeatureEnabled("bug", bug)
            SchemaTasks.settings().setFeatureEnabled("feedback", feedback)
            SchemaTasks.settings().setFeatureEnabled("ask a question", question)
            // Runs after all three flags are written, so the refresh sees the complete new set.
            ReportingManager.getInstance().refresh()
        }

        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> =
            when (list.size) {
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
                // Unsigned shift halves the sum without going negative when low + high exceeds
                // Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                // compareValues orders null before any non-null value, so nulls must sit at the
                // front for the search to hold.
                val comparison = compareValues(list[mid], element)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // Example: searching 4 in [1, 3, 5] ends with low = 2 and returns -3, from which the
            // caller recovers insertion point 2.
            return -(low + 1)
        }

        /**
         * Worked chain: upgradeTo42 with oldVersion 39 reaches upgradeTo40, which runs only
         * SchemaTasks(14), then upgradeTo41 adds TableTasks(14) and this adds UpdateTasks(15). An
         * oldVersion below 12 or at least 42 goes to fallbackUpgrade.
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

        @JvmStatic
        fun emptyRangeMessage(from: Comparable<*>, until: Comparable<*>): String =
            "Random range is empty: [$from, $until)."
    }
}
