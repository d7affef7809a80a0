package app.create.support

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.text.InputType
import android.text.method.TransformationMethod
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.apm.ApmReportHelper
import app.apm2.BugStorage
import app.apm2.SessionDataHelper
import app.callbacks.TaggedHandler
import app.config.ConfigProvider
import app.context.ContextHolder
import database.DatabaseManager
import app.defaults.DefaultValueProvider
import app.diagnostics2.DiagnosticsHelper
import app.errors.NonFatalReporter
import app.instabug.data.CoreConfig
import app.instabug.data.UserDataSync
import app.logging.SdkUtils
import app.logging.ViewUtils
import app.migration.Migration
import app.network.ApiEndpoint
import app.network.NetworkRequestBuilder
import app.reporting4.ReportingConfig
import app.theme.LocalAppShapes
import app.transform.ColumnMigrationRq
import app.transformation.HiddenTransformation
import app.ui.util.getDisplayMetrics2
import app.ui3.ButtonType
import app.ui3.ScreenStyle
import app.util5.ReportData
import triggers.Controller
import java.util.ArrayList

/**
 * Exposed as a static field for Java callers; nothing in this object reads it.
 */
object AppUtils {
    @JvmField
    var reportingConfig: ReportingConfig? = null

    @JvmField
    var counter: Int = 0

    @JvmField
    var items: ArrayList<*>? = null

    /**
     * Cache for getUserIcon. The first access fills it, and assigning it directly replaces the
     * icon that getter returns.
     */
    @JvmField
    var userIcon: ImageVector? = null

