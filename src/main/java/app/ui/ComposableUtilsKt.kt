/*
 * Collects shared UI and infrastructure helpers: Compose widgets for buttons, a location-settings
 * sheet, outlined text and a segmented page progress bar; conversion of HTML string resources into
 * styled AnnotatedStrings; pointer-input loops that wait for every finger to lift before the next
 * gesture; and helpers for navigation arguments, XML output and Room transactions. The top-level
 * nullable vars act as lazy caches. getTaggedDispatcher and getSettingsIcon fill their cache on
 * first call and return the same instance afterwards, so callers never construct these objects
 * themselves.
 */
package app.ui

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import ui.buttons.ButtonComponents
import ui.buttons.ButtonSpec
import app.cards.ExpandableCard
import app.common.defaultButtonColors
import app.dispatch.DispatcherFactory
import app.dispatch.DispatcherHolder
import app.dispatch3.TaggedDispatcher
import app.dividers.SectionDivider
import app.elevation.ElevationProfileChart
import app.expandable.ExpandableState
import app.expandable.rememberExpandableState
import app.gps.GpsSettingsSheetActions
import app.gpx.GpxDocument
import app.icons.createIcon
import app.images.ImageButtonContent
import app.labels.ElevationGainLabel
import app.labels.ElevationLossLabel
import app.layout.EqualWeightRow
import app.diagnostics4.ScreenContainer
import app.sheets.SportTypeItemSheet
import app.theme.AppTheme
import com.torrodex.quechuafinder.R
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.internal.EMPTY_REQUEST
import java.io.Serializable
import java.lang.reflect.Field
import java.util.concurrent.RejectedExecutionException
import org.xmlpull.v1.XmlSerializer

var fieldCache: Field? = null

var fieldLookupDone: Boolean = false

var classCache: Class<*>? = null

var classLookupDone: Boolean = false

var secondaryField: Field? = null

var secondaryLookupDone: Boolean = false

var thirdField: Field? = null

var thirdLookupDone: Boolean = false

var stringValueA: String? = null

var stringValueB: String? = null

var stringValueC: String? = null

var stringValueD: String? = null

var stringValueE: String? = null

@Volatile
var cache: TaggedDispatcher? = null

var iconCache: ImageVector? = null

/**
 * Filled on the first call to getSettingsIcon and returned by every later call.
 */
var settingsIcon: ImageVector? = null

/**
 * Full-width text button with the create icon. The vector is wrapped by rememberVectorPainter so
 * the painter survives recomposition.
 */
@Composable
fun CreateContributionButton(
    enabled: Boolean,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComponents.textButton(
        text = stringResource(id = R.string.contribution_create_button),
        modifier = modifier.fillMaxWidth(),
        icon = rememberVectorPainter(createIcon()),
        enabled = enabled,
        onClick = onCreateClick,
    )
}

/**
 * Confirming starts the system location-source settings screen first and only then hides the
 * sheet. Dismissing just hides it, so the same callback serves both exits.
 */
@Composable
fun HideSheetButton(modifier: Modifier = Modifier, hideSheet: () -> Unit) {
    val context = LocalContext.current
    GpsSettingsSheet(
        modifier = modifier,
        onConfirm = {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            hideSheet()
        },
        onDismiss = hideSheet,
    )
}

@Composable
fun GpsSettingsSheet(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Passes the GPS title and subtitle string resources, the modifier, a null slot and the
    // confirm/dismiss action row. onDismiss is given both to the action row and to the sheet
    // itself.
    SportTypeItemSheet(
        stringResource(R.string.route_sheet_gps_settings_bottom_sheet_title),
        modifier,
        stringResource(R.string.route_sheet_gps_settings_bottom_sheet_subtitle),
        null,
        { GpsSettingsSheetActions(onConfirm = onConfirm, onDismiss = onDismiss) },
        onDismiss,
    )
}

/**
 * Installs the value passed as `shape` as LocalRippleTheme for the content, so ripples inside
 * ImageButtonContent use it instead of any theme provided higher up.
 */
