/*
 * Holds the app's shared Compose UI pieces and a set of standalone helpers. The UI side covers the
 * creations list with its error snackbar, a round loading badge, route statistics and difficulty
 * labels, a map callout node, a rounded panel surface, a text-field selection handle and two text
 * composables. Those two text composables build their node from a text modifier element made by
 * textAnnotatedModifier and lay it out with a measure policy. The helpers cover array copies with
 * inserted or removed slots, centroid and spread of pressed pointers, argument checks, and
 * reflection that turns a suspend method's continuation type into a Call type. Other helpers scale
 * and compress a bitmap to JPEG and replay a MotionEvent at an offset. The last two start an IME
 * session whose edit callback feeds an EditProcessor, and report the cursor's rectangle to that
 * session.
 */
@file:JvmMultifileClass
@file:JvmName("TextComposables")

package app.text

import app.activity2.ActivityStatus
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import ui.buttons.ButtonComponents
import callout.MapCalloutNode
import com.torrodex.quechuafinder.R
import components.IconLabel
import creationlist.creationItems
import creations.CreationItem
import creations.CreationList
import app.tracking.entity.EventType
import format.formattedDuration
import geo.LatLng
import indicator.spinnerStyle
import loading.LoadingSpinner
import mapnodes.MapApplier
import mapui.MapCalloutScope
import okhttp3.OkHttpClient
import panel.PanelContent
import panel.PanelState
import panelstate.rememberPanelState
import retrofit2.Call
import retrofit2.Response
import returntypes.ResolvedReturnType
import returntypes.ResolvedType
import returntypes.ReturnTypeHolder
import returntypes.ReturnTypeResolver
import route.Difficulty
import snackbar.LocalHapticSnackbarController
import theme.LocalAppColors
import theme.LocalAppTypography
import types.getRawType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.math.atan2
import kotlin.time.Duration

/**
 * One TextHolder is created at file level and shared by every caller of this file.
 */
internal val sharedHolder = TextHolder()

// 1008 is the platform's text pointer icon type.
internal val pointerIconCursor = PointerIcon(1008)

/**
 * Each call gets its own NavOptionsBuilder, so settings made by one caller's lambda never carry
 * into another call's options.
 */
fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    val builder = NavOptionsBuilder()
    builder.optionsBuilder()
    return builder.build()
}

@Composable
internal fun CreationsList(
    creations: CreationList,
    canCreateNext: Boolean,
    showError: Boolean,
    refreshing: Boolean,
    onCreationClicked: (CreationItem) -> Unit,
    onCreateClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCreationAction: (CreationItem) -> Unit = {},
) {
    // The message is resolved here during composition, because stringResource cannot be called
    // from inside the LaunchedEffect coroutine.
    val snackbarController = LocalHapticSnackbarController.current
    val errorMessage = stringResource(R.string.default_generic_error_message_android)
    // Keyed on showError, so the snackbar appears when the flag turns true. Recompositions that
    // keep it true do not show it again. A later false-then-true change shows it once more.
    LaunchedEffect(showError) {
        if (showError) {
            snackbarController.show(errorMessage)
        }
    }
    // The bottom padding is larger than the other sides (40.dp against 16.dp), leaving room below
    // the last item. The items themselves come from creationItems.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        creationItems(canCreateNext, creations, refreshing, onCreateClick, onCreationClicked, onCreationAction)
    }
}

@Composable
internal fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    // Shadow comes before clip, so it is drawn outside the circle. Background comes after clip, so
    // the rectangle fill is cut to the circle.
    Box(
        modifier = modifier
            .size(48.dp)
            .shadow(4.dp, CircleShape)
            .clip(CircleShape)
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        LoadingSpinner(Modifier.padding(12.dp), spinnerStyle(count = 3))
    }
}

@Composable
internal fun UserNameText(
    username: String?,
    modifier: Modifier = Modifier,
) {
    // A null username falls back to the localized anonymous label.
    Text(
        username ?: stringResource(R.string.common_user_anonymous),
        modifier,
        style = LocalAppTypography.current.body
    )
}

@Composable
internal fun MapCalloutScope.MapCallout(
    id: String,
    text: String,
    latLng: LatLng,
    yAnchor: Float = 0f,
) {
    // The factory reads id, text, latLng and yAnchor only when the node is created. On
    // recomposition only latLng is pushed to the existing node.
    ComposeNode<MapCalloutNode, MapApplier>(
        factory = { MapCalloutNode(this, id, text, latLng, yAnchor) },
        update = {
            set(latLng) { this.latLng = latLng }
        }
    )
}

