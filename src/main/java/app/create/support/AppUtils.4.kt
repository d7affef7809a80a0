package app.create.support

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.apm.ApmReportHelper
import app.apm2.BugStorage
import app.apm2.SessionDataHelper
import app.callbacks.TaggedHandler
import app.diagnostics2.DiagnosticsHelper
import app.transform.ColumnMigrationRq
import app.ui5.ConfirmDialog
import app.utils.SharedUtils
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.quechuafinder.R

/**
 * This object has no state. It groups the delete confirmation dialog, the database migration
 * tables and small throw and copy helpers, so every call acts only on its arguments.
 */
object AppUtils {
    /**
     * This shows a confirm/cancel dialog for deleting a route sheet download. The modifier is
     * passed unchanged to ConfirmDialog, and the dialog itself never closes or deletes anything.
     * Both callbacks are left to the caller.
     */
    @Composable
    fun ShowDeleteDownloadDialog(
        lorreRenSharedViewModel: LorreRenSharedViewModel,
        onConfirmClick: () -> Unit,
        onDismissClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The four labels are looked up through SharedUtils each time this function composes. All
        // of them come from the route_sheet_download_actions_delete resources.
        val title = SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_title)
        val message =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_message)
        val confirm =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_confirm)
        val cancel =
            SharedUtils.getStringResource(R.string.route_sheet_download_actions_delete_cancel)

        // Confirming triggers the view model's updateRefreshObserves before the caller's
        // onConfirmClick. Dismissing passes straight to onDismissClick and does not trigger a
        // refresh. Swapping the order would run the caller's callback before the refresh is
        // requested.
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
        // Where each list starts depends on oldVersion. For 12 it starts at ApmReportHelper(15),
        // the first entry of the shared sequence. For 14 it starts one entry later, and for 15 two
        // entries later. From 17 on, it starts at entry oldVersion - 14, counting from 0. Example:
        // 23 starts at entry 9, SessionDataHelper(17). There is no branch for 13 or 16, so those
        // versions go to fallbackMigrate, as do versions below 12 and above 29.
        when (oldVersion) {
            12 -> {
                // The first argument is 24 in every handler, whatever the branch or the target
                // version. Only the array changes between branches.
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

            // This is the branch 12 list without its first entry, ApmReportHelper(15).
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

            // 17 skips the 16 slot and starts at DiagnosticsHelper(16), entry 3. From here on the
            // start moves forward one entry for each version.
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

            // This branch starts at entry 4, SessionDataHelper(16), which is 18 - 14.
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

            // This branch starts at entry 9, SessionDataHelper(17), which is 23 - 14.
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

            // This is the shortest list that still goes through a TaggedHandler, with two entries,
            // 14 and 15.
            28 -> {
                TaggedHandler(
                    24,
                    arrayOf(
                        SessionDataHelper(18),
                        BugStorage(18),
                    )
                ).migrate(database)
            }

            // The branch for oldVersion 29 still runs one step, BugStorage(18). Each function's
            // last branch runs only the entry at position target - 14, here 29 - 14 = 15, which is
            // also the last entry of every longer list in this function.
            29 -> {
                // A single step runs directly, without a TaggedHandler, unlike every longer list.
                BugStorage(18).migrate(database)
            }

            else -> {
                // newVersion is only read here. The listed branches ignore it, so the end point of
                // a migration depends on which migrateToVersion function is called, not on the
                // argument.
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * This function uses the same shared sequence as migrateToVersion29, but every list ends at
     * DiagnosticsHelper(17), entry 8. Only branches 12 to 22 exist here. Any oldVersion above 22
     * goes to fallbackMigrate, even where migrateToVersion29 has a branch for it.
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
                // A single step runs directly, as the final branch of each function does. Here it
                // is DiagnosticsHelper(17), entry 8, which is 22 - 14.
                DiagnosticsHelper(17).migrate(database)
            }

            else -> {
                // Anything above 22 lands here, including versions that the other migrateToVersion
                // functions handle with explicit lists.
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * This is the migrateToVersion29 table with ColumnMigrationRq(18) appended to every list, so
     * each list ends at entry 16. Example: oldVersion 25 starts at ColumnMigrationRq(17), entry
     * 11, and ends at entry 16, so six steps are listed.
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
                // A single step runs directly, ColumnMigrationRq(18), entry 16. This step is the
                // only difference from migrateToVersion29's table.
                ColumnMigrationRq(18).migrate(database)
            }

            else -> {
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }

    }

    /**
     * This extends the migrateToVersion30 table by one more entry, ApmReportHelper(19). Every list
     * ends at entry 17 (31 - 14), and the new branch for 31 runs only that entry. Each of the four
     * functions holds its own full copy of the table. Moving, adding or removing a step means
     * editing every branch in every function that includes it.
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
                // A single step runs directly, ApmReportHelper(19), entry 17. It is the only entry
                // not present in migrateToVersion30.
                ApmReportHelper(19).migrate(database)
            }

            else -> {
                // Versions 13 and 16, versions below 12 and versions above 31 land here, together
                // with newVersion.
                fallbackMigrate(database, oldVersion, newVersion)
            }

        }
    }

    /**
     * This copies the characters from start up to, but not including, end into destination,
     * beginning at dstOffset. Example: start 2, end 5, dstOffset 0 writes three characters into
     * destination[0], [1] and [2]. Kotlin's toCharArray throws if start > end, if the range lies
     * outside the string, or if the copy does not fit in destination. The array it returns is
     * discarded, so only the writes into destination are kept.
     */
    fun copyStringChars(string: String, destination: CharArray, dstOffset: Int, start: Int, end: Int) {
        string.toCharArray(destination, dstOffset, start, end)
    }

    /**
     * This always throws ArithmeticException, but it is declared as returning Unit rather than
     * Nothing. Callers therefore do not get code after the call marked unreachable, and the
     * compiler will still ask for a value after it.
     */
    fun throwCountOverflow() {
        throw ArithmeticException("Count overflow has happened.")
    }

    /**
     * This works the same way as throwCountOverflow but with an index-specific message. It always
     * throws ArithmeticException, and its return type is Unit, not Nothing.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

}