@Composable
fun ClickableImage(
    image: Painter,
    text: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSpec: ButtonSpec = ButtonComponents.buildButtonStyle(),
    colors: androidx.compose.material.ButtonColors = defaultButtonColors(),
    shape: androidx.compose.material.ripple.RippleTheme = AppTheme.shapes.button,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    CompositionLocalProvider(androidx.compose.material.ripple.LocalRippleTheme provides shape) {
        ImageButtonContent(modifier, buttonSpec, onClick, enabled, elevation, colors, contentPadding, image, text)
    }
}

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textColor,
    strokeColor: Color = AppTheme.colors.textOutline,
    style: TextStyle = LocalTextStyle.current,
    strokeWidth: Dp = 3.dp,
) {
    // Converted at the current density, for example 3.dp at density 2 gives a 6 px stroke.
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    // The outline is drawn first, the filled text on top of it
    Box(modifier = modifier) {
        // Same text drawn as a stroke. A stroke is centred on the glyph edge, so the fill drawn
        // next hides its inner half and only the outer half shows as an outline. A round join
        // keeps sharp glyph corners from sprouting spikes.
        Text(
            text = text,
            color = strokeColor,
            style = style.copy(drawStyle = Stroke(width = strokeWidthPx, join = StrokeJoin.Round)),
        )
        Text(
            text = text,
            color = color,
            style = style,
        )
    }
}

/**
 * Draws pageCount capsules in one row. Pages before currentPage are full, later ones are empty,
 * and the current one is filled from the left by progression() as a fraction used unclamped. With
 * pageCount 0 the loop never runs and nothing is drawn.
 */
@Composable
fun PageProgressBar(
    pageCount: Int,
    currentPage: () -> Int,
    modifier: Modifier = Modifier,
    activeColor: Color = AppTheme.colors.indicatorActive,
    inactiveColor: Color = AppTheme.colors.indicatorInactive,
    spacing: Dp = 8.dp,
    progression: () -> Float,
) {
    // Read during composition, so a page change recomposes. progression is read only inside the
    // draw block, so its changes only redraw.
    val current = currentPage()
    val spacingPx = with(LocalDensity.current) { spacing.toPx() }
    // Spacing lies only between segments, hence pageCount - 1 gaps. For example, 3 pages with 8 px
    // spacing reserve 16 px.
    val totalSpacing = spacingPx * (pageCount - 1)
    Canvas(modifier = modifier) {
        // One segment per page: earlier pages are full, the current one is filled by its progression
        val segmentWidth = (size.width - totalSpacing) / pageCount
        // A corner radius of half the height turns each segment into a capsule with fully rounded
        // ends.
        val radius = size.height / 2
        for (index in 0 until pageCount) {
            val x = index * (segmentWidth + spacingPx)
            // The inactive track is always drawn full width, and the active part is painted over
            // it from the same left edge.
            drawDot(x, segmentWidth, radius, BlendMode.SrcOver, inactiveColor)
            val fill = when {
                index < current -> 1f
                index == current -> progression()
                else -> 0f
            }
            // Skips a zero-width rectangle for pages that have not been reached.
            if (fill > 0f) {
                drawDot(x, segmentWidth * fill, radius, BlendMode.SrcOver, activeColor)
            }
        }
    }
}

/**
 * Double-checked lazy initialisation. The unlocked read returns quickly once built. The second
 * check inside the lock stops two threads that both saw null from creating two dispatchers.
 */
fun getTaggedDispatcher(): TaggedDispatcher {
    cache?.let { return it }
    return synchronized(DispatcherHolder::class.java) {
        cache ?: TaggedDispatcher(DispatcherFactory::create).also { cache = it }
    }
}

/**
 * Accepts 0 until size. For example, with 3 elements, index 3 or -1 throws
 * IndexOutOfBoundsException.
 */