@Composable
internal fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    color: ColorProducer? = null,
) {
    // Inconsistent minLines and maxLines are rejected before any modifier or layout is built.
    validateMinMaxLines(minLines, maxLines)
    LocalSelectionRegistrar.current
    // Inline content exists only when an annotation carries the inline-content tag, has a String
    // item and overlaps the text. For example, a range 3..4 in a 10-character string overlaps.
    val hasInlineContent =
        text.annotations?.any { it.item is String && it.tag == "androidx.compose.foundation.text.inlineContent" && intersect(0, text.text.length, it.start, it.end) } ?: false
    if (hasInlineContent) {
        // With an empty inlineContent map, EmptyInlineContent is used even when tagged annotations
        // exist.
        val (placeholders, inlineComposables) = if (inlineContent.isNotEmpty()) {
            val inlineRanges = text.annotations.orEmpty().filter {
                it.item is String && it.tag == "androidx.compose.foundation.text.inlineContent" &&
                    intersect(0, text.text.length, it.start, it.end)
            }
            val placeholderRanges = ArrayList<AnnotatedString.Range<Placeholder>>()
            val composableRanges = ArrayList<AnnotatedString.Range<@Composable (String) -> Unit>>()
            for (range in inlineRanges) {
                // Annotations whose key has no entry in the map are skipped. Both lists are filled
                // in the same step, so their ranges stay index-aligned.
                val inlineTextContent = inlineContent[range.item as String]
                if (inlineTextContent != null) {
                    placeholderRanges.add(AnnotatedString.Range(inlineTextContent.placeholder, range.start, range.end))
                    composableRanges.add(AnnotatedString.Range(inlineTextContent.children, range.start, range.end))
                }
            }
            Pair(placeholderRanges, composableRanges)
        } else {
            EmptyInlineContent
        }
        // Holds the placeholder rectangles reported by the text layout. It stays null until the
        // first layout has run.
        val measuredPlaceholderPositions = remember { mutableStateOf<List<Rect?>?>(null) }
        // The text element writes measured placeholder rectangles into the state through this
        // callback. The callback is remembered on that state, so its identity stays stable across
        // recompositions.
        val finalModifier = textAnnotatedModifier(
            modifier.graphicsLayer(),
            text,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            LocalFontFamilyResolver.current,
            placeholders,
            remember(measuredPlaceholderPositions) {
                { positions: List<Rect?> -> measuredPlaceholderPositions.value = positions }
            },
            color
        )
        // The measure policy reads the rectangles lazily through this lambda, so the inline
        // children are placed at the positions from the latest text layout.
        val placeholderPositions = remember(measuredPlaceholderPositions) {
            { measuredPlaceholderPositions.value }
        }
        // The children are the inline composables built from the annotation ranges.
        // TextMeasurePolicy places them over their placeholders.
        Layout(
            content = { InlineChildren(text, inlineComposables) },
            modifier = finalModifier,
            measurePolicy = TextMeasurePolicy(placeholderPositions)
        )
    } else {
        // Without inline content there are no placeholders, no callback and no child content. The
        // node is just the text element with EmptyMeasurePolicy.
        val finalModifier = textAnnotatedModifier(
            modifier.graphicsLayer(),
            text,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            LocalFontFamilyResolver.current,
            null,
            null,
            color
        )
        Layout(finalModifier, EmptyMeasurePolicy)
    }
}

