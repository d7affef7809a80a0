/*
 * Gathers unrelated static helpers in the companion of an abstract decoder base: precondition
 * checks and clamps, spherical geometry on points, a pull-parser GPX reader, feature-request
 * storage and status styling, end-icon tinting for text fields, accessors for an int array read in
 * entries of five, and several Compose UI functions. The GPX path starts at parseGpx, which hands
 * nested elements to parseWaypoint, parseLink and parseTime. Each of these steps through children
 * with loops that isXmlContentEvent ends, reads leaves with readTextElement and readText, and
 * passes unknown elements to skipElement. saveFeatureRequest and getFeatureRequests write and read
 * the same table columns under one shared lock, and bindFeatureStatus ends in applyStatusColor.
 * The instance half is a decoder whose subclasses must supply the byte, short, int and long reads
 * as well as the remaining abstract members.
 */
package app.helpers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel
import com.torrodex.quechuafinder.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.mapbox.common.module.provider.ModuleProviderArgument
import com.mapbox.geojson.Point
import com.mapbox.navigator.RouterInterface
import org.joda.time.DateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import kotlin.math.roundToInt
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology
import org.joda.time.tz.FixedDateTimeZone
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import sport.Sport
import stats.UserStats
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Random

/**
 * Base for decoders that implement both kotlinx.serialization.encoding.Decoder and kotlinx.serialization.encoding.CompositeDecoder. The index-based reads ignore the
 * descriptor and index and delegate to the plain read of the same type. Every untyped read goes
 * through decodeValue, which throws unless a subclass overrides it.
 */
abstract class AppHelpers : kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {

    companion object {
        /**
         * A plain static slot that starts null and has no locking, so readers must handle null and
         * must not rely on ordering between threads that write it.
         */
        @JvmField
        var iconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var alternateIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Throws an IllegalArgumentException with no message when expression is false;
         * checkArgumentWithText and checkArgumentFormat are the variants that carry text.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun bufferedFlow(block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>): kotlinx.coroutines.flow.Flow<Any?> {
            // block is wrapped together with a null second argument, and the result is typed only
            // as Flow<Any?>, so collectors cast what it emits themselves.
            val collector = u4.n3_2(block, null)
            return ak.h_2.s(p80.l_2(collector), -2)
        }

        /**
         * The message is formatted only on failure, but the vararg array is still built at every
         * call. Example: checkArgumentFormat(false, "size %d", 3) throws
         * IllegalArgumentException("size 3").
         */
        @JvmStatic
        fun checkArgumentFormat(
            expression: Boolean,
            errorMessageTemplate: String,
            vararg errorMessageArgs: Any?
        ) {
            if (!expression) {
                throw IllegalArgumentException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
        }

        /**
         * Consumes the whole element the parser is on, including nested children, and leaves the
         * parser on that element's END_TAG, which is where the GPX loops expect each handler to
         * stop.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlPullParser) {
            // Calling this anywhere but on a START_TAG is a programming error and throws
            // IllegalStateException before anything is read.
            if (parser.eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }
            var depth = 1
            // Depth counts open elements. Example: for <a><b/></a> starting at a, depth goes 1,
            // then 2 at b's start, 1 at b's end and 0 at a's end, where the loop stops.
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }

        /**
         * Ensures the caller runs on the thread of handler's looper and throws
         * IllegalStateException otherwise.
         */
        @JvmStatic
        fun checkOnHandlerThread(handler: bm.h_2) {
            val looper = Looper.myLooper()
            if (looper != handler.looper) {
                // A thread without a Looper reports "null current looper". Example message: "Must
                // be called on worker thread, but got main." for a call made from the main thread.
                val currentThreadName = if (looper != null) looper.thread.name else "null current looper"
                throw IllegalStateException(
                    "Must be called on " + handler.looper.thread.name + " thread, but got " + currentThreadName + "."
                )
            }
        }

        /**
         * require throws IllegalArgumentException for a zero or negative step. Example: range
         * 1..10 with step 3 gives 1, 4, 7, 10, and range 1..9 with step 4 gives 1, 5, 9.
         */
        @JvmStatic
        fun getStepProgression(range: IntRange, step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            // The sign of the range's own step is kept, so only the magnitude of the walk changes,
            // never its direction.
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
        }

        @JvmStatic
        fun checkNotEmpty(string: String?) {
            // TextUtils.isEmpty is true for both null and "", so both throw with the fixed
            // message; a string of spaces passes.
            require(!TextUtils.isEmpty(string)) { "Given String is empty or null" }
        }

        @JvmStatic
        fun getViewClassName(view: View): String {
            // canonicalName is null for anonymous and local classes; those fall back to
            // simpleName.
            view::class.java.canonicalName?.let { return it }
            return view::class.java.simpleName
        }

        @JvmStatic
        fun checkNotEmptyWithMessage(message: String, string: String?) {
            // Same test as checkNotEmpty, but the caller's message becomes the
            // IllegalArgumentException text.
            require(!TextUtils.isEmpty(string)) { message }
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, width: Int, height: Int, config: Bitmap.Config?): Bitmap {
            // A BitmapDrawable whose bitmap already has the wanted config, or any config when
            // config is null, is reused. At the same size the drawable's own bitmap comes back, so
            // a caller must not recycle the result while the drawable is still in use.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    // A BitmapDrawable with no bitmap cannot be converted and throws
                    // IllegalArgumentException instead of being drawn.
                    throw IllegalArgumentException("bitmap is null")
                }
                if (config == null || drawable.bitmap.config == config) {
                    if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                        return drawable.bitmap
                    }
                    // A size mismatch yields a filtered scaled copy, which the caller then owns.
                    return Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
            }
            // Other drawables, and BitmapDrawables whose config differs, are drawn into a new
            // bitmap. The bounds are set to the target size only for the draw and then restored,
            // so the drawable's position wherever it is shown stays as it was.
            val oldBounds = drawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            // A null config selects ARGB_8888 for the new bitmap.
            val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return bitmap
        }

        @JvmStatic
        fun checkNotOnMainThread(errorMessage: String) {
            // check throws IllegalStateException with errorMessage when the calling thread's
            // looper is the main looper; a thread without a looper passes.
            check(Looper.getMainLooper() != Looper.myLooper()) { errorMessage }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            // Fails fast with a fixed message; checkNotNullWithMessage is the variant that takes
            // caller text.
            if (obj == null) {
                throw NullPointerException("null reference")
            }
        }

        /**
         * Returns a button style that stays the same object across recompositions until one of its
         * inputs reports a change, so callers can pass it on without causing extra work
         * downstream.
         */
        @JvmStatic
        fun rememberButtonStyle(composer: androidx.compose.runtime.Composer): ik.b_2 {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startReplaceableGroup(760563933)
            composerImpl.startReplaceableGroup(1711981310)
            // Typography comes from the same composition local twice, once for the base text style
            // and once for a size value, and within one composition both reads see the same
            // instance.
            val typographyLocal = jk.l_2.b
            val typography = composerImpl.consume(typographyLocal) as jk.q_2
            composerImpl.endReplaceableGroup()
            val baseStyle = typography.r
            composerImpl.startReplaceableGroup(1711981310)
            val sizeTypography = composerImpl.consume(typographyLocal) as jk.q_2
            composerImpl.endReplaceableGroup()
            val textStyle = d2.b0_2.b(16777213, 0L, sizeTypography.m.a.b, 0L, null, null, baseStyle, null, null, null)
            // Style values: minimum width 120, height 48, icon size 24, and 24 of horizontal
            // content padding with none vertically.
            val minWidth = 120f
            val height = 48f
            val iconSize = 24f
            val horizontalPadding = 24f
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(start = horizontalPadding, end = horizontalPadding)
            composerImpl.startReplaceableGroup(-1023587942)
            val changed = composerImpl.changed(textStyle) or composerImpl.changed(minWidth) or composerImpl.changed(height) or
                composerImpl.changed(iconSize) or composerImpl.changed(contentPadding)
            var style = composerImpl.rememberedValue()
            // The style is rebuilt when any input reported a change or when the slot still holds
            // androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is returned.
            if (changed || style === androidx.compose.runtime.Composer.Empty) {
                style = ik.b_2(textStyle, minWidth, height, iconSize, contentPadding)
                composerImpl.updateRememberedValue(style)
            }
            val buttonStyle = style as ik.b_2
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            return buttonStyle
        }