internal fun List<*>.checkIndex(index: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Validates a half-open range [fromIndex, toIndex). Equal indices describe an empty range and
 * pass, and toIndex may equal size.
 */
internal fun List<*>.checkRange(fromIndex: Int, toIndex: Int) {
    // Order is checked first, so (5, 2) on a 3-element list reports IllegalArgumentException
    // rather than an out-of-bounds error.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Fills a rounded rectangle starting at x, with the given width and the full height of the draw
 * area. The same radius is used on both axes.
 */
internal fun DrawScope.drawDot(
    x: Float,
    width: Float,
    cornerRadius: Float,
    blendMode: BlendMode,
    color: Color,
) {
    drawRoundRect(
        color = color,
        topLeft = Offset(x, 0f),
        size = Size(width, size.height),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        blendMode = blendMode,
    )
}

/**
 * Formats a string resource with args, parses it as HTML, and maps bold, italic, underline and
 * colour spans to SpanStyles on the plain text. Because args are substituted before parsing,
 * markup inside an argument is interpreted too.
 */
@Composable
fun buildAnnotatedString(
    id: Int,
    vararg args: Any,
): AnnotatedString {
    val text = stringResource(id, *args)
    // Keyed on the formatted text, so HTML is parsed again only when the resource or arguments
    // change.
    val spanned = remember(text) { HtmlCompat.fromHtml(text, 0) }
    return remember(spanned) {
        AnnotatedString.Builder().apply {
            // The plain text of the Spanned has the same character positions as its spans, so each
            // span's start and end can be reused directly. For example, "<b>Hi</b> there" becomes
            // "Hi there" with bold on 0..2.
            append(spanned.toString())
            // Span kinds other than the three handled below are dropped silently.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                when (span) {
                    is StyleSpan -> {
                        // Any other style value, such as normal, adds no style.
                        when (span.style) {
                            Typeface.BOLD -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                start,
                                end
                            )

                            Typeface.ITALIC -> addStyle(
                                SpanStyle(fontStyle = FontStyle.Italic),
                                start,
                                end
                            )

                            Typeface.BOLD_ITALIC -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                start,
                                end
                            )
                        }
                    }

                    is UnderlineSpan -> addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline),
                        start,
                        end
                    )

                    is ForegroundColorSpan -> addStyle(
                        SpanStyle(color = Color(span.foregroundColor)),
                        start,
                        end
                    )
                }
            }
        }.toAnnotatedString()
    }
}

/**
 * Returns at once if no pointer in the current event is pressed. Otherwise it consumes events at
 * the Final pass until none of the changes is pressed.
 */
private suspend fun AwaitPointerEventScope.awaitFinalState() {
    if (!currentEvent.changes.fastAny { it.pressed }) return

    // Wait until every pointer is released
    do {
        val event = awaitPointerEvent(PointerEventPass.Final)
    } while (event.changes.fastAny { it.pressed })
}

/**
 * Runs block again and again inside a single awaitPointerEventScope for as long as the calling
 * coroutine is active. Each pass starts only after every pointer from the previous gesture is up.
 */
internal suspend operator fun PointerInputScope.invoke(
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                // Waiting for release here keeps a still-held finger from being taken as the start
                // of the next gesture.
                awaitFinalState()
            } catch (e: CancellationException) {
                // A CancellationException thrown while this coroutine is still active, such as a
                // timeout inside block, ends only that gesture. Real cancellation of the coroutine
                // is rethrown.
                if (currentContext.isActive) {
                    awaitFinalState()
                } else {
                    throw e
                }
            }
        }
    }
}

/**
 * Depth-first: nested ScreenContainer children are handled before this container. Children of any
 * other type are skipped.
 */
internal fun ScreenContainer.detachChildren() {
    for (child in children) {
        (child as? ScreenContainer)?.detachChildren()
    }
    val manager = fragmentManager
    // The lifecycle callbacks are unregistered only when both the fragment manager and the
    // callbacks are present. Otherwise the container is left as it is.
    if (manager != null) {
        val callbacks = lifecycleCallbacks
        if (callbacks != null) {
            manager.unregisterFragmentLifecycleCallbacks(callbacks)
        }
    }
}

/**
 * Loads the drawable once per resId and keeps it across recompositions. The context seen on that
 * first load is the one used. A missing drawable throws IllegalStateException.
 */
@Composable
fun getDrawableResource(resId: Int): Drawable {
    val context = LocalContext.current
    return remember(resId) {
        ContextCompat.getDrawable(context, resId) ?: error("Drawable $resId not found")
    }
}

/**
 * Same retry loop as the invoke operator, but block receives the PointerInputScope and may open
 * its own awaitPointerEventScope calls. Each release wait therefore opens a fresh scope of its
 * own.
 */
internal suspend fun PointerInputScope.retryOnCancellation(
    block: suspend PointerInputScope.() -> Unit,
) {
    val currentContext = currentCoroutineContext()
    while (currentContext.isActive) {
        try {
            block()
            awaitPointerEventScope { awaitFinalState() }
        } catch (e: CancellationException) {
            if (currentContext.isActive) {
                awaitPointerEventScope { awaitFinalState() }
            } else {
                throw e
            }
        }
    }
}

/**
 * Builds the 24x24 vector once, on the first call, and caches it in settingsIcon. There is no
 * locking, so the check and the assignment are not atomic.
 */