@Composable
internal fun SimpleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: ColorProducer? = null,
) {
    validateMinMaxLines(minLines, maxLines)
    LocalSelectionRegistrar.current
    // The TextStringSimpleElement call below takes no layout callback. When onTextLayout is given,
    // the text is therefore wrapped in an AnnotatedString and routed through the annotated
    // element.
    val finalModifier = if (onTextLayout != null) {
        textAnnotatedModifier(
            modifier.graphicsLayer(),
            AnnotatedString(text),
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            LocalFontFamilyResolver.current,
            null,
            null,
            color
        )
    } else {
        // Without a callback, the plain string goes to the simpler element directly, with the same
        // style, overflow and line limits.
        modifier.graphicsLayer().then(
            TextStringSimpleElement(text, style, LocalFontFamilyResolver.current, overflow, softWrap, maxLines, minLines, color)
        )
    }
    Layout(finalModifier, EmptyMeasurePolicy)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RouteStats(
    difficultyLevel: Difficulty,
    length: String,
    elevation: String,
    duration: Duration?,
    modifier: Modifier = Modifier,
) {
    // FlowRow moves labels to a new line when the width runs out, with 8.dp between items in a
    // row.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        DifficultyIcon(difficultyLevel)
        IconLabel(
            painterResource(R.drawable.ic_lenght),
            length,
            textStyle = LocalAppTypography.current.caption,
            spacing = 4.dp
        )
        IconLabel(
            painterResource(R.drawable.ic_elevation),
            elevation,
            textStyle = LocalAppTypography.current.caption,
            spacing = 4.dp
        )
        IconLabel(
            painterResource(R.drawable.ic_time),
            formattedDuration(duration),
            textStyle = LocalAppTypography.current.caption,
            spacing = 4.dp
        )
    }
}

@Composable
internal fun DifficultyIcon(
    difficulty: Difficulty,
    modifier: Modifier = Modifier,
) {
    // UNKNOWN reuses the medium icon with the missing-value label. Any other value falls into the
    // empty else branch and renders nothing.
    when (difficulty) {
        Difficulty.EASY -> IconWithLabel(
            R.drawable.ic_difficulty_level_easy,
            R.string.route_sheet_teasermap_stats_difficulty_easy,
            modifier
        )

        Difficulty.MEDIUM -> IconWithLabel(
            R.drawable.ic_difficulty_level_medium,
            R.string.route_sheet_teasermap_stats_difficulty_moderate,
            modifier
        )

        Difficulty.HARD -> IconWithLabel(
            R.drawable.ic_difficulty_level_hard,
            R.string.route_sheet_teasermap_stats_difficulty_hard,
            modifier
        )

        Difficulty.UNKNOWN -> {
            IconWithLabel(
                R.drawable.ic_difficulty_level_medium,
                R.string.placeholder_value_missing,
                modifier
            )
        }

        else -> {}
    }
}

@Composable
internal fun IconWithLabel(
    resourceRef: Int,
    labelRes: Int,
    modifier: Modifier = Modifier,
) {
    // Both resource ids are resolved during composition. The caption style and 4.dp spacing match
    // the labels in RouteStats.
    IconLabel(
        painterResource(resourceRef),
        stringResource(labelRes),
        modifier,
        LocalAppTypography.current.caption,
        4.dp,
        i1.s_2.i
    )
}

@Composable
internal fun StyledSurface(
    modifier: Modifier = Modifier,
    state: PanelState = rememberPanelState(),
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    peek: Float = 0f,
) {
    // Only the top two corners are rounded. The content is wrapped to its height, and header,
    // content, footer and peek are handed to PanelContent with the panel state.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .wrapContentHeight(),
        elevation = 8.dp
    ) {
        PanelContent(state, header, content, footer, peek)
    }
}

@Composable
internal fun FieldSelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager,
) {
    // The drag observer is remembered per handle side and manager. The pointerInput key therefore
    // stays the same across recompositions and gesture detection is not restarted. A new manager
    // or side restarts it.
    val observer = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val position = manager.getHandlePosition(isStartHandle)
    // A reversed selection, where start is after end, is passed on as handlesCrossed.
    val handlesCrossed = manager.value.selection.reversed
    SelectionHandle(
        position,
        isStartHandle,
        direction,
        handlesCrossed,
        Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) },
        null
    )
}

/**
 * The search starts one past startIndex, so a newline at startIndex itself is skipped, and the
 * text length is returned when none is found. For "ab\ncd", startIndex 0 checks indices 1 and 2
 * and returns 2. Starting from 2 checks 3 and 4 and returns 5.
 */
fun CharSequence.indexOfNewline(
    startIndex: Int,
): Int {
    for (i in startIndex + 1 until length) {
        if (this[i] == '\n') return i
    }
    return length
}

fun textAnnotatedModifier(
    modifier: Modifier,
    text: AnnotatedString,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    fontFamilyResolver: FontFamily.Resolver,
    placeholders: List<AnnotatedString.Range<Placeholder>>?,
    onPlaceholderLayout: ((List<Rect?>) -> Unit)?,
    color: ColorProducer?,
): Modifier {
    // All text, style, line and placeholder settings travel in this single element, which is
    // appended after the caller's modifier chain.
    val element = TextAnnotatedStringElement(
        text,
        style,
        fontFamilyResolver,
        onTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines,
        placeholders,
        onPlaceholderLayout,
        color
    )
    return modifier.then(Modifier).then(element)
}