        /**
         * Shows a titled column with a scrollable sport list and an apply button. The current
         * choice lives in remembered state, so it survives recomposition until initialSport itself
         * changes. Bits 1, 2 and 4 of defaults mark initialSport, onApplied and modifier as
         * omitted.
         */
        @JvmStatic
        fun SportSelectionSheet(
            initialSport: Sport?,
            onApplied: kotlin.jvm.functions.Function1<Any?, Any?>,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-1038981417)
            // Each parameter owns three bits of dirty above bit 0, with initialSport in 0xe. If
            // the caller gave no answer there, the composer is asked: 4 means changed and 2 means
            // same, while an omitted parameter is marked 6. Example: changed 0 with a new
            // initialSport gives dirty 4.
            var dirty: Int = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(initialSport)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onApplied)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            // 0x2db keeps bit 0 and the low two bits of each of the three slots; 146 is 2|16|128,
            // meaning every parameter reported same. Only then, and only while the composer is
            // skipping, is the body skipped. Example: a changed sport gives 4|16|128 = 148, so the
            // body runs.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                if (modifierDefault != 0) {
                    currentModifier = modifierCompanion
                }
                composerImpl.startReplaceableGroup(461456068)
                // A value of 4 in the initialSport slot rebuilds the selection state, which
                // discards a choice made under the previous initialSport.
                val sportChanged = (dirty and 0xe) == 4
                var rememberedState = composerImpl.rememberedValue()
                val emptyValue = androidx.compose.runtime.Composer.Empty
                if (sportChanged || rememberedState === emptyValue) {
                    rememberedState = androidx.compose.runtime.mutableStateOf(initialSport, androidx.compose.runtime.structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val selectedSport = rememberedState as androidx.compose.runtime.MutableState<*>
                // The six-sport list is built only while the slot is still empty, so its order
                // stays fixed for as long as this sheet stays in the composition.
                var rememberedSports = a0.t_2.h(composerImpl, false, 461456148)
                if (rememberedSports === emptyValue) {
                    rememberedSports = yz.j_2.p0(
                        arrayOf(
                            Sport.HIKING, Sport.HYBRID_BIKE, Sport.MOUNTAIN_BIKE, Sport.GRAVEL,
                            Sport.ROAD_BIKE, Sport.SNOWSHOEING,
                        )
                    )
                    composerImpl.updateRememberedValue(rememberedSports)
                }
                val sports = rememberedSports as g80.e_2
                composerImpl.endReplaceableGroup()
                val padding = 16f
                // Padding is 16 at start, end and bottom and 20 at top, and children are spaced 16
                // apart.
                val contentModifier = currentModifier.padding(padding, 20f, padding, padding)
                val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(padding)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(contentModifier)
                // Any applier other than androidx.compose.runtime.Applier is rejected by
                // invalidApplier; the NullPointerException that follows only keeps the branch from
                // falling through.
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // A node is created only on first insertion. Later compositions reuse it, and the
                // measure policy and composition locals are handed to it again through p00.a_2.G.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                p00.a_2.G(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                p00.a_2.G(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is pushed again when the node is new or when the
                // remembered value no longer matches the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                w8.c_2.B(0, skippableContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val titleModifier = modifierCompanion.fillMaxWidth().padding(
                    0.0f, 0.0f
                )
                val title = androidx.compose.ui.res.stringResource(R.string.list_sport_title, composerImpl)
                composerImpl.startReplaceableGroup(1711981310)
                val typography = composerImpl.consume(jk.l_2.b) as jk.q_2
                composerImpl.endReplaceableGroup()
                androidx.compose.material.Text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.e, composerImpl, 48, 0, 65532
                )
                val listModifier = e0.b0_2.a(
                    modifierCompanion.verticalScroll(androidx.compose.foundation.rememberScrollState(composerImpl))
                )
                // Reading the state's value here ties this scope to it, so a new selection
                // recomposes the list with the new checked item.
                val selected = selectedSport.value as Sport?
                composerImpl.startReplaceableGroup(-78219026)
                // The selection callback is rebuilt only when a new state object replaces
                // selectedSport, which happens when initialSport changes.
                val stateChanged = composerImpl.changed(selectedSport)
                var rememberedSelect = composerImpl.rememberedValue()
                if (stateChanged || rememberedSelect === emptyValue) {
                    rememberedSelect = a0.u1_2(selectedSport, 9)
                    composerImpl.updateRememberedValue(rememberedSelect)
                }
                val onSportSelected = rememberedSelect as kotlin.jvm.functions.Function1<Any?, Any?>
                composerImpl.endReplaceableGroup()
                lx.a_2.d(sports, selected, onSportSelected, listModifier, composerImpl, 6, 0)
                val buttons = ik.f_2.a
                val buttonModifier = modifierCompanion.fillMaxWidth()
                val buttonLabel = androidx.compose.ui.res.stringResource(R.string.contribution_sport_bottom_sheet_button, composerImpl)
                composerImpl.startReplaceableGroup(-78218783)
                // A value of 32 in the onApplied slot means the caller passed a different
                // callback. Either that or a new state object rebuilds the apply action, so the
                // button does not keep calling an earlier onApplied.
                val applyChanged = ((dirty and 0x70) == 32) or composerImpl.changed(selectedSport)
                var rememberedApply = composerImpl.rememberedValue()
                if (applyChanged || rememberedApply === emptyValue) {
                    rememberedApply = y.m_2(28, onApplied, selectedSport)
                    composerImpl.updateRememberedValue(rememberedApply)
                }
                val onApply = rememberedApply as kotlin.jvm.functions.Function0<Any?>
                composerImpl.endReplaceableGroup()
                buttons.b(buttonLabel, buttonModifier, null, null, false, null, null, null, null, onApply, composerImpl, 48, 0, 508)
                q6.a_2.z(composerImpl, false, true, false, false)
            }
            // endRestartGroup returns a scope only when this call can be recomposed on its own.
            // That scope receives an object built from the original arguments together with the
            // raw changed and defaults, not from dirty.
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(y.d_2(initialSport, onApplied, currentModifier, changed, defaults, 15))
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(obj: Any?, message: String) {
            // Unlike checkNotNull, the caller's message becomes the NullPointerException text.
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Builds a half-open range. Example: intRangeTo(2, 5) gives 2..4, and intRangeTo(3, 3)
         * gives 3..2, which is empty.
         */
        @JvmStatic
        fun intRangeTo(start: Int, end: Int): IntRange {
            // end - 1 would wrap Int.MIN_VALUE around to Int.MAX_VALUE, so that single value
            // returns IntRange.EMPTY instead.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        @JvmStatic
        fun dateTimePeriod(
            years: Int,
            months: Int,
            days: Int,
            hours: Int,
            minutes: Int,
            seconds: Int,
            nanoseconds: Long,
        ): kotlinx.datetime.DateTimePeriod {
            // Years are folded into months in Long so the check below catches overflow. Example: 1
            // year and 14 months give 26, while 200000000 years give 2400000000, which exceeds
            // Int.MAX_VALUE and throws.
            val totalMonths = years.toLong() * 12 + months
            if (Int.MIN_VALUE.toLong() > totalMonths || totalMonths > Int.MAX_VALUE.toLong()) {
                throw IllegalArgumentException(
                    "The total number of months in $years years and $months months overflows an Int"
                )
            }
            // Whole seconds held in nanoseconds are folded into totalSeconds, leaving a remainder
            // that has the sign of nanoseconds; hours * 60L is already Long, so large hour counts
            // cannot overflow Int here.
            var totalSeconds = nanoseconds / 1000000000L + (hours * 60L + minutes) * 60L + seconds
            val totalNanoseconds = try {
                var remainderNanoseconds = nanoseconds % 1000000000L
                // The signs of seconds and remainder are made to agree so the final sum is exact.
                // Example: seconds 1 and nanoseconds -1 give totalSeconds 1 and remainder -1,
                // which become 0 and 999999999, so the total is 999999999 ns.
                if (totalSeconds > 0L && remainderNanoseconds < 0L) {
                    totalSeconds += -1L
                    remainderNanoseconds += 1000000000L
                } else if (totalSeconds < 0L && remainderNanoseconds > 0L) {
                    totalSeconds += 1L
                    remainderNanoseconds -= 1000000000L
                }
                // multiplyExact and addExact throw ArithmeticException past the Long range, and
                // the catch below turns that into IllegalArgumentException naming every input.
                Math.addExact(Math.multiplyExact(totalSeconds, 1000000000L), remainderNanoseconds)
            } catch (e: ArithmeticException) {
                throw IllegalArgumentException(
                    "The total number of nanoseconds in $hours hours, $minutes minutes, $seconds seconds, and " +
                        "$nanoseconds nanoseconds overflows a Long"
                )
            }
            // A zero time part yields kotlinx.datetime.DatePeriod with only months and days. Days are passed through
            // unchecked.
            return if (totalNanoseconds != 0L) {
                kotlinx.datetime.buildDateTimePeriod(totalMonths.toInt(), days, totalNanoseconds)
            } else {
                kotlinx.datetime.DatePeriod(totalMonths.toInt(), days)
            }
        }

        @JvmStatic
        fun checkStateWithMessage(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun granularityName(locationPermissionGranularity: Int): String {
            // Only 0, 1 and 2 have names; any other value throws IllegalArgumentException without
            // a message.
            return when (locationPermissionGranularity) {
                0 -> "GRANULARITY_PERMISSION_LEVEL"
                1 -> "GRANULARITY_COARSE"
                2 -> "GRANULARITY_FINE"
                else -> throw IllegalArgumentException()
            }
        }

        // Bits 8, 16 and 32 of the mask mark the hours, minutes and seconds as left at their default.
        @JvmStatic
        fun dateTimePeriodWithDefaults(hours: Int, minutes: Int, seconds: Int, mask: Int): kotlinx.datetime.DateTimePeriod {
            // Example: hours 5, minutes 7, seconds 9 with mask 0x18 give a period of 0 hours, 0
            // minutes and 9 seconds; years, months, days and nanoseconds are always 0.
            return dateTimePeriod(
                0,
                0,
                0,
                if ((mask and 8) != 0) 0 else hours,
                if ((mask and 0x10) != 0) 0 else minutes,
                if ((mask and 0x20) != 0) 0 else seconds,
                0L,
            )
        }

        @JvmStatic
        fun maxFloat(a: Float, b: Float): Float {
            // The result is b only when a < b, so a NaN in a is returned and a NaN in b is
            // dropped. Example: maxFloat(1f, NaN) gives 1f.
            return if (a < b) b else a
        }

        /**
         * Emits a custom node, through an applier of type va.c_2, that holds map-camera inputs and
         * keeps them current. There is no skip check, so every recomposition of the caller
         * re-sends all five inputs.
         */
        @JvmStatic
        fun MapCamera(
            mapScope: wa.a_2,
            cameraMode: eb.a_2,
            routes: kotlinx.collections.immutable.ImmutableList<*>,
            location: Location?,
            navigationState: v20.b_2?,
            padding: androidx.compose.foundation.layout.PaddingValues?,
            onCameraModeChange: kotlin.jvm.functions.Function1<Any?, Any?>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(2013987805)
            // Bit 0x10 of defaults swaps padding for a 40-unit inset on every side.
            val cameraPadding: androidx.compose.foundation.layout.PaddingValues? = if ((defaults and 0x10) != 0) {
                val inset = 40f
                androidx.compose.foundation.layout.PaddingValues(inset, inset, inset, inset)
            } else {
                padding
            }
            val density = composerImpl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            // cameraNode is built from all inputs and the current density on every call, but it is
            // only handed to createNode when the node is first inserted.
            val cameraNode = ab.a_2(mapScope, cameraMode, routes, location, navigationState, cameraPadding, density, onCameraModeChange)
            composerImpl.startReplaceableGroup(1886828752)
            // This composable works only inside a composition whose applier is va.c_2; any other
            // applier is rejected.
            if (composerImpl.applier !is va.c_2) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(l0.n_2(cameraNode, 17))
            } else {
                composerImpl.useNode()
            }
            // After creation, each input is paired with its own update object through p00.a_2.J,
            // one call per input; the padding update also captures density.
            p00.a_2.J(composerImpl, cameraMode, e0.v1_2(11, cameraMode))
            p00.a_2.J(composerImpl, routes, na.c_2(routes, 4))
            p00.a_2.J(composerImpl, location, e0.v1_2(12, location))
            p00.a_2.J(composerImpl, navigationState, za.a_2(navigationState, 1))
            p00.a_2.J(composerImpl, cameraPadding, b0.i0_2(14, cameraPadding, density))
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(v.e_2(
                    mapScope, cameraMode, routes, location, navigationState, cameraPadding, onCameraModeChange, changed, defaults
                ))
            }
        }

        @JvmStatic
        fun nonNegativeLong(v: Long): Long = if (v < 0) 0L else v

        /**
         * Shows a top bar elevated 8 whose content, built from title, subtitle and onBack, lives
         * in a composable lambda. Bits 2, 4 and 8 of defaults mark modifier, subtitle and onBack
         * as omitted.
         */
        @JvmStatic
        fun TitleTopBar(
            title: String,
            modifier: androidx.compose.ui.Modifier?,
            subtitle: d2.e_2?,
            onBack: kotlin.jvm.functions.Function0<Any?>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(858339732)
            // Slots are title 0xe, modifier 0x70, subtitle 0x380 and onBack 0x1c00; each gets 4 or
            // its shifted equivalent when changed, 2 when same, and 6 when omitted.
            var dirty: Int = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val subtitleDefault = defaults and 4
            var currentSubtitle = subtitle
            if (subtitleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBack)) 2048 else 1024)
            }
            // 1170 is 2|16|128|1024, all four slots reporting same. Example: a new title turns the
            // masked value into 1172, which runs the body.
            if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion
                }
                if (subtitleDefault != 0) {
                    // An omitted subtitle becomes null, and that null is what the content lambda
                    // and the recompose scope receive.
                    currentSubtitle = null
                }
                val elevation = 8f
                // dirty shr 3 and 0xe moves the modifier slot from bits 4-6 down to bits 1-3, the
                // first argument's position in this call, and 0x1b0000 supplies the remaining
                // bits.
                o0.o2_2.j(
                    currentModifier, null, 0L, 0L, null, elevation,
                    androidx.compose.runtime.internal.composableLambda(composerImpl, 354865368, true, o0.z6(title, currentSubtitle, onBack, 10)),
                    composerImpl, dirty shr 3 and 0xe or 0x1b0000, 30
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(g0.z_2(title, currentModifier, currentSubtitle, onBack, changed, defaults))
            }
        }

        @JvmStatic
        fun minFloat(a: Float, b: Float): Float {
            // The result is b only when a > b, so a NaN in a is returned and a NaN in b is
            // dropped, as in maxFloat.
            return if (a > b) b else a
        }

        /**
         * Shows a login prompt whose title and description come from a view model, and calls
         * openLogin or hideSheet from its button and dismissal. Bit 8 of defaults makes the view
         * model come from the current ViewModelStoreOwner through Hilt.
         */
        @JvmStatic
        fun LoginBottomSheet(
            openLogin: kotlin.jvm.functions.Function0<Any?>,
            hideSheet: kotlin.jvm.functions.Function0<Any?>,
            modifier: androidx.compose.ui.Modifier?,
            model: LoginBottomSheetViewModel?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-292345194)
            // Slots are openLogin 0xe, hideSheet 0x70, modifier 0x380 and model 0x1c00; an omitted
            // model is marked 0x400.
            var dirty: Int = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(openLogin)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(hideSheet)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            val modelDefault = defaults and 8
            if (modelDefault != 0) {
                dirty = dirty or 0x400
            }
            val currentModel: LoginBottomSheetViewModel?
            if (modelDefault == 8 && (dirty and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentModel = model
            } else {
                composerImpl.startDefaults()
                // Bit 0 of changed with valid defaults means the defaults from the last
                // composition still hold. The recompose scope passes the earlier resolved model
                // back in, so it is reused without looking it up again.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if (modelDefault != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    currentModel = model
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = androidx.compose.ui.Modifier.Companion
                    }
                    if (modelDefault != 0) {
                        // A missing LocalViewModelStoreOwner throws IllegalStateException.
                        // Creation extras come from the owner when it has a default factory, and
                        // are empty otherwise.
                        composerImpl.startReplaceableGroup(1890788296)
                        val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = androidx.hilt.navigation.compose.createHiltViewModelFactory(owner, composerImpl)
                        composerImpl.startReplaceableGroup(1729797275)
                        val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                        val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(LoginBottomSheetViewModel::class.java, owner, null, factory, extras, composerImpl)
                        composerImpl.endReplaceableGroup()
                        composerImpl.endReplaceableGroup()
                        currentModel = viewModel as LoginBottomSheetViewModel
                        // The model slot is cleared because its bits no longer describe a value
                        // the caller passed.
                        dirty = dirty and 0x1c00.inv()
                    } else {
                        currentModel = model
                    }
                }
                composerImpl.endDefaults()
                // Keyed on currentModel, so the effect restarts only when a different view model
                // instance arrives.
                androidx.compose.runtime.LaunchedEffect(currentModel, jj.a_2(currentModel, null), composerImpl)
                // currentModel is null only when a caller passes null with bit 8 of defaults
                // clear, and then !! throws NullPointerException.
                val title = androidx.compose.ui.res.stringResource(currentModel!!.content.titleRes, composerImpl)
                val description = androidx.compose.ui.res.stringResource(currentModel.content.descriptionRes, composerImpl)
                val buttonLabel = androidx.compose.ui.res.stringResource(R.string.route_screen_modal_connect_button, composerImpl)
                // Shifting by 9 moves openLogin's bits 1-3 to 10-12, hideSheet's 4-6 to 13-15 and
                // modifier's 7-9 to 16-18, the slots of arguments four, five and six in the call
                // below.
                val shifted = dirty shl 9
                m80.e0_2.u(
                    title, description, buttonLabel, openLogin, hideSheet, currentModifier, null, composerImpl,
                    (shifted and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000), 64
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(jj.b_2(openLogin, hideSheet, currentModifier, currentModel, changed, defaults, 0))
            }
        }

        @JvmStatic
        fun minLong(a: Long, b: Long): Long {
            return if (a > b) b else a
        }

        /**
         * Shows a column of spacing 16 holding an element from ks.c_2.p, a full-width image and a
         * description text, all merged into one accessibility node.
         */
        @JvmStatic
        fun EmptyReviews(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-528588281)
            val modifierDefault = defaults and 1
            var currentModifier = modifier
            val dirty: Int = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // With a single parameter the mask 0xb keeps bit 0 and the low two bits of modifier's
            // slot; 2 means modifier reported same and nothing forces recomposition.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                if (modifierDefault != 0) {
                    currentModifier = modifierCompanion
                }
                // The true argument merges descendants, so screen readers treat the image and text
                // as one element.
                val contentModifier = currentModifier.semantics(true, dj.e_2.d)
                val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16f)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(contentModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                p00.a_2.G(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                p00.a_2.G(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                w8.c_2.B(0, skippableContent, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                ks.c_2.p(null, xd.f_2.C(composerImpl), 24f, ej.j_2.t(composerImpl).l(), ej.j_2.I(composerImpl).f, composerImpl, 384, 1)
                val imageModifier = modifierCompanion.fillMaxWidth()
                // The image has a null content description, so the description text carries the
                // meaning for assistive tools.
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(R.drawable.empty_review, composerImpl), null, imageModifier, null, null, 0.0f,
                    null, composerImpl, 440, 120
                )
                val textModifier = modifierCompanion.fillMaxWidth()
                val description = androidx.compose.ui.res.stringResource(R.string.route_sheet_empty_review_description, composerImpl)
                val style = ej.j_2.I(composerImpl).l
                androidx.compose.material.Text(
                    description, textModifier, ej.j_2.t(composerImpl).n(), 0L, null, null, null, 0L, null, o2.l_2(3),
                    0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65016
                )
                q6.a_2.z(composerImpl, false, true, false, false)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(ka.n_2(currentModifier, changed, defaults, 17))
            }
        }

        /**
         * require throws IllegalArgumentException when the bounds are inverted; equal bounds are
         * allowed and return that one value. A NaN in x fails both tests and comes back unchanged.
         */
        @JvmStatic
        fun coerceInDouble(x: Double, minimumValue: Double, maximumValue: Double): Double {
            require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
            if (x < minimumValue) return minimumValue
            if (x > maximumValue) return maximumValue
            return x
        }

        /**
         * Builds a rectangle whose left and top come from offset and whose right and bottom add
         * the two parts of size to them; a size with negative parts gives right below left or
         * bottom above top.
         */
        @JvmStatic
        fun rectFromOffsetSize(
            offset: Long,
            size: Long,
        ): androidx.compose.ui.geometry.Rect {
            val left = h1.c_2.d(offset)
            val top = h1.c_2.e(offset)
            val right = h1.f_2.e(size) + h1.c_2.d(offset)
            val bottom = h1.f_2.c(size) + h1.c_2.e(offset)
            return androidx.compose.ui.geometry.Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun coerceInFloat(x: Float, minimumValue: Float, maximumValue: Float): Float {
            // Same rules as coerceInDouble for Float, including NaN in x passing through
            // unchanged.
            require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
            if (x < minimumValue) return minimumValue
            if (x > maximumValue) return maximumValue
            return x
        }

        /**
         * Shows a full-size layer whose alpha animates between 0 and 1 with visible and that calls
         * onDismiss on taps while visible. Bits 2 and 4 of defaults mark modifier and onDismiss as
         * omitted.
         */
        @JvmStatic
        fun Scrim(
            changed: Int,
            defaults: Int,
            composer: androidx.compose.runtime.Composer,
            modifier: androidx.compose.ui.Modifier?,
            onDismiss: kotlin.jvm.functions.Function0<Any?>?,
            visible: Boolean,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-617440746)
            // Slots are visible 0xe, modifier 0x70 and onDismiss 0x380; 146 below means all three
            // reported same.
            var dirty: Int = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(visible)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            val onDismissDefault = defaults and 4
            var currentOnDismiss = onDismiss
            if (onDismissDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                var gestureModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion
                if (modifierDefault != 0) {
                    currentModifier = gestureModifier
                }
                if (onDismissDefault != 0) {
                    currentOnDismiss = uc.c0_2.c
                }
                // Alpha tweens toward 1 when visible and toward 0 otherwise, so hiding fades the
                // layer out rather than removing it at once.
                val alpha = androidx.compose.animation.core.animateFloatAsState(if (visible) 1.0f else 0.0f, androidx.compose.animation.core.TweenSpec(), null, null, composerImpl, 48, 28)
                val color = o0.s2_2.a(composerImpl)
                val sizeModifier = currentModifier.fillMaxSize()
                composerImpl.startReplaceableGroup(732985709)
                val emptyValue = androidx.compose.runtime.Composer.Empty
                // Tap handling is attached only while visible, so a fading or hidden scrim does
                // not receive the taps that reach it.
                if (visible) {
                    composerImpl.startReplaceableGroup(732985774)
                    // A value of 256 in the onDismiss slot means a new callback, which rebuilds
                    // the handler so taps do not keep calling the previous one.
                    val dismissChanged = (dirty and 0x380) == 256
                    var rememberedHandler = composerImpl.rememberedValue()
                    if (dismissChanged || rememberedHandler === emptyValue) {
                        rememberedHandler = uc.d0_2(currentOnDismiss, null)
                        composerImpl.updateRememberedValue(rememberedHandler)
                    }
                    val tapHandler = rememberedHandler as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                    composerImpl.endReplaceableGroup()
                    gestureModifier = gestureModifier.pointerInput(Unit, tapHandler)
                }
                composerImpl.endReplaceableGroup()
                val canvasModifier = sizeModifier.m(gestureModifier)
                composerImpl.startReplaceableGroup(732985996)
                // The draw lambda is rebuilt when the color or the alpha State object differs from
                // the last composition.
                val drawChanged = composerImpl.changed(color) or composerImpl.changed(alpha)
                var rememberedDraw = composerImpl.rememberedValue()
                if (drawChanged || rememberedDraw === emptyValue) {
                    rememberedDraw = o0.s4_2(color, alpha, 1)
                    composerImpl.updateRememberedValue(rememberedDraw)
                }
                val drawScrim = rememberedDraw as kotlin.jvm.functions.Function1<Any?, Any?>
                composerImpl.endReplaceableGroup()
                androidx.compose.foundation.Canvas(canvasModifier, drawScrim, composerImpl, 0)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(uc.e0_2(visible, currentModifier, currentOnDismiss, changed, defaults, 0))
            }
        }

        @JvmStatic
        fun coerceInInt(x: Int, minimumValue: Int, maximumValue: Int): Int {
            // Same rules as coerceInDouble for Int. Example: coerceInInt(15, 0, 10) gives 10, and
            // coerceInInt(-3, 0, 10) gives 0.
            require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
            if (x < minimumValue) return minimumValue
            if (x > maximumValue) return maximumValue
            return x
        }

        /**
         * Finds the first semantics node in the layout node's modifier chain, searching delegates
         * depth first, and wraps it with the node's collapsed configuration.
         */
        @JvmStatic
        fun createSemanticsNode(layoutNode: androidx.compose.ui.node.LayoutNode, mergingEnabled: Boolean): androidx.compose.ui.semantics.SemanticsNode {
            val first: androidx.compose.ui.Modifier.Node = layoutNode.nodes.head
            var found: androidx.compose.ui.Modifier.Node? = null
            // The scan runs only when the first node's aggregateChildKindSet has bit 8. It follows
            // child until a node's aggregateChildKindSet lacks that bit.
            if ((first.aggregateChildKindSet and 8) != 0) {
                var head: androidx.compose.ui.Modifier.Node? = first
                // The outer walk moves head to head.child along the chain, and each head whose own
                // kindSet has bit 8 starts a search through its delegates.
                outer@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var current: androidx.compose.ui.Modifier.Node? = head
                        var stack: androidx.compose.runtime.collection.MutableVector? = null
                        while (current != null) {
                            if (current is androidx.compose.ui.node.SemanticsModifierNode) {
                                found = current
                                break@outer
                            }
                            // A delegating node with exactly one matching delegate moves current
                            // straight to it without using the stack. With several, current and
                            // every matching delegate are pushed, on a stack that starts with room
                            // for 16.
                            if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.DelegatingNode) {
                                var child: androidx.compose.ui.Modifier.Node? = current.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = androidx.compose.runtime.collection.MutableVector()
                                                stack.content = arrayOfNulls<androidx.compose.ui.Modifier.Node>(16)
                                                stack.size = 0
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // When a node has no single matching delegate, the next node to
                            // examine comes from x1.h_2.f(stack).
                            current = x1.h_2.f(stack)
                        }
                    }
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            // The layout node must contain an androidx.compose.ui.node.SemanticsModifierNode; otherwise found is null and this throws
            // NullPointerException. A null collapsedSemantics throws the same way.
            val outerNode = found!!.node
            val config = layoutNode.collapsedSemantics!!
            return androidx.compose.ui.semantics.SemanticsNode(outerNode, mergingEnabled, layoutNode, config)
        }

        @JvmStatic
        fun coerceInLong(x: Long, minimumValue: Long, maximumValue: Long): Long {
            // Same rules as coerceInDouble for Long.
            require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
            if (x < minimumValue) return minimumValue
            if (x > maximumValue) return maximumValue
            return x
        }

        /**
         * Shows three stat cells built from userStats in a clipped, colored band. There is no skip
         * check, so the body runs every time the caller recomposes; bit 2 of defaults marks
         * modifier as omitted.
         */
        @JvmStatic
        fun UserStatsRow(userStats: UserStats, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(915961794)
            var currentModifier = modifier
            if ((defaults and 2) != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion
            }
            composerImpl.startReplaceableGroup(-1436088133)
            val shapes = composerImpl.consume(jk.j_2.b) as jk.p_2
            composerImpl.endReplaceableGroup()
            // The order is clip, then background, then padding, so the color stays inside the
            // clipped shape and the 16 of vertical padding lies within the colored area.
            val clippedModifier = currentModifier.clip(shapes.b)
            composerImpl.startReplaceableGroup(-1750181571)
            val colors = composerImpl.consume(jk.f_2.c) as jk.m_2
            composerImpl.endReplaceableGroup()
            val backgroundModifier = clippedModifier.background(colors.d(), androidx.compose.ui.graphics.RectangleShape)
            val verticalPadding = 16f
            val paddedModifier = backgroundModifier.padding(
                top = verticalPadding, bottom = verticalPadding
            )
            // The three cells are composable lambdas created from userStats with arguments 1, 3
            // and 5 and handed over as one list.
            ay.c_2.m(
                yz.j_2.p0(
                    arrayOf<kotlin.jvm.functions.Function2<Any?, Any?, Any?>>(
                        androidx.compose.runtime.internal.composableLambda(composerImpl, -1016723613, true, gi.o_2(userStats, 1)),
                        androidx.compose.runtime.internal.composableLambda(composerImpl, 33145602, true, gi.o_2(userStats, 3)),
                        androidx.compose.runtime.internal.composableLambda(composerImpl, 1083014817, true, gi.o_2(userStats, 5)),
                    )
                ),
                paddedModifier, null, composerImpl, 6, 4
            )
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(f0.m_2(userStats, currentModifier, changed, defaults, 17))
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> coerceInComparable(x: T, range: ClosedFloatingPointRange<T>): T {
            // Empty ranges are rejected with IllegalArgumentException before any comparison is
            // made.
            require(!range.isEmpty()) { "Cannot coerce value to an empty range: $range." }
            // Each bound test uses the range's own lessThanOrEquals and needs strict order, so a
            // value equal to a bound comes back as itself. A value the range cannot order, such as
            // NaN in a Double range, fails both tests and returns unchanged.
            return if (range.lessThanOrEquals(x, range.start) && !range.lessThanOrEquals(range.start, x)) {
                range.start
            } else if (range.lessThanOrEquals(range.endInclusive, x) && !range.lessThanOrEquals(x, range.endInclusive)) {
                range.endInclusive
            } else {
                x
            }
        }

        /**
         * Shows an icon button inside a provider that sets the ripple theme for its content. Bits
         * 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 of defaults mark modifier, enabled, buttonStyle,
         * colors, rippleTheme, buttonState and elevation as omitted, and each omitted one is
         * filled before the content lambda is built.
         */
        @JvmStatic
        fun AppIconButton(
            icon: androidx.compose.ui.graphics.painter.Painter,
            contentDescription: String?,
            modifier: androidx.compose.ui.Modifier?,
            enabled: Boolean,
            buttonStyle: ik.b_2?,
            colors: androidx.compose.material.ButtonColors?,
            rippleTheme: androidx.compose.material.ripple.RippleTheme?,
            buttonState: ik.a_2?,
            elevation: androidx.compose.material.ButtonElevation?,
            onClick: kotlin.jvm.functions.Function0<Any?>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(1506334579)
            val currentModifier: androidx.compose.ui.Modifier? = if ((defaults and 4) != 0) androidx.compose.ui.Modifier.Companion else modifier
            var isEnabled = enabled
            if ((defaults and 8) != 0) {
                // An omitted enabled becomes true, so a button is clickable unless the caller says
                // otherwise.
                isEnabled = true
            }
            val currentStyle = if ((defaults and 0x10) != 0) ik.f_2.k(0.0f, null, composerImpl, 31) else buttonStyle
            val currentColors = if ((defaults and 0x20) != 0) ak.h_2.p0(0L, composerImpl, 0, 15) else colors
            val currentRippleTheme = if ((defaults and 0x40) != 0) composerImpl.consume(androidx.compose.material.ripple.LocalRippleTheme) as androidx.compose.material.ripple.RippleTheme else rippleTheme
            val currentState: ik.a_2?
            if ((defaults and 0x80) != 0) {
                // The default state is created once, while the slot holds androidx.compose.runtime.Composer.Empty. Later
                // recompositions reuse that instance.
                var rememberedState = q6.a_2.n(composerImpl, -1760525085, -492369756)
                if (rememberedState === androidx.compose.runtime.Composer.Empty) {
                    rememberedState = ik.a_2(null, null)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                composerImpl.endReplaceableGroup()
                currentState = rememberedState as ik.a_2
                composerImpl.endReplaceableGroup()
            } else {
                currentState = buttonState
            }
            val currentElevation = if ((defaults and 0x100) != 0) {
                val value = 8f
                // The default elevation uses 8 for all three values.
                androidx.compose.material.ButtonDefaults.elevation(value, value, value, composerImpl, 24)
            } else {
                elevation
            }
            // Providing the ripple theme around the content means the button's ripple follows
            // currentRippleTheme rather than whatever theme the caller's scope supplies.
            androidx.compose.runtime.CompositionLocalProvider(
                arrayOf<androidx.compose.runtime.ProvidedValue<*>>(androidx.compose.material.ripple.LocalRippleTheme.provides(currentRippleTheme)),
                androidx.compose.runtime.internal.composableLambda(
                    composerImpl, -2052854733, true,
                    ed.b_2(currentModifier, currentStyle, isEnabled, currentState, onClick, currentElevation, currentColors, icon, contentDescription)
                ),
                composerImpl, 56
            )
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(o0.t1_2(
                    icon, contentDescription, currentModifier, isEnabled, currentStyle, currentColors, currentRippleTheme,
                    currentState, currentElevation, onClick, changed, defaults
                ))
            }
        }

        /**
         * Either bound may be null, and a null bound does not limit that side. Example:
         * coerceInInteger(5, null, 3) gives 3, and coerceInInteger(5, 7, null) gives 7.
         */
        @JvmStatic
        fun coerceInInteger(x: Int, minimumValue: Int?, maximumValue: Int?): Int {
            if (minimumValue !== null && maximumValue !== null) {
                // Only when both bounds are present is their order checked, throwing
                // IllegalArgumentException when minimum exceeds maximum.
                require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
                if (x < minimumValue) return minimumValue
                if (x > maximumValue) return maximumValue
            } else {
                if (minimumValue !== null && x < minimumValue) return minimumValue
                if (maximumValue !== null && x > maximumValue) return maximumValue
            }
            return x
        }

        @JvmStatic
        @Synchronized
        fun getFeatureRequests(): ArrayList<fu.b_2> {
            val db = gx.a_2.a().c()
            val models = ArrayList<fu.b_2>()
            var cursor: Cursor? = null
            try {
                cursor = db.K("feature_requests_table", null, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val model = fu.b_2(wz.c_2.i(), wz.c_2.h(), ay.c_2.b0())
                        // getColumnIndex gives -1 for a missing column, and any exception while
                        // reading a row ends the loop with the rows gathered so far.
                        model.a = cursor.getInt(cursor.getColumnIndex("_id")).toLong()
                        model.b = cursor.getString(cursor.getColumnIndex("title"))
                        model.c = cursor.getString(cursor.getColumnIndex("description"))
                        // Status and vote status are stored as strings and mapped back through
                        // e20.a_2.F and e20.a_2.G, the read-side counterparts of the conversions
                        // in saveFeatureRequest.
                        model.d = e20.a_2.F(cursor.getString(cursor.getColumnIndex("status")))
                        model.h = cursor.getInt(cursor.getColumnIndex("likes_count"))
                        model.i = cursor.getInt(cursor.getColumnIndex("comments_count"))
                        // liked is stored as an integer, and only the value 1 reads as true.
                        model.j = cursor.getInt(cursor.getColumnIndex("liked")) == 1
                        model.g = cursor.getLong(cursor.getColumnIndex("date"))
                        model.e = cursor.getString(cursor.getColumnIndex("color_code"))
                        model.f = cursor.getString(cursor.getColumnIndex("creator_name"))
                        model.n = e20.a_2.G(cursor.getString(cursor.getColumnIndex("ib_user_vote_status")))
                        models.add(model)
                    } while (cursor.moveToNext())
                }
                return models
            } catch (e: OutOfMemoryError) {
                xd.f_2.q(0, "Error while getting feature requests from DB: " + e.message, e)
                return models
            } catch (e: Exception) {
                xd.f_2.q(0, "Error while getting feature requests from DB: " + e.message, e)
                return models
            } finally {
                cursor?.close()
                synchronized(db) {}
            }
        }

        /**
         * For inputs 0 to 7 the result is the number of set bits. Example: 5 (binary 101) gives 2,
         * and 7 gives 3; every other input, including negatives, also gives 3.
         */
        @JvmStatic
        fun mapStatusToCategory(status: Int): Int = when (status) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }

        /**
         * Builds three report fields in a fixed order: steps to reproduce, actual results and
         * expected results, keyed "repro_steps", "actual_result" and "expected_result" and all
         * sharing isMandatory.
         */
        @JvmStatic
        fun buildReportSteps(context: Context, isMandatory: Boolean): ArrayList<lr.d_2> {
            val steps = ArrayList<lr.d_2>()

            // Steps to reproduce
            // A custom header wins, otherwise the localized default is used
            val stepsSettings = a0.t_2.u()
            var stepsToReproduceHeader: String? = stepsSettings?.f
            // A header of only whitespace counts as absent, just like null, so the resource
            // strings are used instead.
            if (stepsToReproduceHeader == null || stepsToReproduceHeader.trim().isEmpty()) {
                stepsToReproduceHeader = null
            }
            // Without a custom header, the title is loaded twice: once in the locale from
            // ay.c_2.Y(context) for display, and once in English for the second field. A custom
            // header fills both.
            val localizedStepsToReproduceHeader = stepsToReproduceHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_steps_to_reproduce, context, ay.c_2.Y(context), null
            )
            val defaultStepsToReproduceHeader = stepsToReproduceHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_steps_to_reproduce, context, Locale.ENGLISH, null
            )
            val stepsToReproduce = lr.d_2(
                localizedStepsToReproduceHeader, defaultStepsToReproduceHeader, isMandatory, "repro_steps"
            )
            // Field d takes the custom header when one exists and the edit-text description string
            // otherwise; the other two fields repeat this pattern.
            stepsToReproduce.d = stepsToReproduceHeader
                ?: context.getString(com.instabug.bug.R.string.ibg_extended_report_steps_to_reproduce_edit_text_description)
            steps.add(stepsToReproduce)

            // Actual results
            oq.b_2.N()
            val actualSettings = ur.b_2.a()
            var actualResultHeader: String? = actualSettings?.g
            if (actualResultHeader == null || actualResultHeader.trim().isEmpty()) {
                actualResultHeader = null
            }
            val localizedActualResultHeader = actualResultHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_actual_results, context, ay.c_2.Y(context), null
            )
            val defaultActualResultHeader = actualResultHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_actual_results, context, Locale.ENGLISH, null
            )
            val actualResult = lr.d_2(localizedActualResultHeader, defaultActualResultHeader, isMandatory, "actual_result")
            actualResult.d = actualResultHeader
                ?: context.getString(com.instabug.bug.R.string.ibg_extended_report_actual_results_edit_text_description)
            steps.add(actualResult)

            // Expected results
            oq.b_2.N()
            val expectedSettings = ur.b_2.a()
            var expectedResultHeader: String? = expectedSettings?.h_3
            if (expectedResultHeader == null || expectedResultHeader.trim().isEmpty()) {
                expectedResultHeader = null
            }
            val localizedExpectedResultHeader = expectedResultHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_expected_results, context, ay.c_2.Y(context), null
            )
            val defaultExpectedResultHeader = expectedResultHeader ?: ex.a_2.K(
                com.instabug.bug.R.string.instabug_str_expected_results, context, Locale.ENGLISH, null
            )
            val expectedResult = lr.d_2(
                localizedExpectedResultHeader, defaultExpectedResultHeader, isMandatory, "expected_result"
            )
            expectedResult.d = expectedResultHeader
                ?: context.getString(com.instabug.bug.R.string.ibg_extended_report_expected_results_edit_text_description)
            steps.add(expectedResult)

            return steps
        }

        /**
         * Builds a Retrofit converter factory that encodes and decodes bodies as strings through
         * format and tags request bodies with contentType.
         */
        @JvmStatic
        fun asConverterFactory(format: kotlinx.serialization.json.Json, contentType: okhttp3.MediaType): com.jakewharton.retrofit2.converter.kotlinx.serialization.Factory {
            return com.jakewharton.retrofit2.converter.kotlinx.serialization.Factory(contentType, com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer.FromString(format))
        }

        /**
         * Reports true as soon as the build tags contain test-keys, the Superuser.apk file exists,
         * or running which su prints any line. A failed file check is ignored, and a failed exec
         * returns false.
         */
        @JvmStatic
        val isDeviceRooted: Boolean
            get() {
                // check for test keys
                val tags = Build.TAGS
                if (tags != null && tags.contains("test-keys")) return true

                // check for Superuser.apk
                try {
                    if (File("/system/app/Superuser.apk").exists()) {
                        return true
                    }
                } catch (e: Exception) {
                }

                // check for su shell
                val result: MutableList<String> = ArrayList()
                // exec throws when the which binary cannot be started, and that case counts as not
                // rooted.
                val process: Process = try {
                    Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                } catch (e: Exception) {
                    return false
                }
                // Each output line is logged and kept. An Exception while reading ends the loop
                // quietly, while any other Throwable is rethrown after the process is destroyed
                // and the reader closed.
                val reader = BufferedReader(InputStreamReader(process.inputStream, Charset.forName("UTF-8")))
                try {
                    while (true) {
                        val line = reader.readLine() ?: break
                        ay.h_2.G0("IBG-Core", "SHELL --> Line received: $line")
                        result.add(line)
                    }
                    process.destroy()
                } catch (e: Exception) {
                    process.destroy()
                } catch (e: Throwable) {
                    process.destroy()
                    try {
                        reader.close()
                    } catch (closeError: IOException) {
                    }
                    throw e
                }
                try {
                    reader.close()
                } catch (e: IOException) {
                }
                ay.h_2.G0("IBG-Core", "SHELL --> Full response was: $result")
                // Any output from which counts as finding su, since it prints nothing when the
                // command is absent.
                return result.size != 0
            }

        // Shifts the 16-byte block left by one bit and folds the carried-out bit back in with 0x87.
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // require throws IllegalArgumentException for any array that is not exactly 16 bytes
            // long; the input is never modified.
            require(value.size == 16) { "value must be a block." }
            val doubled = ByteArray(16)
            for (i in 0 until 16) {
                // Each byte is shifted left and takes the top bit of the next byte as its low bit,
                // so the 16 bytes act as one 128-bit number shifted by one.
                doubled[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
                if (i < 15) {
                    doubled[i] = (value[i + 1].toInt() shr 7 and 0x01 or doubled[i].toInt()).toByte()
                }
            }
            // value[0].toInt() is sign-extended, so shr 7 gives -1 when its top bit is set and 0
            // otherwise. Masking with 0x87 then XORs either 0x87 or 0 into the last byte. Example:
            // a block of all zeros except value[0] = 0x80 becomes all zeros except a last byte of
            // 0x87.
            doubled[15] = (value[0].toInt() shr 7 and 0x87 xor doubled[15].toInt()).toByte()
            return doubled
        }

        /**
         * Sets the status label and its color on featureRequestStatus. A null view is ignored, and
         * a status with no mapped label leaves the view untouched.
         */
        @JvmStatic
        fun bindFeatureStatus(status: Int, statusColor: String?, featureRequestStatus: TextView?, context: Context) {
            if (featureRequestStatus == null) return
            val statusMapping = ru.a_2.a
            // Status 0 has no entry in the one-based lookup below and is rejected by throwing
            // NullPointerException.
            if (status == 0) {
                throw NullPointerException()
            }
            val textColorRes: Int
            // The status is shifted to a zero-based index into ru.a_2.a, and the value found there
            // picks label and default color. The open status reuses the planned color.
            when (statusMapping[status - 1]) {
                1 -> {
                    featureRequestStatus.setText(com.instabug.featuresrequest.R.string.ib_feature_rq_status_completed)
                    textColorRes = com.instabug.featuresrequest.R.color.ib_fr_color_completed
                }
                2 -> {
                    featureRequestStatus.setText(com.instabug.featuresrequest.R.string.ib_feature_rq_status_inprogress)
                    textColorRes = com.instabug.featuresrequest.R.color.ib_fr_color_in_progress
                }
                3 -> {
                    featureRequestStatus.setText(com.instabug.featuresrequest.R.string.ib_feature_rq_status_planned)
                    textColorRes = com.instabug.featuresrequest.R.color.ib_fr_color_planned
                }
                4 -> {
                    featureRequestStatus.setText(com.instabug.featuresrequest.R.string.ib_feature_rq_status_open)
                    textColorRes = com.instabug.featuresrequest.R.color.ib_fr_color_planned
                }
                5 -> {
                    featureRequestStatus.setText(com.instabug.featuresrequest.R.string.ib_feature_rq_status_maybe_later)
                    textColorRes = com.instabug.featuresrequest.R.color.ib_fr_color_maybe_later
                }
                else -> return
            }
            applyStatusColor(statusColor, featureRequestStatus, context, textColorRes)
        }

        /**
         * Moves sourcePoint by distance along bearing in degrees on a sphere. Dividing by
         * u50.a_2.a[units] turns the distance into an angle, and distanceBetween multiplies by the
         * same value, so the two functions invert each other. An unknown units key makes !! throw.
         */
        @JvmStatic
        fun destinationPoint(sourcePoint: Point, distance: Double, bearing: Double, units: String): Point {
            val longitude1 = com.mapbox.turf.TurfConversion.degreesToRadians(sourcePoint.longitude())
            val latitude1 = com.mapbox.turf.TurfConversion.degreesToRadians(sourcePoint.latitude())
            val bearingRad = com.mapbox.turf.TurfConversion.degreesToRadians(bearing)
            val radians = distance / u50.a_2.a[units]!!
            // Example: from (0, 0) with bearing 90 and a distance that gives radians of π/2,
            // latitude2 is asin(0) = 0 and longitude2 is atan2(1, 0) = π/2, so the result is (90,
            // 0).
            val latitude2 = Math.asin(
                Math.cos(bearingRad) * (Math.sin(radians) * Math.cos(latitude1)) +
                    Math.cos(radians) * Math.sin(latitude1)
            )
            val longitude2 = Math.atan2(
                Math.cos(latitude1) * (Math.sin(radians) * Math.sin(bearingRad)),
                Math.cos(radians) - Math.sin(latitude2) * Math.sin(latitude1)
            ) + longitude1
            // % 2π only wraps angles beyond a full turn, so a longitude past 180 degrees, reached
            // by crossing the antimeridian eastward, is returned as is rather than brought into
            // -180..180.
            return Point.fromLngLat(
                longitude2 % (2 * Math.PI) * 180.0 / Math.PI,
                latitude2 % (2 * Math.PI) * 180.0 / Math.PI
            )
        }

        /**
         * Writes one request with the same column names getFeatureRequests reads, holding the
         * companion lock that the reader also holds. Exceptions and OutOfMemoryError are logged
         * and not rethrown, so a caller gets no sign of failure.
         */
        @JvmStatic
        @Synchronized
        fun saveFeatureRequest(requestModel: fu.b_2) {
            val db = gx.a_2.a().c()

            db.p()
            try {
                val values = ContentValues()
                values.put("_id", requestModel.a)
                values.put("title", requestModel.b)
                values.put("description", requestModel.c)
                values.put("status", e20.a_2.x(requestModel.d))
                values.put("likes_count", requestModel.h)
                values.put("comments_count", requestModel.i)
                // The Boolean is stored through ContentValues, and the read side treats the stored
                // value 1 as liked.
                values.put("liked", requestModel.j)
                values.put("date", requestModel.g)
                values.put("color_code", requestModel.e)
                values.put("creator_name", requestModel.f)
                values.put("ib_user_vote_status", e20.a_2.y(requestModel.n))

                // The row goes to db.E under feature_requests_table, the same table name
                // getFeatureRequests queries.
                db.E("feature_requests_table", values)

                db.P()
            } catch (e: OutOfMemoryError) {
                xd.f_2.q(0, "Error while inserting feature-request to DB: " + e.message, e)
            } catch (e: Exception) {
                xd.f_2.q(0, "Error while inserting feature-request to DB: " + e.message, e)
            } finally {
                // db.w() sits in finally, so it runs after success and after a logged failure
                // alike, while a failure before it skips db.P().
                db.w()
                synchronized(db) {}
            }
        }

        /**
         * Haversine great-circle distance, scaled by the same u50.a_2.a[units] value
         * destinationPoint divides by. Example: two points on the equator 1 degree apart give a
         * rad of about 0.017453, which is 1 degree in radians.
         */
        @JvmStatic
        fun distanceBetween(point1: Point, point2: Point, units: String): Double {
            val dLat = com.mapbox.turf.TurfConversion.degreesToRadians(point2.latitude() - point1.latitude())
            val dLon = com.mapbox.turf.TurfConversion.degreesToRadians(point2.longitude() - point1.longitude())
            val lat1 = com.mapbox.turf.TurfConversion.degreesToRadians(point1.latitude())
            val lat2 = com.mapbox.turf.TurfConversion.degreesToRadians(point2.latitude())
            val a = Math.cos(lat2) * (Math.cos(lat1) * Math.pow(Math.sin(dLon / 2.0), 2.0)) +
                Math.pow(Math.sin(dLat / 2.0), 2.0)
            // atan2 of the two roots stays accurate for both tiny and near-antipodal separations,
            // where asin of the root alone would lose precision.
            val rad = Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0
            return u50.a_2.a[units]!! * rad
        }

        /**
         * Tests only ancestors, starting at the direct parent, so node itself never matches. It
         * returns the nearest ancestor for which condition yields true, or null at the root.
         */
        @JvmStatic
        fun findAncestorNode(
            node: androidx.compose.ui.node.LayoutNode,
            condition: kotlin.jvm.functions.Function1<Any?, Any?>,
        ): androidx.compose.ui.node.LayoutNode? {
            var currentParent = node.parent
            while (currentParent != null) {
                // condition must return a Boolean, because any other result fails the cast with
                // ClassCastException.
                if (condition.invoke(currentParent) as Boolean) return currentParent
                currentParent = currentParent.parent
            }
            return null
        }

        /**
         * Decides whether the feature named key is enabled for this install. A random threshold in
         * [0, 1), rounded to two places, is stored once under key + "_percentage", and the feature
         * is on while that threshold is below samplingRate.
         */
        @JvmStatic
        fun updateSamplingPercentage(key: String, samplingRate: Double) {
            if (pz.a_2.r() == null) return
            pz.a_2.r()

            var percentage = sj.b_2()
            if (pz.e_2.y() != null) {
                val settings = pz.e_2.y()
                percentage = sj.b_2()
                // Missing preferences yield "", and JSONObject("") throws JSONException, so both
                // values drop to 0.0 and a fresh threshold is drawn below.
                val preferences = settings.b as SharedPreferences?
                val featureEnablingResult: String? = if (preferences != null) {
                    preferences.getString(key + "_percentage", "")
                } else {
                    ""
                }
                if (featureEnablingResult != null) {
                    try {
                        val json = JSONObject(featureEnablingResult)
                        percentage.a = json.optDouble("be_value", 0.0)
                        percentage.b = json.optDouble("sdk_value", 0.0)
                    } catch (e: JSONException) {
                        percentage.a = 0.0
                        percentage.b = 0.0
                    }
                }
            }

            // A stored 0.0 in either value counts as nothing saved. A threshold that rounds to
            // 0.00 is therefore drawn again on the next call.
            if (percentage.a == 0.0 || percentage.b == 0.0) {
                // No previously saved value, so a new threshold is drawn
                percentage.b = BigDecimal.valueOf(Random().nextDouble() * 1.0).setScale(2, RoundingMode.HALF_UP).toDouble()
            }
            percentage.a = samplingRate

            // Example: a stored threshold of 0.37 is enabled at samplingRate 0.5 and disabled at
            // 0.3; with rate 1.0 every threshold is enabled, and with rate 0.0 none is.
            val isFeatureEnabled = percentage.b < samplingRate

            if (pz.a_2.r() != null) {
                if (a0.t_2.t() != null) {
                    val settings = pz.e_2.y()
                    val editor = settings.c as SharedPreferences.Editor
                    val preferenceKey = key + "_percentage"
                    // If building the JSON fails, result stays "" and that empty string is saved,
                    // which the next read turns into a fresh draw.
                    var result = ""
                    val json = JSONObject()
                    try {
                        json.put("be_value", percentage.a)
                        json.put("sdk_value", percentage.b)
                        result = json.toString()
                    } catch (e: JSONException) {
                    }
                    editor.putString(preferenceKey, result)
                    (settings.c as SharedPreferences.Editor).apply()
                }
                pz.a_2.r()
                pz.a_2.E(key, isFeatureEnabled)
            }
        }

        /**
         * Returns the bytes a bitmap occupies; a recycled bitmap fails the check with
         * IllegalStateException and a message giving its size and config.
         */
        @JvmStatic
        fun getDiskCacheSize(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) { "Cannot obtain size for recycled bitmap: $bitmap [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                val config = bitmap.config
                // The fallback estimates bytes per pixel from the config. Example: 100 by 50 in
                // RGB_565 gives 100 * 50 * 2 = 10000, and an unknown or null config counts as 4
                // bytes.
                val bytesPerPixel = if (config == Bitmap.Config.ALPHA_8) {
                    1
                } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                    2
                } else if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
                    8
                } else {
                    4
                }
                bitmap.width * bitmap.height * bytesPerPixel
            }
        }

        @JvmStatic
        fun applyStatusColor(
            statusColor: String?,
            featureRequestStatus: TextView,
            context: Context,
            textColorRes: Int,
        ) {
            // A custom color string wins over the resource color; Color.parseColor throws
            // IllegalArgumentException for text it cannot parse, and that propagates to the
            // caller.
            if (statusColor != null) {
                ak.h_2.g(featureRequestStatus, Color.parseColor(statusColor))
            } else {
                ak.h_2.g(featureRequestStatus, androidx.core.content.ContextCompat.getColor(context, textColorRes))
            }
        }

        /**
         * Walks the modifier chain just as createSemanticsNode does, but returns the first
         * semantics node whose s0() is true, or null, and never throws when nothing is found.
         */
        @JvmStatic
        fun findPointerInputNode(node: androidx.compose.ui.node.LayoutNode): androidx.compose.ui.node.SemanticsModifierNode? {
            val first: androidx.compose.ui.Modifier.Node = node.nodes.head
            var found: androidx.compose.ui.Modifier.Node? = null
            if ((first.aggregateChildKindSet and 8) != 0) {
                var head: androidx.compose.ui.Modifier.Node? = first
                outer@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var current: androidx.compose.ui.Modifier.Node? = head
                        var stack: androidx.compose.runtime.collection.MutableVector? = null
                        while (current != null) {
                            // An androidx.compose.ui.node.SemanticsModifierNode whose s0() is false is passed over without visiting its
                            // children. The result is null when nothing matches.
                            if (current is androidx.compose.ui.node.SemanticsModifierNode) {
                                if (current.s0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.kindSet and 8) != 0 && current is androidx.compose.ui.node.DelegatingNode) {
                                var child: androidx.compose.ui.Modifier.Node? = current.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = androidx.compose.runtime.collection.MutableVector()
                                                stack.content = arrayOfNulls<androidx.compose.ui.Modifier.Node>(16)
                                                stack.size = 0
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = x1.h_2.f(stack)
                        }
                    }
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            return found as androidx.compose.ui.node.SemanticsModifierNode?
        }

        /**
         * Like AppIconButton, but only modifier, buttonState and elevation have defaults, marked
         * by bits 0x80, 0x100 and 0x200. A null rippleTheme, variant or colors is passed on as is,
         * and the icon content is built separately into content.
         */
        @JvmStatic
        fun AppIconButtonWithVariant(
            icon: androidx.compose.ui.graphics.painter.Painter,
            contentDescription: String?,
            enabled: Boolean,
            colors: androidx.compose.material.ButtonColors?,
            variant: ik.c_2?,
            rippleTheme: androidx.compose.material.ripple.RippleTheme?,
            onClick: kotlin.jvm.functions.Function0<Any?>,
            modifier: androidx.compose.ui.Modifier?,
            buttonState: ik.a_2?,
            elevation: androidx.compose.material.ButtonElevation?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(1340077676)
            val currentModifier: androidx.compose.ui.Modifier? = if ((defaults and 0x80) != 0) androidx.compose.ui.Modifier.Companion else modifier
            val currentState: ik.a_2?
            var dirty: Int
            if ((defaults and 0x100) != 0) {
                var rememberedState = q6.a_2.n(composerImpl, -1760525085, -492369756)
                if (rememberedState === androidx.compose.runtime.Composer.Empty) {
                    rememberedState = ik.a_2(null, null)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                composerImpl.endReplaceableGroup()
                currentState = rememberedState as ik.a_2
                composerImpl.endReplaceableGroup()
                // buttonState is parameter nine, whose slot is bits 25-27; clearing them with
                // 0xf1ffffff stops the content from reading a caller's change bits for a value
                // that was defaulted.
                dirty = changed and 0xf1ffffff.toInt()
            } else {
                currentState = buttonState
                dirty = changed
            }
            val currentElevation: androidx.compose.material.ButtonElevation?
            if ((defaults and 0x200) != 0) {
                val value = 0f
                // The default elevation is 0 for all three values, unlike AppIconButton, which
                // uses 8.
                currentElevation = androidx.compose.material.ButtonDefaults.elevation(value, value, value, composerImpl, 24)
                // elevation is parameter ten, with slot bits 28-30, which 0x8fffffff clears for
                // the same reason.
                dirty = 0x8fffffff.toInt() and dirty
            } else {
                currentElevation = elevation
            }
            val content = ik.g_2(icon, contentDescription, variant, colors, enabled, dirty, 1)
            androidx.compose.runtime.CompositionLocalProvider(
                arrayOf<androidx.compose.runtime.ProvidedValue<*>>(androidx.compose.material.ripple.LocalRippleTheme.provides(rippleTheme)),
                androidx.compose.runtime.internal.composableLambda(
                    composerImpl, 306317740, true,
                    ik.j_2(currentModifier, variant, enabled, currentState, onClick, currentElevation, colors, dirty, content)
                ),
                composerImpl, 56
            )
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(o0.t1_2(
                    icon, contentDescription, enabled, colors, variant, rippleTheme, onClick, currentModifier,
                    currentState, currentElevation, changed, defaults
                ))
            }
        }

        /**
         * Entries are five ints wide starting at index * 5, and their second int keeps flag bits
         * above a 26-bit value (see getNodeFieldMask). This tests bit 26 of that int. Example:
         * index 2 reads ints[11].
         */
        @JvmStatic
        fun hasLayerBit26(nodeIndex: Int, ints: IntArray): Boolean {
            val layer = ints[nodeIndex * 5 + 1] and 0b0100_0000_0000_0000_0000_0000_0000
            return layer != 0
        }

        @JvmStatic
        fun isHardwareConfig(bitmapConfig: Bitmap.Config?): Boolean {
            // The HARDWARE config exists only from API 26, so older devices always report false.
            return Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun getNodeField4(index: Int, ints: IntArray): Int {
            // Reads the fifth int of the entry. Example: index 3 reads ints[19].
            val result = ints[index * 5 + 4]
            return result
        }

        // Checks up to the first 16 code points of the buffer for control characters.
        @JvmStatic
        fun isProbablyText(source: okio.Buffer): Boolean {
            // An empty buffer is treated as text. "Hello\n" passes because newline is whitespace,
            // while a NUL byte fails. The source is copied, so its contents and read position are
            // left as they were.
            try {
                val prefix = okio.Buffer()
                source.copyTo(prefix, 0L, minLong(source.size, 64L))
                var i = 0
                while (i < 16 && !prefix.exhausted()) {
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun getNodeField3(index: Int, ints: IntArray): Int {
            // Reads the fourth int of the entry, at index * 5 + 3.
            val result = ints[index * 5 + 3]
            return result
        }

        @JvmStatic
        fun lerpFloat(a: Float, b: Float, t: Float): Float {
            // Example: a = 10, b = 20, t = 0.25 gives 12.5. t outside 0..1 extrapolates beyond a
            // or b instead of clamping.
            return t * b + (1 - t) * a
        }

        @JvmStatic
        fun hasLayerBit28(nodeIndex: Int, ints: IntArray): Boolean {
            // Tests bit 28 of the entry's second int, inside the six flag bits that
            // setNodeFieldMask keeps.
            val layer = ints[nodeIndex * 5 + 1] and 0b0001_0000_0000_0000_0000_0000_0000_0000
            return layer != 0
        }

        @JvmStatic
        fun lerpInt(t: Float, start: Int, stop: Int): Int {
            // The difference is scaled in Double before roundToInt turns it into an Int offset from
            // start.
            return start + ((stop - start) * t.toDouble()).roundToInt()
        }

        @JvmStatic
        fun hasLayerBit29(nodeIndex: Int, ints: IntArray): Boolean {
            // Tests bit 29 of the entry's second int.
            val layer = ints[nodeIndex * 5 + 1] and 0b0010_0000_0000_0000_0000_0000_0000_0000
            return layer != 0
        }

        @JvmStatic
        fun isXmlContentEvent(event: Int): Boolean {
            // False only for END_TAG and END_DOCUMENT, so the GPX loops keep going through text
            // and start tags and stop at the closing tag of the element they began on, or at the
            // end of input.
            if (event == XmlPullParser.END_DOCUMENT) {
                return false
            }
            if (event == XmlPullParser.END_TAG) {
                return false
            }
            return true
        }

        @JvmStatic
        fun hasLayerBit30(nodeIndex: Int, ints: IntArray): Boolean {
            // Tests bit 30 of the entry's second int.
            val layer = ints[nodeIndex * 5 + 1] and 0b0100_0000_0000_0000_0000_0000_0000_0000
            return layer != 0
        }

        @JvmStatic
        fun setOfValues(vararg elements: Any?): Set<Any?> {
            // The LinkedHashSet keeps first-occurrence order and drops later duplicates. Example:
            // (b, a, b) gives [b, a]. The capacity is sized so the set does not grow while
            // filling.
            val set = LinkedHashSet<Any?>(kotlin.collections.mapCapacity(elements.size))
            for (element in elements) {
                set.add(element)
            }
            return set
        }

        @JvmStatic
        fun findInsertIndex(
            anchors: ArrayList<androidx.compose.runtime.Anchor>,
            location: Int,
            size: Int,
        ): Int {
            // A negative search result encodes the insertion point, which is recovered here.
            // Example: a result of -3 becomes insert -2 and then index 2.
            var i = binarySearchRange(anchors, location, size)
            if (i < 0) {
                val insert = i + 1
                i = -insert
            }
            return i
        }

        /**
         * Lists the constructor arguments for each of the two known entry-point types, as type and
         * value pairs in a fixed order: four for b40.c_2 and three for b40.d_2. Any other type
         * throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toModuleArguments(entryPoint: m70.h_2): Array<ModuleProviderArgument> {
            val arguments: Array<ModuleProviderArgument>
            if (entryPoint is b40.c_2) {
                arguments = arrayOf(
                    ModuleProviderArgument(String::class.java, entryPoint.q),
                    ModuleProviderArgument(RouterInterface::class.java, entryPoint.r),
                    ModuleProviderArgument(t50.g_2::class.java, entryPoint.s),
                    ModuleProviderArgument(o20.k_2::class.java, entryPoint.t),
                )
            } else {
                if (entryPoint !is b40.d_2) {
                    throw kotlin.NoWhenBranchMatchedException()
                }
                arguments = arrayOf(
                    ModuleProviderArgument(r20.h_2::class.java, entryPoint.q),
                    ModuleProviderArgument(n20.b_2::class.java, entryPoint.r),
                    ModuleProviderArgument(f20.a_2::class.java, u30.a_2(entryPoint.s)),
                )
            }
            return arguments
        }

        @JvmStatic
        fun getNodeFieldMask(index: Int, ints: IntArray): Int {
            // Reads only the low 26 bits of the entry's second int, leaving out the six flag bits.
            // Example: a slot holding bit 28 plus 5 reads as 5.
            val result = ints[index * 5 + 1] and 0x3_FFFFFF
            return result
        }

        @JvmStatic
        fun getNodeField2(index: Int, ints: IntArray): Int {
            // Reads the third int of the entry, at index * 5 + 2.
            val result = ints[index * 5 + 2]
            return result
        }

        /**
         * Looks first for the view model scoped to the back stack entry of the route pattern, so
         * screens under that route share one instance. If navController.f or creation throws,
         * runCatching yields null and the view model comes from LocalViewModelStoreOwner, which
         * throws IllegalStateException when none is provided.
         */
        @JvmStatic
        fun rememberLorreRenViewModel(navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer): LorreRenSharedViewModel {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startReplaceableGroup(1177117608)
            composerImpl.startReplaceableGroup(-270540005)
            val sharedViewModel = runCatching {
                val entry = navController.f("/route/{routeId}?from={from}")
                composerImpl.startReplaceableGroup(1890788296)
                val factory = androidx.hilt.navigation.compose.createHiltViewModelFactory(entry, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                    LorreRenSharedViewModel::class.java, entry, null, factory, entry.defaultViewModelCreationExtras, composerImpl
                )
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                viewModel
            }.getOrNull() as androidx.lifecycle.ViewModel?
            composerImpl.endReplaceableGroup()
            var model = sharedViewModel as LorreRenSharedViewModel?
            if (model == null) {
                composerImpl.startReplaceableGroup(1890788296)
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = androidx.hilt.navigation.compose.createHiltViewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(LorreRenSharedViewModel::class.java, owner, null, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                model = viewModel as LorreRenSharedViewModel
            }
            composerImpl.endReplaceableGroup()
            return model
        }

        /**
         * Reads a gpx element from its start tag to its end tag, and the returned object carries
         * the parsed tracks in field a. Routes, waypoints and metadata are parsed along the way,
         * so malformed values in them still fail the whole parse.
         */
        @JvmStatic
        fun parseGpx(parser: XmlPullParser): g70.a_2 {
            val waypoints = ArrayList<g70.h_2>()
            val tracks = ArrayList<g70.e_2>()
            val routes = ArrayList<g70.a_2>()
            // The parser must sit on a gpx START_TAG, or require throws XmlPullParserException.
            parser.require(XmlPullParser.START_TAG, null, "gpx")
            parser.getAttributeValue(null, "version")
            parser.getAttributeValue(null, "creator")

            // Each handler leaves the parser on the END_TAG of the element it consumed, so the
            // next call to next() moves past it. The loop ends on gpx's own END_TAG, which the
            // require after it checks.
            while (isXmlContentEvent(parser.next())) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "metadata" -> {
                        parser.require(XmlPullParser.START_TAG, null, "metadata")
                        while (isXmlContentEvent(parser.next())) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (parser.name) {
                                "name" -> readTextElement(parser, "name")
                                "desc" -> readTextElement(parser, "desc")
                                "author" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "author")
                                    while (isXmlContentEvent(parser.next())) {
                                        if (parser.eventType != XmlPullParser.START_TAG) {
                                            continue
                                        }
                                        when (parser.name) {
                                            "link" -> parseLink(parser)
                                            "name" -> readTextElement(parser, "name")
                                            "email" -> {
                                                parser.require(XmlPullParser.START_TAG, null, "email")
                                                parser.getAttributeValue(null, "id")
                                                parser.getAttributeValue(null, "domain")
                                                // The email element is expected to be empty: a
                                                // single next() must land on its END_TAG, so any
                                                // content inside makes the require throw.
                                                parser.next()
                                                parser.require(XmlPullParser.END_TAG, null, "email")
                                            }
                                            else -> skipElement(parser)
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "author")
                                }
                                "copyright" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "copyright")
                                    val copyrightBuilder = su.e0_2(18, null)
                                    copyrightBuilder.b = parser.getAttributeValue(null, "author")
                                    while (isXmlContentEvent(parser.next())) {
                                        if (parser.eventType != XmlPullParser.START_TAG) {
                                            continue
                                        }
                                        when (parser.name) {
                                            "year" -> {
                                                parser.require(XmlPullParser.START_TAG, null, "year")
                                                // Everything from the first '+', or failing that the
                                                // first '-', is cut off, and Integer.valueOf must
                                                // parse what remains or throw NumberFormatException.
                                                // A year that starts with '-' leaves an empty string
                                                // and so throws.
                                                var year = readText(parser)
                                                var index = year.indexOf('+')
                                                if (index == -1) {
                                                    index = year.indexOf('-')
                                                }
                                                if (index != -1) {
                                                    year = year.substring(0, index)
                                                }
                                                val value = Integer.valueOf(year)
                                                parser.require(XmlPullParser.END_TAG, null, "year")
                                                copyrightBuilder.c = value
                                            }
                                            "license" -> copyrightBuilder.d = readTextElement(parser, "license")
                                            else -> skipElement(parser)
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "copyright")
                                    val copyright = ty.c_2()
                                    copyright.a = copyrightBuilder.b as String?
                                    copyright.b = copyrightBuilder.c as Int?
                                    copyright.c = copyrightBuilder.d as String?
                                }
                                "link" -> parseLink(parser)
                                "time" -> parseTime(parser)
                                "keywords" -> readTextElement(parser, "keywords")
                                "bounds" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "bounds")
                                    val bounds = y5.i_2()
                                    // All four bounds attributes are required, and a missing or
                                    // non-numeric one fails the parse with an exception.
                                    bounds.a = parser.getAttributeValue(null, "minlat").toDouble()
                                    bounds.b = parser.getAttributeValue(null, "minlon").toDouble()
                                    bounds.c = parser.getAttributeValue(null, "maxlat").toDouble()
                                    bounds.d = parser.getAttributeValue(null, "maxlon").toDouble()
                                    // nextTag must reach the bounds END_TAG directly, so bounds
                                    // may not contain child elements.
                                    parser.nextTag()
                                    parser.require(XmlPullParser.END_TAG, null, "bounds")
                                }
                                else -> skipElement(parser)
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "metadata")
                    }

                    "rte" -> {
                        val routePoints = ArrayList<g70.d_2>()
                        parser.require(XmlPullParser.START_TAG, null, "rte")
                        while (isXmlContentEvent(parser.next())) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (parser.name) {
                                "number" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "number")
                                    // The number must parse as an integer, or
                                    // NumberFormatException ends the parse.
                                    Integer.valueOf(readText(parser))
                                    parser.require(XmlPullParser.END_TAG, null, "number")
                                }
                                "cmt" -> readTextElement(parser, "cmt")
                                "src" -> readTextElement(parser, "src")
                                "desc" -> readTextElement(parser, "desc")
                                "link" -> parseLink(parser)
                                "name" -> readTextElement(parser, "name")
                                "type" -> readTextElement(parser, "type")
                                "rtept" -> routePoints.add(parseWaypoint(g70.c_2(0), parser, "rtept") as g70.d_2)
                                else -> skipElement(parser)
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "rte")
                        val route = g70.a_2(0, 0)
                        // The points are copied into an unmodifiable list, so neither later
                        // changes to routePoints nor a caller can alter the route.
                        route.a = Collections.unmodifiableList(ArrayList(routePoints))
                        routes.add(route)
                    }

                    "trk" -> {
                        val trackBuilder = g70.a_2(0, 0)
                        val segments = ArrayList<g70.g_2>()
                        parser.require(XmlPullParser.START_TAG, null, "trk")
                        while (isXmlContentEvent(parser.next())) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (parser.name) {
                                "number" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "number")
                                    Integer.valueOf(readText(parser))
                                    parser.require(XmlPullParser.END_TAG, null, "number")
                                }
                                "trkseg" -> {
                                    val trackPoints = ArrayList<g70.f_2>()
                                    parser.require(XmlPullParser.START_TAG, null, "trkseg")
                                    // Inside a segment only trkpt children become points; every
                                    // other child is skipped whole.
                                    while (isXmlContentEvent(parser.next())) {
                                        if (parser.eventType != XmlPullParser.START_TAG) {
                                            continue
                                        }
                                        if ("trkpt" == parser.name) {
                                            trackPoints.add(parseWaypoint(g70.c_2(1), parser, "trkpt") as g70.f_2)
                                            continue
                                        }
                                        skipElement(parser)
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "trkseg")
                                    val segmentBuilder = a7.b_2(1)
                                    segmentBuilder.b = trackPoints
                                    segments.add(g70.g_2(segmentBuilder))
                                }
                                "cmt" -> readTextElement(parser, "cmt")
                                "src" -> readTextElement(parser, "src")
                                "desc" -> readTextElement(parser, "desc")
                                "link" -> parseLink(parser)
                                "name" -> readTextElement(parser, "name")
                                "type" -> readTextElement(parser, "type")
                                else -> skipElement(parser)
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "trk")
                        trackBuilder.a = segments
                        tracks.add(g70.e_2(trackBuilder))
                    }

                    "wpt" -> waypoints.add(parseWaypoint(g70.c_2(2), parser, "wpt") as g70.h_2)
                    else -> skipElement(parser)
                }
            }
            parser.require(XmlPullParser.END_TAG, null, "gpx")
            val gpx = g70.a_2(0, 0)
            Collections.unmodifiableList(ArrayList(waypoints))
            Collections.unmodifiableList(ArrayList(routes))
            // Tracks are copied into an unmodifiable list in document order, so the returned
            // object cannot be changed through it.
            gpx.a = Collections.unmodifiableList(ArrayList(tracks))
            return gpx
        }

        /**
         * Adds the entry's fifth int to the set-bit count of the top four bits of its second int.
         * Example: top bits 0110 give 6, which counts 2, and a fifth int of 10 makes 12. A set bit
         * 31 makes the shift negative, which counts as 3.
         */
        @JvmStatic
        fun getNodeFieldSum(index: Int, ints: IntArray): Int {
            val parentNodesSum = ints[index * 5 + 4]
            val modifierSum = mapStatusToCategory(ints[index * 5 + 1] shr 28)
            return modifierSum + parentNodesSum
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseLink(parser: XmlPullParser): y5.v_2 {
            // href may be absent, in which case getAttributeValue yields null and builder.b stays
            // null; text and type are optional children.
            parser.require(XmlPullParser.START_TAG, null, "link")
            val builder = jz.a_2(18, 0)
            builder.b = parser.getAttributeValue(null, "href")
            while (isXmlContentEvent(parser.next())) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "text" -> {
                        builder.c = readTextElement(parser, "text")
                    }

                    "type" -> {
                        builder.d = readTextElement(parser, "type")
                    }

                    else -> skipElement(parser)
                }
            }
            parser.require(XmlPullParser.END_TAG, null, "link")
            return y5.v_2(builder, null as Any?)
        }

        @JvmStatic
        fun setNodeField3(index: Int, value: Int, ints: IntArray) {
            // The condition value >= 0 is passed to s0.c0_2.m before the fourth int of the entry
            // is written.
            s0.c0_2.m(value >= 0)
            ints[index * 5 + 3] = value
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseWaypoint(
            builder: g70.c_2,
            parser: XmlPullParser,
            tag: String,
        ): g70.b_2 {
            // lat and lon are required: a missing attribute or non-numeric text fails the parse
            // with an exception before any child is read.
            parser.require(XmlPullParser.START_TAG, null, tag)
            builder.a = parser.getAttributeValue(null, "lat").toDouble()
            builder.b = parser.getAttributeValue(null, "lon").toDouble()
            while (isXmlContentEvent(parser.next())) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "extensions" -> {
                        val extensions = ps.b_2()
                        parser.require(XmlPullParser.START_TAG, null, "extensions")
                        while (isXmlContentEvent(parser.next())) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            // Only speed is read inside extensions, and every other child is
                            // skipped whole; if several speed elements appear, the last one wins.
                            if (parser.name != "speed") {
                                skipElement(parser)
                                continue
                            }
                            parser.require(XmlPullParser.START_TAG, null, "speed")
                            var speed = 0.0
                            // A speed that is not a number leaves 0.0 instead of failing the
                            // parse.
                            try {
                                speed = readText(parser).toDouble()
                            } catch (e: NumberFormatException) {
                            }
                            parser.require(XmlPullParser.END_TAG, null, "speed")
                            extensions.a = speed
                        }
                        parser.require(XmlPullParser.END_TAG, null, "extensions")
                        wx.h_2().a = extensions.a as Double?
                    }

                    "cmt" -> readTextElement(parser, "cmt")
                    "ele" -> {
                        parser.require(XmlPullParser.START_TAG, null, "ele")
                        // Unlike speed, a non-numeric elevation is not caught, so
                        // NumberFormatException ends the parse.
                        readText(parser).toDouble()
                        parser.require(XmlPullParser.END_TAG, null, "ele")
                    }

                    "sym" -> {
                        parser.require(XmlPullParser.START_TAG, null, "sym")
                        readText(parser)
                        parser.require(XmlPullParser.END_TAG, null, "sym")
                    }

                    "desc" -> readTextElement(parser, "desc")
                    "name" -> readTextElement(parser, "name")
                    "time" -> parseTime(parser)
                    "type" -> readTextElement(parser, "type")
                    else -> skipElement(parser)
                }
            }
            parser.require(XmlPullParser.END_TAG, null, tag)
            return builder.a()
        }

        @JvmStatic
        fun setNodeFieldMask(index: Int, value: Int, ints: IntArray) {
            s0.c0_2.m(value >= 0 && value < 0x3_FFFFFF)
            val slot = index * 5 + 1
            ints[slot] = value or (ints[slot] and 0xFC_000000.toInt())
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readTextElement(parser: XmlPullParser, tag: String): String {
            // Mixed or nested content fails: a child element leaves the parser on a START_TAG, so
            // the END_TAG require throws.
            parser.require(XmlPullParser.START_TAG, null, tag)
            val content = readText(parser)
            parser.require(XmlPullParser.END_TAG, null, tag)
            return content
        }

        @JvmStatic
        fun horizontalSlideModifier(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
            val animationSpec = ix.a_2.N0(0.0f, 7, null)
            return y5.f_2.a(modifier, androidx.compose.ui.platform.NoInspectorInfo, v.r0_2(2, null, animationSpec))
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readText(parser: XmlPullParser): String {
            var res = ""
            // An empty element yields "" and leaves the parser on its END_TAG, so callers can
            // still require that tag. For text, nextTag moves to the closing tag and throws if the
            // text is followed by something other than a tag.
            if (parser.next() == XmlPullParser.TEXT) {
                res = parser.text
                parser.nextTag()
            }
            return res
        }

        /**
         * Tints the end icon for the combined drawable state of the layout and the icon. A
         * stateful list is reduced to the single color for that state, while a non-stateful list
         * and the tint mode are applied directly.
         */
        @JvmStatic
        fun applyEndIconTint(
            textInputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            endIconTintList: ColorStateList?,
            endIconTintMode: PorterDuff.Mode?,
        ) {
            var endIconDrawable = endIconView.drawable
            if (endIconDrawable != null) {
                // mutate keeps the tint from reaching other users of the same drawable.
                endIconDrawable = endIconDrawable.mutate()
                if (endIconTintList != null && endIconTintList.isStateful) {
                    val textInputDrawableState = textInputLayout.drawableState
                    val endIconDrawableState = endIconView.drawableState
                    val length = textInputDrawableState.size
                    // The combined state puts the layout's states first and the icon's after them;
                    // for example, 2 and 3 entries give 5. The color is fixed for this combined
                    // state, so later state changes need another call.
                    val drawableState = Arrays.copyOf(
                        textInputDrawableState,
                        textInputDrawableState.size + endIconDrawableState.size
                    )
                    System.arraycopy(endIconDrawableState, 0, drawableState, length, endIconDrawableState.size)
                    androidx.core.graphics.drawable.DrawableCompat.setTintList(
                        endIconDrawable,
                        ColorStateList.valueOf(
                            endIconTintList.getColorForState(drawableState, endIconTintList.defaultColor)
                        )
                    )
                } else {
                    androidx.core.graphics.drawable.DrawableCompat.setTintList(endIconDrawable, endIconTintList)
                }
                if (endIconTintMode != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setTintMode(endIconDrawable, endIconTintMode)
                }
            }
            // mutate may return a new instance, so the view is updated only when the drawable
            // object actually changed.
            if (endIconView.drawable !== endIconDrawable) {
                endIconView.setImageDrawable(endIconDrawable)
            }
        }

        /**
         * The time text must be consumed in full. Example: for a text of length 20, a parser
         * result of 20 succeeds, 10 fails at position 10, and -6 becomes ~(-6) = 5. Failures throw
         * IllegalArgumentException built from the position and text.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseTime(parser: XmlPullParser): DateTime {
            parser.require(XmlPullParser.START_TAG, null, "time")
            val formatter = aa0.u_2.e0
            val text = readText(parser)
            val dateTimeParser = formatter.b ?: throw UnsupportedOperationException("Parsing not supported")
            var chronology = formatter.b(null)
            val bucket = aa0.r_2(chronology, formatter.c, formatter.g, formatter.h)
            var position = dateTimeParser.d(bucket, text, 0)
            if (position >= 0) {
                if (position >= text.length) {
                    val millis = bucket.b(text)
                    val parsedOffset = bucket.f
                    if (formatter.d && parsedOffset != null) {
                        val offset: Int = parsedOffset
                        // Offsets are milliseconds and must stay within one day each way, or
                        // IllegalArgumentException is thrown.
                        if (offset < -86399999 || offset > 86399999) {
                            throw IllegalArgumentException(j8.f_2.i("Millis out of range: ", offset))
                        }
                        val zoneId = DateTimeZone.s(offset)
                        // An offset of zero uses DateTimeZone.a instead of building a
                        // FixedDateTimeZone.
                        chronology = chronology.I(
                            if (offset == 0) DateTimeZone.a else FixedDateTimeZone(zoneId, offset, offset, null)
                        )
                    } else {
                        val parsedZone = bucket.e
                        if (parsedZone != null) {
                            chronology = chronology.I(parsedZone)
                        }
                    }
                    var time = DateTime(millis, chronology)
                    // A zone set on the formatter overrides the parsed zone while keeping the same
                    // instant; ISOChronology.R() is used if switching returns null.
                    val zone = formatter.f
                    if (zone != null) {
                        var zonedChronology = time.b().I(zone)
                        if (zonedChronology == null) {
                            zonedChronology = ISOChronology.R()
                        }
                        if (zonedChronology != time.b()) {
                            time = DateTime(time.c(), zonedChronology)
                        }
                    }
                    parser.require(XmlPullParser.END_TAG, null, "time")
                    return time
                }
            } else {
                position = position.inv()
            }
            throw IllegalArgumentException(aa0.t_2.b(position, text))
        }

        /**
         * Initial bearing from origin to destination in degrees, within -180..180 with 0 for
         * north. Example: from (0, 0) to (1, 0) gives x = sin(dLon) and y = 0, so atan2 is π/2,
         * which is 90 degrees, due east.
         */
        @JvmStatic
        fun bearingBetween(origPoint: Point, destPoint: Point): Double {
            val longitudeStart = com.mapbox.turf.TurfConversion.degreesToRadians(origPoint.longitude())
            val longitudeEnd = com.mapbox.turf.TurfConversion.degreesToRadians(destPoint.longitude())
            val latitudeStart = com.mapbox.turf.TurfConversion.degreesToRadians(origPoint.latitude())
            val latitudeEnd = com.mapbox.turf.TurfConversion.degreesToRadians(destPoint.latitude())
            val lonDelta = longitudeEnd - longitudeStart
            val x = Math.cos(latitudeEnd) * Math.sin(lonDelta)
            val y = Math.sin(latitudeEnd) * Math.cos(latitudeStart) -
                Math.cos(lonDelta) * (Math.cos(latitudeEnd) * Math.sin(latitudeStart))
            return Math.atan2(x, y) % (2 * Math.PI) * 180.0 / Math.PI
        }

        /**
         * Acts only when the icon has a drawable and the tint list is stateful, resolving one
         * color for the layout's states followed by the icon's. It never touches the tint mode and
         * otherwise leaves the icon unchanged.
         */
        @JvmStatic
        fun tintEndIcon(
            textInputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            endIconTintList: ColorStateList?,
        ) {
            val endIconDrawable = endIconView.drawable
            if (endIconView.drawable != null && endIconTintList != null && endIconTintList.isStateful) {
                val textInputDrawableState = textInputLayout.drawableState
                val endIconDrawableState = endIconView.drawableState
                val length = textInputDrawableState.size
                val drawableState: IntArray = Arrays.copyOf(
                    textInputDrawableState,
                    textInputDrawableState.size + endIconDrawableState.size
                )
                System.arraycopy(
                    endIconDrawableState,
                    0,
                    drawableState,
                    length,
                    endIconDrawableState.size
                )

                val color = endIconTintList.getColorForState(
                    drawableState, endIconTintList.defaultColor
                )
                val drawable = endIconDrawable.mutate()
                androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
                endIconView.setImageDrawable(drawable)
            }
        }

        /**
         * After backing.b() runs and backing.m is set, a backing.i of zero or less returns the
         * shared k70.f_2.b instead of builder.
         */
        @JvmStatic
        fun buildSet(builder: k70.f_2): k70.f_2 {
            val backing = builder.a
            backing.b()
            backing.m = true
            return if (backing.i <= 0) k70.f_2.b else builder
        }

        @JvmStatic
        fun checkCoroutineActive(interactionPredicate: iu.a_2, target: Any) {
        }

        @JvmStatic
        fun getResourceNameOrHex(id: Int): String {
            // A null context or null resources yields the hex form, as does an unknown id.
            // Example: 255 gives "0xff", and a negative id gives a minus sign after "0x".
            return try {
                val context = d7.a_2.e.get() as Context?
                var name: String? = null
                if (context != null) {
                    val resources = context.resources
                    if (resources != null) {
                        name = resources.getResourceEntryName(id)
                    }
                }
                name ?: ("0x" + id.toString(16))
            } catch (e: Resources.NotFoundException) {
                "0x" + id.toString(16)
            }
        }

        /**
         * Binary search over anchors ordered by their effective location. Example: with size 10,
         * stored values 2, 5 and -3 act as 2, 5 and 7; location 5 returns 1, and location 6
         * returns -(2 + 1) = -3.
         */
        @JvmStatic
        fun binarySearchRange(
            anchors: ArrayList<androidx.compose.runtime.Anchor>,
            location: Int,
            size: Int,
        ): Int {
            var left = 0
            var right = anchors.size - 1

            while (left <= right) {
                val middle = (left + right) ushr 1
                var value = anchors[middle].a
                // A negative stored value is adjusted by adding size before comparing, so anchors
                // stored that way still sort among the others.
                if (value < 0) value += size

                val comparison = value.compareTo(location)
                if (comparison < 0) {
                    left = middle + 1
                } else if (comparison <= 0) {
                    return middle
                } else {
                    right = middle - 1
                }
            }

            return -(left + 1)
        }

        /**
         * Focus and the accessibility flag follow whether any listener exists, while clickable and
         * pressable follow only the click listener. Example: only a long-click listener gives
         * focusable and long-clickable, but not clickable.
         */
        @JvmStatic
        fun setupEndIconAccessibility(
            endIconView: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?,
        ) {
            val hasOnClickListener = androidx.core.view.ViewCompat.hasOnClickListeners(endIconView)
            val hasOnLongClickListener = onLongClickListener != null
            val needsAccessibilityItems = hasOnClickListener || hasOnLongClickListener

            endIconView.isFocusable = needsAccessibilityItems
            endIconView.isClickable = hasOnClickListener
            endIconView.isPressable = hasOnClickListener
            endIconView.isLongClickable = hasOnLongClickListener

            androidx.core.view.ViewCompat.setImportantForAccessibility(
                endIconView,
                if (!needsAccessibilityItems) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        }

        /**
         * '~' itself also maps to 0, because the test is strict.
         */
        @JvmStatic
        fun charToTokenClass(c: Char): Byte {
            // Characters from '~' upward, including all non-ASCII, map to 0. The rest index
            // kotlinx.serialization.json.internal.CharMappings.CHAR_TO_TOKEN by code.
            return if (c < '~') kotlinx.serialization.json.internal.CharMappings.CHAR_TO_TOKEN[c.code] else 0
        }

        @JvmStatic
        fun singletonSetOf(element: Any?): Set<Any?> {
            // The returned set is immutable and holds exactly one element, which may be null.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun checkArgumentWithText(text: String?, expression: Boolean) {
            // text.toString() turns a null text into the message "null".
            if (!expression) {
                throw IllegalArgumentException(text.toString())
            }
        }

        @JvmStatic
        fun setOfOrEmpty(vararg elements: Any?): Set<Any?> {
            // Duplicates collapse, and no arguments yield the shared empty set.
            return if (elements.size > 0) elements.toSet() else setOf()
        }
    }

    /**
     * Inline values are read from this same decoder, so a value class decodes exactly like its
     * underlying value.
     */
    override fun decodeInline(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): kotlinx.serialization.encoding.Decoder {
        return this
    }

    override fun decodeNullableSerializableElement(descriptor: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor, index: Int, deserializer: kotlinx.serialization.KSerializer<*>, previousValue: Any?): Any? {
        // decodeNotNullMark() returns true here, so this always delegates to decodeSerializableValue.
        // The decodeNull()/null path is taken only when a subclass returns false from
        // decodeNotNullMark() and deserializer.descriptor.isNullable is false.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            decodeNull()
            null
        } else {
            decodeSerializableValue(deserializer)
        }
    }

    /**
     * The deserializer drives the read by calling back into this decoder.
     */
    override fun decodeSerializableValue(deserializer: kotlinx.serialization.DeserializationStrategy<*>): Any? {
        return deserializer.deserialize(this)
    }

    override fun decodeFloat(): Float {
        // decodeValue throws by default. A subclass that overrides it without throwing reaches the
        // NullPointerException instead of a value.
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    open fun V(): JSONObject? {
        return null
    }

    /**
     * The message names the runtime class of the decoder, so the failing subclass can be
     * identified from the error text.
     */
    open fun decodeValue() {
        throw kotlinx.serialization.SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Structures return this same decoder, so nested reads share one position and endStructure has
     * nothing to undo.
     */
    override fun beginStructure(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): kotlinx.serialization.encoding.CompositeDecoder {
        return this
    }

    override fun endStructure(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
    }

    override fun decodeSerializableElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int, deserializer: kotlinx.serialization.DeserializationStrategy<*>, previousValue: Any?): Any? {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeEnum(enumDescriptor: kotlinx.serialization.descriptors.SerialDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeIntElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    /**
     * decodeInline receives descriptor.i(index) and, as above, returns this decoder whatever it is
     * given.
     */
    override fun decodeInlineElement(descriptor: a90.a1_2, index: Int): kotlinx.serialization.encoding.Decoder {
        return decodeInline(descriptor.i(index))
    }

    override fun decodeShortElement(descriptor: a90.a1_2, index: Int): Short {
        return decodeShort()
    }

    /**
     * Consumes nothing; decodeNullableSerializableElement calls it only on its null path, right
     * before returning null.
     */
    override fun decodeNull() {
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeBooleanElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeLongElement(descriptor: a90.a1_2, index: Int): Long {
        return decodeLong()
    }

    override fun decodeCharElement(descriptor: a90.a1_2, index: Int): Char {
        return decodeChar()
    }

    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun decodeDoubleElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun u() {
    }

    override fun decodeFloatElement(descriptor: a90.a1_2, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeByteElement(descriptor: a90.a1_2, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeStringElement(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, index: Int): String {
        return decodeString()
    }

    /**
     * Subclasses must provide the four integer reads, and decodeByteElement, decodeShortElement,
     * decodeIntElement and decodeLongElement route straight to them.
     */
    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract fun F1(): Intent

    abstract fun W(index: Int, info: MediaCodec.BufferInfo)

    abstract fun Y(format: MediaFormat)

    abstract fun a0(error: Exception)

    abstract fun d1(): String

    abstract override fun decodeInt(): Int

    abstract fun l1(waiter: a6.g_2, next: a6.g_2)

    abstract fun m1(waiter: a6.g_2, thread: Thread)

    abstract override fun decodeLong(): Long

    abstract fun v0(future: a6.h_2, expect: a6.c_2, update: a6.c_2): Boolean

    abstract fun w0(future: a6.h_2, expect: Any?, update: Any?): Boolean

    abstract fun x0(future: a6.h_2, expect: a6.g_2, update: a6.g_2): Boolean
}