    /**
     * Renders the label in a rounded row. When onClick is null the row is not clickable and has no
     * outer clickablePadding, so it draws smaller than the clickable form.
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

        // Modifier order matters here. The click area covers clickablePadding, the background is
        // drawn inside it, and paddingSizes then insets the content from the background.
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

    /**
     * The value from getVersionCode is used as the ARGB tint. SRC_IN keeps the drawable's alpha
     * and replaces all its colours with that one.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable) {
        var color = SdkUtils.getVersionCode()
        drawable.clearColorFilter()
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Returns null unless the view and clipBounds are present and both have positive size, and the
     * crop and scale steps below also succeed.
     */
    @JvmStatic
    fun captureViewBitmap(captureInfo: CaptureTarget): Bitmap? {

        var vg: Bitmap? = null
        val view: View? = captureInfo.view
        if (view != null && captureInfo.clipBounds != null && view.height > 0 && view.width > 0 && captureInfo.clipBounds.height() > 0 && captureInfo.clipBounds.width() > 0) {
            var toCapture: Bitmap? = null
            try {
                // The field is briefly switched to plain text with HiddenTransformation so the
                // cached image uses that transformation. Its own input type and transformation are
                // put back once the cache is built.
                if (view is EditText) {
                    val transformationMethod: TransformationMethod? = view.transformationMethod
                    val inputType: Int = view.inputType
                    view.inputType = InputType.TYPE_CLASS_TEXT
                    view.transformationMethod = HiddenTransformation()
                    view.buildDrawingCache()
                    toCapture = Bitmap.createBitmap(view.drawingCache)
                    view.inputType = inputType
                    view.transformationMethod = transformationMethod
                } else {
                    // The bitmap is sized to the view's full width and height, with the clip
                    // applied only later. A view of 300x400 gives a 300x400 ARGB_8888 bitmap.
                    toCapture =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val c = Canvas(toCapture)
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache(true)
                    view.draw(c)
                    view.isDrawingCacheEnabled = false
                    val locationOnScreen = IntArray(2)
                    // View.draw on a software canvas does not render TextureView, GLSurfaceView or
                    // WebView content, so ViewUtils draws it onto the same canvas.
                    if (view is TextureView) ViewUtils.drawTextureView(view, locationOnScreen, c)
                    if (view is GLSurfaceView) ViewUtils.drawGlSurface(view, locationOnScreen, c)

                    if (view is WebView) ViewUtils.drawWebView(view, c)
                    CoreConfig.getInstance()
                    // Black out the capture when the captured view is a registered, visible on-screen view
                    for (it: View? in UserDataSync.getState().items as Set<View?>) {
                        // A visibility of 0 is View.VISIBLE, so hidden or gone registered views
                        // are skipped.
                        if (it != null && it.visibility == 0) {
                            val boundaries = Rect()
                            it.getGlobalVisibleRect(boundaries)
                            // Without a context validRect is 0x0, intersect returns false, and
                            // nothing is blacked out.
                            val context: Context? = ContextHolder.getContext()
                            val validRect = Rect(
                                0,
                                0,
                                if (context == null) 0 else getDisplayMetrics2(context).widthPixels,
                                if (context == null) 0 else getDisplayMetrics2(context).heightPixels
                            )
                            // Matching is by view id only, so any visible registered view sharing
                            // the captured view's id blacks out the whole canvas. intersect also
                            // shrinks boundaries to the screen rect.
                            if (boundaries.intersect(validRect) && it.id == view.id) {
                                c.drawColor(android.graphics.Color.BLACK)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Errors are only logged. If the bitmap was created before the failure, toCapture
                // stays set and the steps below still run on it.
                ViewUtils.logWarning("IBG-BR", "Error: " + e.message + " occurred while capturing view")
            }
            if (toCapture != null) {
                val area: Rect? = captureInfo.bounds
                if (area != null) {
                    val clipBounds: Rect? = captureInfo.clipBounds
                    var toReturn: Bitmap? = null

                    // The crop offset is clipBounds relative to bounds. With bounds at (100,200)
                    // and clipBounds at (150,260) sized 300x400, the crop starts at (50,60) and is
                    // 300x400.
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
                                toReturn =
                                    Bitmap.createBitmap(
                                        toCapture,
                                        diffLeft,
                                        diffTop,
                                        clipBounds.width(),
                                        clipBounds.height()
                                    )
                            } catch (e: OutOfMemoryError) {
                                // An out-of-memory crop is reported and leaves toReturn null, so
                                // the method returns null.
                                NonFatalReporter.reportNonFatal(0, "Cropping bitmap throws an OOM", e)
                            }
                        }
                    }

                    // Requiring each side to exceed scale keeps the integer division at least 1
                    // pixel, as createScaledBitmap needs. A 300x400 crop with scale 2 becomes
                    // 150x200. filter=false scales without smoothing.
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
     * report.language is used when present. Otherwise ConfigProvider's endpoint is used if a
     * report exists, and DefaultValueProvider only when report is null.
     */
    @JvmStatic
    fun applyUserEmail(requestBuilder: NetworkRequestBuilder, report: ReportData?) {
        val userEmail = report?.language
            ?: if (report != null) ConfigProvider.getInstance().endpoint else DefaultValueProvider.INSTANCE.get()

        requestBuilder.endpoint = ApiEndpoint(userEmail)
    }

    @JvmStatic
    fun showLanvaLin(type: Int) {
        // Every call is logged, even those that then return without showing anything.
        ViewUtils.logDebug("IBG-BR", "LanvaLin.show, type: $type")
        // When this check reports true, nothing is shown.
        if (SdkUtils.isAnySdkFeatureEnabled()) return

        if (SdkUtils.isFeatureEnabled("BUG_REPORTING")) {
            // Type 0, 1 and 2 map to show mode 1, 2 and 3. Any other type returns without showing.
            val mode = when (type) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> return
            }
            Controller.getInstance().show(mode)
        }
    }

    @JvmStatic
    val getUserIcon: ImageVector
        get() {
            // Built once and cached in userIcon. Two first calls at the same time can each build
            // their own copy before the cache is set.
            userIcon?.let { return it }

            return ImageVector.Builder(
                name = "User",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // This draws a 24x24 black glyph with three subpaths: a shoulder band, and an
                // outer and inner circle forming the head.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The shoulders are arcs of radius 8 and 6 around (12,23), joined by the two
                    // horizontal lines, which gives a band 2 units thick.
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
                    // The outer head circle has centre (12,8) and radius 6, drawn as four cubic
                    // curves. The control offset 3.315 is about 0.552 times the radius.
                    moveTo(12.0f, 14.0f)
                    curveTo(8.685f, 14.0f, 6.0f, 11.315f, 6.0f, 8.0f)
                    curveTo(6.0f, 4.685f, 8.685f, 2.0f, 12.0f, 2.0f)
                    curveTo(15.315f, 2.0f, 18.0f, 4.685f, 18.0f, 8.0f)
                    curveTo(18.0f, 11.315f, 15.315f, 14.0f, 12.0f, 14.0f)
                    close()
                    // The inner circle has radius 4 (control offset 2.21) and runs in the opposite
                    // direction to the outer one. Under NonZero fill this cuts a hole, so the head
                    // is a ring 2 units wide.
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
     * Sets announceAssetsStatus on the row with this announcement_id. The id is bound as a string
     * argument, and when no row matches nothing changes.
     */
    @JvmStatic
    fun updateAnnouncementStatus(status: Int, announceId: Long) {
        val whereArgs = arrayOf(announceId.toString())
        val values = ContentValues()
        values.put("announceAssetsStatus", status)
        DatabaseManager.getInstance().getDatabase().update(
            "announcement_table", values,
            "announcement_id=? ", whereArgs
        )
    }

    /**
     * Each case runs a tail of the version-12 list, in order, dropping one more leading step per
     * version. A new step must go into every case that should run it, at the same position.
     * Versions 13 and 16, and any value outside 12 to 33, go to fallbackMigrate. newVersion is
     * used only there.
     */
    @JvmStatic
    fun applyMigrations2(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            // Every case passes startVersionCode 24, whatever oldVersion is.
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

            // Only the last step remains here, so it is called directly rather than through
            // TaggedHandler.
            33 -> SessionDataHelper(19).migrate(database)

            else -> fallbackMigrate(database, oldVersion, newVersion)
        }
    }
}