fun mapStatus(eventType: EventType): ActivityStatus {
    // The when has no else branch, so it covers every EventType value. Adding a value requires
    // extending this mapping.
    return when (eventType) {
        EventType.PREPARING -> ActivityStatus.ON_GOING
        EventType.LOADING -> ActivityStatus.PAUSED
        EventType.SUCCEEDED -> ActivityStatus.FINISHED
    }
}

// Copy of [args] with [first] and [second] inserted at [startIndex].
fun insertTwo(args: Array<Any?>, startIndex: Int, first: Any?, second: Any?): Array<Any?> {
    // startIndex must be within 0..args.size. For example, [a,b,c] with startIndex 1 copies [a] to
    // slot 0 and [b,c] to slots 3..4, then fills slots 1 and 2, giving [a,x,y,b,c].
    val result = kotlin.arrayOfNulls<Any?>(args.size + 2)
    args.copyInto(result, 0, 0, startIndex)
    args.copyInto(result, startIndex + 2, startIndex, args.size)
    result[startIndex] = first
    result[startIndex + 1] = second
    return result
}

/**
 * Drops the elements at index and index+1, so index must be at most size-2. For example, [a,b,c,d]
 * with index 1 becomes [a,d].
 */
fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
    val result = kotlin.arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, 0, 0, index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * Drops the single element at index. For example, [a,b,c] with index 1 becomes [a,c].
 */
fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = kotlin.arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, 0, 0, index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

// Angle of the offset in degrees, 0 for the zero offset.
fun angleOfOffset(offset: Offset): Float {
    if (offset.x == 0f && offset.y == 0f) {
        return 0f
    }
    // Because x is passed as atan2's first argument and y as its second, the angle is measured
    // from the positive y axis. The result is then negated and converted from radians to degrees.
    // For example, (1,0) gives atan2 = π/2, so -90, and (0,1) gives 0.
    val atan2 = atan2(offset.x.toDouble(), offset.y.toDouble())
    return -atan2.toFloat() * 180f / 3.1415927f
}

/**
 * Only pointers that are pressed in both the current and previous frame are counted, so pointers
 * just going down or up do not shift the centroid. useCurrent picks the current or previous
 * positions. For example, pointers at (0,0) and (10,20) give (5,10), and no qualifying pointer
 * gives Offset.Unspecified.
 */
fun averagePointerPosition(event: PointerEvent, useCurrent: Boolean): Offset {
    var centroid = Offset.Zero
    var i = 0
    val changes = event.changes
    for (index in changes.indices) {
        val change = changes[index]
        if (change.pressed && change.previousPressed) {
            centroid += if (useCurrent) {
                change.position
            } else {
                change.previousPosition
            }
            i++
        }
    }
    return if (i == 0) {
        Offset.Unspecified
    } else {
        val f = i.toFloat()
        Offset(centroid.x / f, centroid.y / f)
    }
}

/**
 * Mean distance of the same qualifying pointers from their centroid. The early return for an
 * unspecified centroid avoids dividing by zero pointers. With the two pointers above, each lies
 * sqrt(25+100), about 11.18, from (5,10), so the result is about 11.18.
 */
fun averagePointerDistance(event: PointerEvent, useCurrent: Boolean): Float {
    val centroid = averagePointerPosition(event, useCurrent)
    if (centroid == Offset.Unspecified) {
        return 0f
    }
    var i = 0
    var f = 0f
    val changes = event.changes
    for (index in changes.indices) {
        val change = changes[index]
        if (change.pressed && change.previousPressed) {
            f += (if (useCurrent) {
                change.position
            } else {
                change.previousPosition
            } - centroid).getDistance()
            i++
        }
    }
    return f / i
}

/**
 * Throws IllegalArgumentException with the given message when the condition is false.
 */