fun getSettingsIcon(): ImageVector {
    if (settingsIcon != null) {
        return settingsIcon!!
    }

    settingsIcon = ImageVector.Builder(
        name = "Settings",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // One black-filled path made of four closed subpaths, each started by moveTo and ended by
        // close.
        path(
            fill = SolidColor(Color.Black),
        ) {
            moveTo(3.34f, 16.9998f)
            curveTo(2.9173f, 16.2688f, 2.5887f, 15.4873f, 2.362f, 14.6738f)
            curveTo(2.8553f, 14.4229f, 3.2696f, 14.0404f, 3.559f, 13.5687f)
            curveTo(3.8485f, 13.097f, 4.0018f, 12.5544f, 4.002f, 12.0009f)
            curveTo(4.0022f, 11.4475f, 3.8493f, 10.9048f, 3.5602f, 10.4328f)
            curveTo(3.2711f, 9.9609f, 2.8571f, 9.5781f, 2.364f, 9.3268f)
            curveTo(2.816f, 7.6923f, 3.6767f, 6.1998f, 4.865f, 4.9898f)
            curveTo(5.3291f, 5.2916f, 5.8676f, 5.459f, 6.421f, 5.4736f)
            curveTo(6.9743f, 5.4882f, 7.5209f, 5.3495f, 8.0003f, 5.0726f)
            curveTo(8.4797f, 4.7959f, 8.8731f, 4.3918f, 9.1371f, 3.9053f)
            curveTo(9.4011f, 3.4187f, 9.5253f, 2.8686f, 9.496f, 2.3158f)
            curveTo(11.1381f, 1.8915f, 12.8612f, 1.8921f, 14.503f, 2.3178f)
            curveTo(14.474f, 2.8706f, 14.5984f, 3.4206f, 14.8626f, 3.907f)
            curveTo(15.1268f, 4.3934f, 15.5204f, 4.7973f, 15.9998f, 5.0739f)
            curveTo(16.4793f, 5.3505f, 17.0259f, 5.489f, 17.5793f, 5.4742f)
            curveTo(18.1326f, 5.4593f, 18.671f, 5.2917f, 19.135f, 4.9898f)
            curveTo(19.714f, 5.5798f, 20.228f, 6.2508f, 20.66f, 6.9998f)
            curveTo(21.093f, 7.7488f, 21.417f, 8.5298f, 21.638f, 9.3258f)
            curveTo(21.1447f, 9.5767f, 20.7304f, 9.9592f, 20.441f, 10.4309f)
            curveTo(20.1515f, 10.9027f, 19.9982f, 11.4453f, 19.998f, 11.9987f)
            curveTo(19.9978f, 12.5522f, 20.1507f, 13.0949f, 20.4398f, 13.5668f)
            curveTo(20.7289f, 14.0388f, 21.1429f, 14.4216f, 21.636f, 14.6728f)
            curveTo(21.184f, 16.3073f, 20.3233f, 17.7999f, 19.135f, 19.0098f)
            curveTo(18.6709f, 18.7081f, 18.1324f, 18.5407f, 17.579f, 18.526f)
            curveTo(17.0257f, 18.5114f, 16.479f, 18.6502f, 15.9997f, 18.927f)
            curveTo(15.5203f, 19.2038f, 15.1268f, 19.6078f, 14.8629f, 20.0944f)
            curveTo(14.5989f, 20.5809f, 14.4747f, 21.131f, 14.504f, 21.6838f)
            curveTo(12.8619f, 22.1082f, 11.1388f, 22.1075f, 9.497f, 21.6818f)
            curveTo(9.526f, 21.1291f, 9.4016f, 20.579f, 9.1374f, 20.0926f)
            curveTo(8.8732f, 19.6062f, 8.4796f, 19.2023f, 8.0002f, 18.9258f)
            curveTo(7.5207f, 18.6492f, 6.9741f, 18.5106f, 6.4207f, 18.5255f)
            curveTo(5.8674f, 18.5403f, 5.329f, 18.7079f, 4.865f, 19.0098f)
            curveTo(4.274f, 18.4068f, 3.7616f, 17.7314f, 3.34f, 16.9998f)
            close()
            moveTo(9.0f, 17.1958f)
            curveTo(10.0656f, 17.8105f, 10.8668f, 18.7968f, 11.25f, 19.9658f)
            curveTo(11.749f, 20.0128f, 12.25f, 20.0138f, 12.749f, 19.9668f)
            curveTo(13.1324f, 18.7977f, 13.934f, 17.8113f, 15.0f, 17.1968f)
            curveTo(16.0652f, 16.5805f, 17.3205f, 16.3793f, 18.525f, 16.6318f)
            curveTo(18.815f, 16.2238f, 19.065f, 15.7888f, 19.273f, 15.3338f)
            curveTo(18.4524f, 14.4173f, 17.9991f, 13.23f, 18.0f, 11.9998f)
            curveTo(18.0f, 10.7398f, 18.47f, 9.5628f, 19.273f, 8.6658f)
            curveTo(19.0635f, 8.211f, 18.8125f, 7.7765f, 18.523f, 7.3678f)
            curveTo(17.3193f, 7.6201f, 16.0648f, 7.4193f, 15.0f, 6.8038f)
            curveTo(13.9344f, 6.1892f, 13.1332f, 5.2028f, 12.75f, 4.0338f)
            curveTo(12.251f, 3.9868f, 11.75f, 3.9858f, 11.251f, 4.0328f)
            curveTo(10.8676f, 5.202f, 10.066f, 6.1884f, 9.0f, 6.8028f)
            curveTo(7.9348f, 7.4191f, 6.6795f, 7.6203f, 5.475f, 7.3678f)
            curveTo(5.1856f, 7.7761f, 4.9351f, 8.2107f, 4.727f, 8.6658f)
            curveTo(5.5476f, 9.5824f, 6.0009f, 10.7696f, 6.0f, 11.9998f)
            curveTo(6.0f, 13.2598f, 5.53f, 14.4368f, 4.727f, 15.3338f)
            curveTo(4.9365f, 15.7887f, 5.1875f, 16.2232f, 5.477f, 16.6318f)
            curveTo(6.6807f, 16.3795f, 7.9352f, 16.5803f, 9.0f, 17.1958f)
            close()
            moveTo(12.0f, 14.9998f)
            curveTo(11.2044f, 14.9998f, 10.4413f, 14.6838f, 9.8787f, 14.1211f)
            curveTo(9.3161f, 13.5585f, 9.0f, 12.7955f, 9.0f, 11.9998f)
            curveTo(9.0f, 11.2042f, 9.3161f, 10.4411f, 9.8787f, 9.8785f)
            curveTo(10.4413f, 9.3159f, 11.2044f, 8.9998f, 12.0f, 8.9998f)
            curveTo(12.7956f, 8.9998f, 13.5587f, 9.3159f, 14.1213f, 9.8785f)
            curveTo(14.6839f, 10.4411f, 15.0f, 11.2042f, 15.0f, 11.9998f)
            curveTo(15.0f, 12.7955f, 14.6839f, 13.5585f, 14.1213f, 14.1211f)
            curveTo(13.5587f, 14.6838f, 12.7956f, 14.9998f, 12.0f, 14.9998f)
            close()
            moveTo(12.0f, 12.9998f)
            curveTo(12.2652f, 12.9998f, 12.5196f, 12.8945f, 12.7071f, 12.7069f)
            curveTo(12.8946f, 12.5194f, 13.0f, 12.265f, 13.0f, 11.9998f)
            curveTo(13.0f, 11.7346f, 12.8946f, 11.4803f, 12.7071f, 11.2927f)
            curveTo(12.5196f, 11.1052f, 12.2652f, 10.9998f, 12.0f, 10.9998f)
            curveTo(11.7348f, 10.9998f, 11.4804f, 11.1052f, 11.2929f, 11.2927f)
            curveTo(11.1054f, 11.4803f, 11.0f, 11.7346f, 11.0f, 11.9998f)
            curveTo(11.0f, 12.265f, 11.1054f, 12.5194f, 11.2929f, 12.7069f)
            curveTo(11.4804f, 12.8945f, 11.7348f, 12.9998f, 12.0f, 12.9998f)
            close()
        }
    }.build()

    return settingsIcon!!
}

