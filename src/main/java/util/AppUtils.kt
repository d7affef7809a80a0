/*
 * Collects unrelated helpers in one stateless object: step-list database upgrades, Java object
 * serialization to a file, a Compose Scaffold wrapper, MD5 hex hashing, int packing, random token
 * generation, a map serializer factory and a coroutine context element filter. Each migrateUpToN
 * function picks a fixed array of migration step objects from the old schema version and hands it
 * to TaggedHandler, or runs a single step directly. Any old version without a branch goes to
 * fallbackMigrate. No function reads or writes shared state, so they can be called in any order
 * and from any thread the callers allow.
 */
package util

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import kotlinx.serialization.internal.LinkedHashMapSerializer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomAppBar
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.apm.ApmReportHelper
import app.apm2.BugStorage
import app.apm2.SessionDataHelper
import app.callbacks.TaggedHandler
import app.diagnostics2.DiagnosticsHelper
import kotlinx.serialization.KSerializer
import app.transform.ColumnMigrationRq
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.coroutines.CoroutineContext

/**
 * Declared as an object with no fields, so every member behaves like a static utility and keeps
 * nothing between calls.
 */
object AppUtils {

    /**
     * Picks the upgrade steps for a database at oldVersion in the chain that ends at
     * SessionDataHelper(18). Each branch's array is a suffix of the array for version 12. Moving
     * to a higher oldVersion drops entries from the front, so a database that is further along
     * runs fewer steps. Nothing is returned, and the function neither checks nor records the
     * schema version itself.
     */
    fun migrateUpTo28(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only oldVersion chooses the branch. newVersion is never read here except when it is
        // passed to fallbackMigrate.
        when (oldVersion) {
            12 -> {
                // Longest chain in this function, with 15 entries running from ApmReportHelper(15)
                // to SessionDataHelper(18). Every shorter branch below is this array with some
                // leading entries removed, so a new step must be appended to every branch in the
                // same position to keep them consistent.
                val strategies =
                    arrayOf(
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
                    )
                // Every multi-step branch builds a fresh TaggedHandler with the same first
                // argument, 24, and the branch's array, then calls applyMigration on db. The
                // handler is not kept after the call.
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Same as the version 12 array minus its first entry, ApmReportHelper(15), which
            // leaves 14 entries. Version 13 has no branch and goes to fallbackMigrate.
            14 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Also drops SessionDataHelper(15), leaving 13 entries that start at
            // ColumnMigrationRq(15).
            15 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Starts at DiagnosticsHelper(16), so ColumnMigrationRq(15) is skipped. Version 16 has
            // no branch of its own and is handled by fallbackMigrate.
            17 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // From here on, each version one higher drops exactly one more leading entry. Version
            // 18 starts at SessionDataHelper(16) with 11 entries, and version 19 starts at
            // BugStorage(16) with 10.
            18 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            19 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            20 -> {
                val strategies =
                    arrayOf(
                        ColumnMigrationRq(16),
                        ApmReportHelper(17),
                        DiagnosticsHelper(17),
                        SessionDataHelper(17),
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Version 21 is the first branch that contains no step numbered 16, leaving 8 entries.
            21 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(17),
                        DiagnosticsHelper(17),
                        SessionDataHelper(17),
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            22 -> {
                val strategies =
                    arrayOf(
                        DiagnosticsHelper(17),
                        SessionDataHelper(17),
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            23 -> {
                val strategies =
                    arrayOf(
                        SessionDataHelper(17),
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Five entries remain at version 24. Versions 25, 26 and 27 shrink this to 4, 3 and 2
            // entries.
            24 -> {
                val strategies =
                    arrayOf(
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            25 -> {
                val strategies =
                    arrayOf(
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            26 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            27 -> {
                val strategies =
                    arrayOf(
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // The last version in the chain leaves one step, which is called directly through its
            // own migrate method instead of being wrapped in a TaggedHandler.
            28 -> {
                val strategy = (SessionDataHelper(18))
                strategy.migrate(db)
            }
            else -> {
                // Reached for oldVersion 13, 16, anything below 12 and anything above 28. Here
                // newVersion is passed on unchanged.
                fallbackMigrate(db, oldVersion, newVersion)
            }
        }
    }

    /**
     * Same layout as migrateUpTo28, but every array is extended by four trailing steps:
     * BugStorage(18), ColumnMigrationRq(18), ApmReportHelper(19) and DiagnosticsHelper(19). The
     * version 12 branch therefore holds 19 entries.
     */
    fun migrateUpTo32(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Has branches for 12, 14, 15 and 17 through 32. Versions 13 and 16 fall through to
        // fallbackMigrate, as they do in the other migrate functions.
        when (oldVersion) {
            12 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            14 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            15 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            17 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            18 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            19 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            20 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            21 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            22 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            23 -> {
                val strategies =
                    arrayOf(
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
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            24 -> {
                val strategies =
                    arrayOf(
                        BugStorage(17),
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            25 -> {
                val strategies =
                    arrayOf(
                        ColumnMigrationRq(17),
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            26 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(18),
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            27 -> {
                val strategies =
                    arrayOf(
                        DiagnosticsHelper(18),
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Unlike migrateUpTo28, version 28 here runs five steps through TaggedHandler rather
            // than SessionDataHelper(18) alone. The same oldVersion therefore does different work
            // depending on which migrateUpToN is called.
            28 -> {
                val strategies =
                    arrayOf(
                        SessionDataHelper(18),
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            29 -> {
                val strategies =
                    arrayOf(
                        BugStorage(18),
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Version 30 keeps only the last three steps. Version 31 keeps two, and version 32
            // keeps one.
            30 -> {
                val strategies =
                    arrayOf(
                        ColumnMigrationRq(18),
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            31 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(19),
                        DiagnosticsHelper(19),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // The final version again bypasses TaggedHandler and runs its single step through
            // migrate.
            32 -> {
                val strategy = (DiagnosticsHelper(19))
                strategy.migrate(db)
            }
            else -> {
                // Covers 13, 16, values below 12 and values above 32.
                fallbackMigrate(db, oldVersion, newVersion)
            }
        }
    }

    /**
     * Overwrites file with the Java serialization of savable. Any Throwable, including the one
     * raised for a null file, a non-serializable object in the graph or an I/O error, is passed on
     * to the caller. If writing fails after the file was opened, the partly written file is
     * deleted first.
     */
    fun saveSerializable(file: File?, savable: Serializable) {
        // Opened outside the try, so a failure to open (a null file or an unwritable path) is
        // thrown straight to the caller without the delete in the catch.
        val stream = FileOutputStream(file)
        try {
            // Closing out through use also closes stream on success. If the ObjectOutputStream
            // constructor itself throws, use never gets an object to close, which is why the catch
            // closes stream by hand.
            ObjectOutputStream(stream).use { out ->
                out.writeObject(savable)
            }
        } catch (e: Throwable) {
            // Closing before deleting releases the handle. Calling close on a FileOutputStream
            // that use already closed has no further effect.
            stream.close()
            file?.delete()
            // Rethrows the original Throwable unchanged, so callers see the real cause and not a
            // wrapper.
            throw e
        }
    }

    /**
     * Wraps a Material Scaffold and renames its slots. The content of snackbarHost becomes the
     * title of a TopAppBar that is always shown. floatingAction is drawn inside a BottomAppBar
     * that is always shown, tinted with initialValue. topBar receives the scaffold's
     * SnackbarHostState and renders snackbars, by default through SnackbarHost. drawer is the
     * floating action button, and count sets its position. enabled docks it into the bottom bar.
     * timeout is the background color, and duration is the content color, which by default derives
     * from timeout through contentColorFor.
     */
    @Composable
    fun ContentContainer(
        modifier: Modifier = Modifier,
        state: ScaffoldState = rememberScaffoldState(),
        snackbarHost: @Composable () -> Unit = {},
        floatingAction: @Composable () -> Unit = {},
        topBar: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
        drawer: @Composable () -> Unit = {},
        count: FabPosition = FabPosition.End,
        enabled: Boolean = false,
        initialValue: Color = MaterialTheme.colors.primary,
        timeout: Color = MaterialTheme.colors.background,
        duration: Color = contentColorFor(timeout),
        content: @Composable (PaddingValues) -> Unit,
    ) {
        // Only content gets the inner PaddingValues from Scaffold. Apply them in the content
        // lambda so it is not covered by the top and bottom bars.
        Scaffold(
            modifier = modifier,
            scaffoldState = state,
            topBar = { TopAppBar(title = snackbarHost) },
            bottomBar = { BottomAppBar(backgroundColor = initialValue) { floatingAction() } },
            snackbarHost = topBar,
            floatingActionButton = drawer,
            floatingActionButtonPosition = count,
            isFloatingActionButtonDocked = enabled,
            backgroundColor = timeout,
            contentColor = duration,
            content = content,
        )
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of message. There are three outcomes: an
     * empty string for null or empty input, null if the charset or algorithm is unavailable, and
     * otherwise a 32-character string because the digest is 16 bytes.
     */
    fun md5Hex(message: String?): String? {
        val hh: String?
        if (message == null || message.length == 0) {
            hh = ""
        } else {
            try {
                val b = "UTF-8"
                // The not-null assertion cannot fail here because the null case was handled above.
                var byteData = (message)!!.toByteArray(charset(b))
                // A new MessageDigest is obtained on each call, so no digest state is shared
                // between calls.
                val md: MessageDigest = MessageDigest.getInstance("MD5")
                val bb = md.digest(byteData)
                val sb = StringBuilder()
                for (i in bb.indices) {
                    // Kotlin bytes are signed, so the mask maps them to 0..255. For example, byte
                    // -1 becomes 255, which prints as "ff" instead of a negative hex value.
                    val bs = (bb[i]).toInt() and 0xFF
                    // Integer.toHexString drops leading zeros, so single-digit values are padded
                    // to keep two characters per byte. For example, 10 gives "a", which is written
                    // as "0a".
                    if (bs < 0x10) {
                        sb.append("0")
                        sb.append(Integer.toHexString(bs))
                    } else {
                        sb.append(Integer.toHexString(bs))
                    }
                }
                hh = sb.toString()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return null
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return null
            }
        }
        return hh
    }

    /**
     * The shortest chain. Version 12 runs three steps numbered 15, version 14 runs the last two,
     * and version 15 runs ColumnMigrationRq(15) alone through migrate. Every other version,
     * including 13, goes to fallbackMigrate.
     */
    fun migrateUpTo15(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(15),
                        SessionDataHelper(15),
                        ColumnMigrationRq(15),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            14 -> {
                val strategies =
                    arrayOf(
                        SessionDataHelper(15),
                        ColumnMigrationRq(15),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            15 -> {
                val strategy = (ColumnMigrationRq(15))
                strategy.migrate(db)
            }
            else -> {
                fallbackMigrate(db, oldVersion, newVersion)
            }
        }
    }

    // Packs high into the upper 32 bits and low into the lower 32 bits.
    fun combineToLong(high: Int, low: Int): Long {
        // Masking low after widening undoes sign extension. Without the mask, high = 1 and low =
        // -1 would OR all 64 bits set and give -1. With it, the result is 0x1FFFFFFFF, which is
        // 8589934591.
        var c = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
        return c
    }

    /**
     * Produces a random 128-bit token encoded as URL-safe Base64, using '-' and '_' instead of '+'
     * and '/', with no padding and no line breaks.
     */
    fun generateToken(): String {
        // A new SecureRandom is created on each call. The token has no fixed seed and nothing is
        // cached between calls.
        val random = SecureRandom()
        val len = 16
        val token = ByteArray(len)
        random.nextBytes(token)
        // 16 bytes encode to 24 Base64 characters ending in "==". Dropping the padding leaves a
        // constant 22-character string.
        return Base64.encodeToString(token, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Extends the migrateUpTo15 chain by DiagnosticsHelper(16). There are branches for 12, 14, 15
     * and 17, so oldVersion 13 or 16 goes to fallbackMigrate.
     */
    fun migrateUpTo17(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            12 -> {
                val strategies =
                    arrayOf(
                        ApmReportHelper(15),
                        SessionDataHelper(15),
                        ColumnMigrationRq(15),
                        DiagnosticsHelper(16),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            14 -> {
                val strategies =
                    arrayOf(
                        SessionDataHelper(15),
                        ColumnMigrationRq(15),
                        DiagnosticsHelper(16),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            15 -> {
                val strategies =
                    arrayOf(
                        ColumnMigrationRq(15),
                        DiagnosticsHelper(16),
                    )
                TaggedHandler(24, strategies).applyMigration(db)
            }
            // Version 17 runs only DiagnosticsHelper(16), directly through migrate, which is the
            // same step that closes the longer arrays above.
            17 -> {
                val strategy = (DiagnosticsHelper(16))
                strategy.migrate(db)
            }
            else -> {
                fallbackMigrate(db, oldVersion, newVersion)
            }
        }
    }

    /**
     * Builds a new LinkedHashMapSerializer from the two serializers on every call.
     */
    fun <K, V> createMapSerializer(
        keySerializer: KSerializer<K>,
        valueSerializer: KSerializer<V>
    ): LinkedHashMapSerializer<K, V> {
        return LinkedHashMapSerializer(keySerializer, valueSerializer)
    }

    /**
     * Returns item when its key equals key by ==, meaning equals, and null otherwise. This lets
     * callers test a single context element against a key without building a full context.
     */
    fun filterByKey(item: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        return if (item.key == key) item else null
    }

}