fun checkArgument(errorMessage: String, expr: Boolean) {
    if (!expr) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Throws an IllegalArgumentException without a message for any negative n. Zero passes.
 */
fun checkNonNegative(n: Int) {
    if (n < 0) {
        throw IllegalArgumentException()
    }
}

/**
 * Throws NullPointerException with the message when the value is null.
 */
fun checkNotNull(any: Any?, errorMessage: String) {
    if (any == null) {
        throw NullPointerException(errorMessage)
    }
}

// For suspend functions the type is taken from the Continuation parameter instead of the return type.
fun resolveReturnType(method: Method): ReturnTypeResolver {
    // A suspend method's JVM signature ends in a Continuation parameter. Its type argument is the
    // declared result, typically as a "? super" wildcard, so the lower bound is taken. A method
    // with no parameters, or whose last parameter is not a Continuation, falls through to its
    // generic return type.
    val genericParameterTypes = method.genericParameterTypes
    if (genericParameterTypes.isNotEmpty()) {
        var isFlow = true
        val type = genericParameterTypes[genericParameterTypes.size - 1]
        if (getRawType(type) == Continuation::class.java) {
            val type2 = (type as ParameterizedType).actualTypeArguments[0]
            val lastParameterType = if (type2 is WildcardType) {
                type2.lowerBounds[0]
            } else {
                type2
            }
            // The result T is wrapped as Call<T>. For example, suspend fun f(): User yields
            // Call<User> with isFlow set to false.
            var resolvedParameter = ResolvedType(
                null,
                Call::class.java,
                arrayOf(lastParameterType),
                0
            )
            // For Response<X>, the body type X is unwrapped, using the upper bound when X is a
            // wildcard. isFlow stays true only in this case, so suspend fun f(): Response<User>
            // yields Call<User> with isFlow true.
            if (getRawType(lastParameterType) == Response::class.java && lastParameterType is ParameterizedType) {
                val actualTypeArguments = lastParameterType.actualTypeArguments
                // A raw Response with no type arguments is rejected with a range-style message
                // instead of failing on the index.
                if (actualTypeArguments.isEmpty()) {
                    throw IllegalArgumentException(
                        "Index 0 not in range [0," + actualTypeArguments.size + ") for " + lastParameterType
                    )
                }
                val responseBodyType = actualTypeArguments[0]
                val bodyType = if (responseBodyType is WildcardType) {
                    responseBodyType.upperBounds[0]
                } else {
                    responseBodyType
                }
                resolvedParameter = ResolvedType(
                    null,
                    Call::class.java,
                    arrayOf(bodyType),
                    0
                )
            } else {
                isFlow = false
            }
            return ResolvedReturnType().apply {
                this.type = resolvedParameter
                this.isFlow = isFlow
            }
        }
    }
    val genericReturnType = method.genericReturnType
    return ReturnTypeHolder().apply {
        type = genericReturnType
    }
}

// Five-bit segment of [index] starting at bit [shift].
fun extractBits(index: Int, shift: Int): Int {
    // shr and "and" bind left to right, so this is (index shr shift) and 31. For example, index
    // 213 (binary 11010101) with shift 5 gives 6.
    return index shr shift and 31
}

/**
 * Without layout coordinates, for example before the field is laid out, the handle counts as not
 * visible.
 */
fun TextFieldSelectionManager.isCursorVisible(isStartHandle: Boolean): Boolean {
    val layoutCoordinates = state?.layoutCoordinates
    if (layoutCoordinates == null) {
        return false
    }
    // The window bounds are the visible, clipped area. Converting its corners back to local space
    // gives the visible region in the field's own coordinates.
    val boundsInWindow = layoutCoordinates.boundsInWindow()
    val topLeft = layoutCoordinates.windowToLocal(Offset(boundsInWindow.left, boundsInWindow.top))
    val bottomRight = layoutCoordinates.windowToLocal(Offset(boundsInWindow.right, boundsInWindow.bottom))
    val left = topLeft.x
    val top = topLeft.y
    val right = bottomRight.x
    val bottom = bottomRight.y
    // The handle is visible only if its position lies inside that region on both axes, with the
    // edges counted as inside.
    val handlePosition = getHandlePosition(isStartHandle)
    val handleX = handlePosition.x
    if (left <= handleX && handleX <= right) {
        val handleY = handlePosition.y
        return top <= handleY && handleY <= bottom
    }
    return false
}

// Scales the bitmap down so that its longer side is at most 3840 pixels and encodes it as JPEG.
fun compressBitmapToJpeg(bitmap: Bitmap): ByteArray {
    var height = bitmap.height
    var width = bitmap.width
    // Integer division yields a positive value only when that side is at least as long as the
    // other. For example, 5000x2000 becomes 3840x1536, and 2000x5000 goes to the second branch and
    // becomes 1536x3840. A square 4000x4000 becomes 3840x3840. Images with both sides at most 3840
    // keep their size.
    if (bitmap.width / bitmap.height > 0 && bitmap.width > 3840) {
        height = bitmap.height * 3840 / bitmap.width
        width = 3840
    } else if (bitmap.height / bitmap.width > 0 && bitmap.height > 3840) {
        width = bitmap.width * 3840 / bitmap.height
        height = 3840
    }
    val finalWidth = width
    val finalHeight = height
    // Passing false turns off bilinear filtering while scaling. The result is then compressed at
    // quality 80.
    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false)
    val byteArrayOutputStream = java.io.ByteArrayOutputStream()
    scaledBitmap.compress(
        Bitmap.CompressFormat.JPEG,
        80,
        byteArrayOutputStream
    )
    return byteArrayOutputStream.toByteArray()
}