/**
 * Summarises a request as method and url joined by a bullet character. Length and content type are
 * added only when there is a real body, for example "POST•<url>•12•application/json".
 */
private fun Request.formatBodyInfo(): String {
    val requestBody = this.body

    // OkHttp's shared empty body counts as having no body, just like null.
    if (requestBody == null || requestBody == EMPTY_REQUEST) {
        return "$method\u2022$url"
    }

    // A null content type is printed as the text "null" by the string template.
    return "$method\u2022$url\u2022${requestBody.contentLength()}\u2022${requestBody.contentType()}"
}

/**
 * Runs the builder lambda, then pairs the name with a NavArgument. When no explicit type was set,
 * the type is inferred from the default value's runtime class.
 */
private inline fun buildNavArgument(
    name: String,
    builder: NavArgumentBuilder.() -> Unit,
): NamedNavArgument {
    val navArgumentBuilder = NavArgumentBuilder()
    builder(navArgumentBuilder)
    val argument = navArgumentBuilder.builder
    val type = argument.type
    val defValue = argument.defaultValue
    // The branch order matters: the first match wins, and the explicit type always beats
    // inference. For example, a default of 5 gives IntType.
    val resolvedType: NavType<*> = (type ?: when {
        defValue is Int -> NavType.IntType
        defValue is IntArray -> NavType.IntArrayType
        defValue is Long -> NavType.LongType
        defValue is LongArray -> NavType.LongArrayType
        defValue is Float -> NavType.FloatType
        defValue is FloatArray -> NavType.FloatArrayType
        defValue is Boolean -> NavType.BoolType
        defValue is BooleanArray -> NavType.BoolArrayType
        defValue is String -> NavType.StringType
        // With no type and no default, the argument is treated as a String.
        defValue == null -> NavType.StringType
        // String arrays are matched before the generic array checks, so they get StringArrayType
        // rather than a Serializable array type.
        defValue is Array<*> && defValue.isArrayOf<String>() -> NavType.StringArrayType
        defValue.javaClass.isArray && Parcelable::class.java.isAssignableFrom(defValue.javaClass.componentType!!) ->
            @Suppress("UNCHECKED_CAST")
            NavType.ParcelableArrayType(defValue.javaClass.componentType as Class<Parcelable>)
        defValue.javaClass.isArray && Serializable::class.java.isAssignableFrom(defValue.javaClass.componentType!!) ->
            @Suppress("UNCHECKED_CAST")
            NavType.SerializableArrayType(defValue.javaClass.componentType as Class<Serializable>)
        // Parcelable is tested before Enum and Serializable, and Enum before Serializable, because
        // every enum is also Serializable and would otherwise never reach EnumType.
        defValue is Parcelable -> NavType.ParcelableType(defValue.javaClass)
        defValue is Enum<*> -> NavType.EnumType(defValue.javaClass)
        defValue is Serializable -> NavType.SerializableType(defValue.javaClass)
        else -> throw IllegalArgumentException("Object of type ${defValue.javaClass.name} is not supported for navigation arguments.")
    })
    return NamedNavArgument(
        name,
        NavArgument(resolvedType, argument.isNullable, argument.defaultValue, argument.defaultValuePresent),
    )
}