fun invokeOnMotionEvent(
    receiver: PointerEvent,
    offset: Offset,
    block: (MotionEvent) -> Unit,
    cancel: Boolean,
) {
    // The event must wrap a platform MotionEvent, otherwise an IllegalArgumentException is thrown.
    val motionEvent = receiver.motionEvent
        ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
    // The original action is saved before the optional switch to ACTION_CANCEL.
    val initialAction = motionEvent.action
    if (cancel) {
        motionEvent.action = MotionEvent.ACTION_CANCEL
    }
    // The shift makes block see coordinates relative to offset. Afterwards the location and action
    // are restored, so later consumers of the same MotionEvent see it unchanged.
    motionEvent.offsetLocation(-offset.x, -offset.y)
    block(motionEvent)
    motionEvent.offsetLocation(offset.x, offset.y)
    motionEvent.action = initialAction
}

fun startTextInput(
    textInputService: TextInputService,
    value: TextFieldValue,
    editProcessor: EditProcessor,
    imeOptions: ImeOptions,
    onValueChange: (TextFieldValue) -> Unit,
    onImeActionPerformed: (ImeAction) -> Unit,
): TextInputSession {
    // The edit callback captures this variable before startInput returns. Commands arriving before
    // the assignment below still apply edits and call onValueChange, but skip updateState.
    var session: TextInputSession? = null
    val textInputSession = textInputService.startInput(
        value,
        imeOptions,
        { commands ->
            val newValue = editProcessor.apply(commands)
            session?.updateState(null, newValue)
            onValueChange(newValue)
        },
        onImeActionPerformed
    )
    session = textInputSession
    return textInputSession
}

fun scrollToCursor(
    value: TextFieldValue,
    textDelegate: TextDelegate,
    textLayoutResult: TextLayoutResult,
    layoutCoordinates: LayoutCoordinates,
    textInputSession: TextInputSession,
    hasFocus: Boolean,
    offsetMapping: OffsetMapping,
) {
    // Nothing is reported while the field lacks focus.
    if (!hasFocus) {
        return
    }
    // Uses the end of the selection, mapped into the transformed text, as the cursor offset.
    val transformedOffset =
        offsetMapping.originalToTransformed(value.selection.max)
    // Inside the text, the box of the character at the offset is used. At the end of the text, the
    // previous character's box is used; for "abc" with offset 3 that is index 2. For empty text, a
    // 1-pixel-wide rectangle at the origin with the default text line height is used.
    val cursorRect =
        if (transformedOffset < textLayoutResult.layoutInput.text.text.length) {
            textLayoutResult.getBoundingBox(transformedOffset)
        } else if (transformedOffset != 0) {
            textLayoutResult.getBoundingBox(transformedOffset - 1)
        } else {
            val defaultSize = computeSizeForDefaultText(
                textDelegate.style,
                textDelegate.density,
                textDelegate.fontFamilyResolver
            )
            Rect(
                0f,
                0f,
                1f,
                defaultSize.height.toFloat()
            )
        }
    // Only the top-left corner is converted to root coordinates, and the width and height are kept
    // from the local rectangle.
    val topLeftInRoot = layoutCoordinates.localToRoot(
        Offset(
            cursorRect.left,
            cursorRect.top
        )
    )
    val rootCursorRect = Rect(
        Offset(
            topLeftInRoot.x,
            topLeftInRoot.y
        ),
        Size(
            cursorRect.width,
            cursorRect.height
        )
    )
    // The cursor rectangle in root coordinates is reported to the input session.
    textInputSession.notifyFocusedRect(rootCursorRect)
}