/**
 * Adds click handling and then the selected semantics flag, so accessibility services report the
 * selection state alongside the click action. NoInspectorInfo means no inspector data is
 * published.
 */
fun Modifier.selectableWithClick(
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier = this
    .inspectable(inspectorInfo = NoInspectorInfo) {
        clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick,
        ).semantics {
            this.selected = selected
        }
    }

/**
 * Writes a start tag and matching end tag with no namespace around block. The XmlSerializer
 * contract requires any attribute calls to come first in block, before text or child tags.
 */
fun XmlSerializer.tag(name: String, block: XmlSerializer.() -> Unit) {
	startTag(null, name)
	block()
	endTag(null, name)
}

/**
 * Runs block inside a database transaction that is always ended in finally. Success is marked only
 * if block returns, so a thrown exception ends the transaction without that mark.
 */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R {
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }
    // Already inside a transaction: switch to its dispatcher so the nested block runs on the
    // thread that owns the open transaction.
    val transactionDispatcher = currentCoroutineContext()[TransactionElement]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    val context = currentCoroutineContext()
    // Otherwise a thread is taken from internalTransactionExecutor and the caller is suspended
    // until that thread resumes it with the result or the exception.
    return suspendCancellableCoroutine { continuation ->
        try {
            internalTransactionExecutor.execute {
                // The caller's interceptor is removed so runBlocking installs its own event loop.
                // That loop is then read back and recorded in TransactionElement, keeping all
                // transaction work on this one executor thread.
                runBlocking(context.minusKey(ContinuationInterceptor)) {
                    val dispatcher = currentCoroutineContext()[ContinuationInterceptor]!!
                    continuation.resumeWith(runCatching { withContext(dispatcher + TransactionElement(dispatcher), transactionBlock) })
                }
            }
        } catch (e: RejectedExecutionException) {
            // If the executor refuses the task, the caller is cancelled with an
            // IllegalStateException that wraps the rejection.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    e,
                )
            )
        }
    }
}
