/*
 * Runs the bodies behind one three-argument lambda class, where the `kind` value picked at
 * construction decides what `invoke` does with its arguments and with `captured`. Kinds 0 and 2
 * measure a layout child. Kinds 3 and 4 build modifiers, kinds 9 and 13 build column content, and
 * kinds 10 to 12 build lazy-list items. The other kinds return an animation spec, navigate,
 * compose a button label, a screen, a slot or a segment mapping, or create a task lambda. Kind 3
 * connects two paths: `composeModifier` remembers a `MinSizeState` and wraps it in a kind-2
 * instance, which `measure` reads at each layout pass.
 */
package app.ui.compose4

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.helpers.AppHelpers
import app.navigation2.AnimatedSlot
import buttons.ButtonSpec
import callbacks.ModelStateLambda
import cards.SummaryCard
import channels.ChannelSource
import charts.ChartModel
import collect.ValueCollector
import controllers.rememberPanelController
import destinations.RouteReviewDestination
import details.DetailsModel
import details.EntryEffect
import details.EntryProducer
import details.PanelActionLambda
import handlers.HandlerLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import lambdas.MagnifierCenterLambda
import lambdas.SegmentColorLambda
import magnifier.MagnifierDefaults
import magnifier.MagnifierSizeLambda
import magnifier.MagnifierSource
import mapping.SegmentMappingTask
import merge.MergeSource
import model.SummaryData
import modifiers.MagnifierModifierLambda
import navigation.SheetEntry
import palette.SegmentColors
import runtime.ProduceStateLambda
import screenmodel.ScreenActions
import screenmodel.ScreenViewModel
import screens.ScreenActionReference
import screens.ScreenContent
import sections.SectionData
import segments.SegmentRenderer
import sheets.DetailsSheet
import textfield.MinSizeState
import textfield.computeMinSize
import theme.LocalAppColors
import transforms.CollectTask
import widgets.ChartPanel
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Three-argument lambda whose body is chosen by [kind]; [captured] holds the
 * value the chosen body works on.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
	val kind: Int,
	val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

	/**
	 * Gives kind 3 a layout modifier that enforces a text-derived minimum size, and gives every
	 * other kind a magnifier modifier. Each path opens one outer replaceable group and closes it
	 * just before returning, so the composer's group nesting stays balanced.
	 */
	fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
		val empty = Composer.Empty
		when (kind) {
			3 -> {
				composer.startReplaceableGroup(1582736677)
				val localDensity = composer.consume(LocalDensity)
				val localFontFamilyResolver = composer.consume(LocalFontFamilyResolver)
				val localLayoutDirection = composer.consume(LocalLayoutDirection)
				val style = captured as TextStyle
				composer.startReplaceableGroup(511388516)
				// `or` evaluates both operands, so both `changed` calls run on every pass,
				// whatever the first one returns.
				val styleChanged = composer.changed(style) or composer.changed(localLayoutDirection)
				var rememberedStyle = composer.rememberedValue()
				// The resolved style is rebuilt on the first composition, when the slot still
				// holds `Composer.Empty`, and whenever the style or layout direction changes.
				if (styleChanged || rememberedStyle === empty) {
					rememberedStyle = resolveDefaults(style, localLayoutDirection)
					composer.updateRememberedValue(rememberedStyle)
				}
				composer.endReplaceableGroup()
				val request = rememberedStyle as TextStyle
				composer.startReplaceableGroup(511388516)
				val fontChanged = composer.changed(localFontFamilyResolver) or composer.changed(request)
				var rememberedFont = composer.rememberedValue()
				if (fontChanged || rememberedFont === empty) {
					// Any font attribute left null is replaced before resolving: weight falls back
					// to Normal, style to Normal and synthesis to All.
					rememberedFont = localFontFamilyResolver.resolve(
						request.fontFamily,
						request.fontWeight ?: FontWeight.Normal,
						request.fontStyle ?: FontStyle.Normal,
						request.fontSynthesis ?: FontSynthesis.All,
					)
					composer.updateRememberedValue(rememberedFont)
				}
				composer.endReplaceableGroup()
				// The resolver result is held as a `State`, and its `value` is read again below as
				// the typeface on each pass.
				val resultFont = rememberedFont as State<Any>
				composer.startReplaceableGroup(-492369756)
				var rememberedSize = composer.rememberedValue()
				// This group passes no keys to `changed`, so the size state is created only once.
				// Later input changes are handled by the comparison below, which mutates this same
				// instance.
				if (rememberedSize === empty) {
					val typeface = resultFont.value
					val created = MinSizeState()
					rememberedSize = created
					created.layoutDirection = localLayoutDirection
					created.density = localDensity
					created.fontFamilyResolver = localFontFamilyResolver
					created.resolvedStyle = style
					created.typeface = typeface
					created.minSize = computeMinSize(style, localDensity, localFontFamilyResolver)
					composer.updateRememberedValue(rememberedSize)
				}
				composer.endReplaceableGroup()
				val minSizeState = rememberedSize as MinSizeState
				val typeface = resultFont.value
				// Recompute the minimum size only when one of its inputs changed.
				if (localLayoutDirection != minSizeState.layoutDirection ||
					localDensity != minSizeState.density ||
					localFontFamilyResolver != minSizeState.fontFamilyResolver ||
					request != minSizeState.resolvedStyle ||
					typeface != minSizeState.typeface
				) {
					minSizeState.layoutDirection = localLayoutDirection
					minSizeState.density = localDensity
					minSizeState.fontFamilyResolver = localFontFamilyResolver
					minSizeState.resolvedStyle = request
					minSizeState.typeface = typeface
					minSizeState.minSize = computeMinSize(request, localDensity, localFontFamilyResolver)
				}
				// The layout block is a kind-2 instance that holds the shared `MinSizeState`. It
				// reads `minSize` each time measurement runs, so it picks up the updates made
				// above.
				val result = Modifier.layout(
					DispatchLambda(2, minSizeState) as MeasureScope.(Measurable, Constraints) -> MeasureResult
				)
				composer.endReplaceableGroup()
				return result
			}

			else -> {
				composer.startReplaceableGroup(1980580247)
				val localDensity = composer.consume(LocalDensity)
				composer.startReplaceableGroup(-492369756)
				var platformMagnifierRef = composer.rememberedValue()
				if (platformMagnifierRef === empty) {
					// The size state starts at `IntSize.Zero`. It is shared by the center lambda
					// and the size factory, so both read the same size.
					platformMagnifierRef = mutableStateOf(IntSize.Zero)
					composer.updateRememberedValue(platformMagnifierRef)
				}
				composer.endReplaceableGroup()
				val sizeState = platformMagnifierRef as MutableState<IntSize>
				val source = captured as MagnifierSource
				val magnifierCenter = MagnifierCenterLambda(7, source, sizeState)
				composer.startReplaceableGroup(511388516)
				val invalid = composer.changed(sizeState) or composer.changed(localDensity)
				var rememberedFactory = composer.rememberedValue()
				// The size factory is rebuilt only when the size state or the density changes, or
				// on first composition.
				if (invalid || rememberedFactory === empty) {
					rememberedFactory = MagnifierSizeLambda(localDensity, sizeState, 1)
					composer.updateRememberedValue(rememberedFactory)
				}
				composer.endReplaceableGroup()
				val platformMagnifier = rememberedFactory as (Any?) -> Any?
				val magConfig = MagnifierDefaults.animationSpec
				val built = MagnifierModifierLambda(2, magnifierCenter, platformMagnifier)
				// `composed` applies `built` lazily in the composition of the modified element,
				// with no inspector info attached.
				val result = modifier.composed(NoInspectorInfo, built)
				composer.endReplaceableGroup()
				return result
			}
		}
	}

	/**
	 * Emits one lazy-list item: kind 10 a section card, kind 11 a summary card, and any other kind
	 * (12 from `invoke`) a chart panel. Each branch first returns early when the mask test on
	 * `changed` holds and the composer is skipping, so the item keeps what it last composed.
	 */
	fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
		val modifier = Modifier
		when (kind) {
			10 -> {
				if (changed and 0x51 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// The section card gets 16.dp of top padding and spans the full width.
				val itemModifier = modifier.padding(top = 16.dp).fillMaxWidth()
				AppHelpers.SectionCard(captured as SectionData, itemModifier, composer, 56, 0)
			}

			11 -> {
				if (changed and 0x51 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val card = SummaryCard
				val itemModifier = modifier.fillMaxWidth().padding(bottom = 8.dp)
				composer.startReplaceableGroup(-1750181571)
				val colors = composer.consume(LocalAppColors)
				composer.endReplaceableGroup()
				// The card's background is the theme's background color, drawn with a rectangle
				// shape behind the padded, full-width modifier.
				card.Content(384, 0, composer, itemModifier.background(colors.background, RectangleShape), captured as SummaryData)
			}

			else -> {
				if (changed and 0x51 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				// The chart is full width with a fixed height of 375.dp and draws the entries of
				// the captured chart model.
				ChartPanel(48, 0, composer, modifier.fillMaxWidth().height(375.dp), (captured as ChartModel).entries)
			}
		}
	}

	/**
	 * Emits column content. Kind 9 forwards to the captured composable lambda, and any other kind
	 * (13 from `invoke`) builds the details sheet with its effects and back handling.
	 */
	fun columnContent(scope: ColumnScope, composer: Composer, changed: Int) {
		var flags = changed
		when (kind) {
			9 -> {
				if (flags and 0xe == 0) {
					// When the caller left the low scope bits empty, they are filled in here: 4 if
					// the scope changed, 2 if not.
					flags = flags or if (!composer.changed(scope)) 2 else 4
				}
				if (flags and 0x5b == 18 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				(captured as (ColumnScope, Composer, Int) -> Unit).invoke(scope, composer, flags and 0xe)
			}

			else -> {
				if (flags and 0xe == 0) {
					flags = flags or if (!composer.changed(scope)) 2 else 4
				}
				if (flags and 0x5b == 18 && composer.skipping) {
					composer.skipToGroupEnd()
					return
				}
				val panelController = rememberPanelController(composer)
				val model = captured as DetailsModel
				// A disabled model collects from a fresh empty-set flow, so `items` is empty. The
				// trigger likewise falls back to a flow holding an empty list.
				val items = (if (model.enabled.value) model.source().items else MutableStateFlow(emptySet<Any>()))
					.collectAsState(composer)
				val trigger: Any = if (model.enabled.value) model.source().trigger else MutableStateFlow(emptyList<Any>())
				val producer = EntryProducer(model, null)
				composer.startReplaceableGroup(-1928268701)
				composer.startReplaceableGroup(-492369756)
				var rememberedEntry = composer.rememberedValue()
				if (rememberedEntry === Composer.Empty) {
					// The sheet entry starts as null. The producer effect is keyed on `trigger`,
					// so it restarts whenever the trigger changes and writes its result into this
					// state.
					rememberedEntry = mutableStateOf<SheetEntry?>(null)
					composer.updateRememberedValue(rememberedEntry)
				}
				composer.endReplaceableGroup()
				val entryState = rememberedEntry as MutableState<SheetEntry?>
				LaunchedEffect(trigger, ProduceStateLambda(producer, entryState, null), composer)
				composer.endReplaceableGroup()
				composer.startReplaceableGroup(-1918909244)
				// The entry effect runs only while an entry is present and restarts when the entry
				// changes.
				if (entryState.value != null) {
					LaunchedEffect(entryState.value, EntryEffect(model, null), composer)
				}
				composer.endReplaceableGroup()
				// Back presses are intercepted only while an entry is shown.
				BackHandler(entryState.value != null, ModelStateLambda(16, model, entryState), composer, 0, 0)
				// The sheet receives the two `PanelActionLambda` variants 0 and 1, both built over
				// the same model and collected items.
				DetailsSheet(
					scope,
					entryState.value,
					model.config,
					panelController,
					PanelActionLambda(model, items, 0),
					PanelActionLambda(model, items, 1),
					composer,
					flags and 0xe or 0x1240,
				)
			}
		}
	}

	/**
	 * Kind 0 measures the child with the incoming constraints and places it through the captured
	 * `PlacementState`. Any other kind raises the minimum constraints to the stored minimum size,
	 * clamped into the allowed range. For example, a stored width of 100 with a width range of 0
	 * to 80 gives a minimum width of 80, and a stored width of 30 with a range of 50 to 200 gives
	 * 50.
	 */
	fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
		when (kind) {
			0 -> {
				// The child is measured with the constraints unchanged, so the layout takes
				// exactly the child's size.
				val placeable = measurable.measure(constraints)
				return scope.layout(
					placeable.width,
					placeable.height,
					emptyMap(),
					StatePlacementLambda(1, placeable, captured as PlacementState),
				)
			}

			else -> {
				Modifier.defaultMinSize()
				val layoutState = captured as MinSizeState
				val snapshot = layoutState.minSize
				val placeable = measurable.measure(
					constraints.copy(
						minWidth = snapshot.width.coerceIn(constraints.minWidth, constraints.maxWidth),
						minHeight = snapshot.height.coerceIn(constraints.minHeight, constraints.maxHeight),
					)
				)
				return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(6, placeable))
			}
		}
	}

	/**
	 * Casts the three arguments to the types expected by `kind` and runs that body. An argument of
	 * the wrong type throws `ClassCastException`. Kinds 0 and 2 both measure, kinds 3 and 4 both
	 * build modifiers, kinds 10 to 12 share `itemContent`, and kinds 9 and 13 share
	 * `columnContent`.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> return measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

			1 -> {
				// The segment and the flag argument are not used, so every transition segment gets
				// the same captured spec.
				val scope = p1 as Transition.Segment<*>
				val composer = p2 as Composer
				(p3 as Number).toInt()
				composer.startReplaceableGroup(438406499)
				val state = captured as FiniteAnimationSpec<*>
				composer.endReplaceableGroup()
				return state
			}

			2 -> return measure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)

			3 -> {
				val modifier = p1 as Modifier
				val composer = p2 as Composer
				(p3 as Number).toInt()
				// For kind 3, `composeModifier` takes its text min-size branch.
				return composeModifier(modifier, composer)
			}

			4 -> {
				val modifier = p1 as Modifier
				val composer = p2 as Composer
				(p3 as Number).toInt()
				// For kind 4, `composeModifier` falls into its magnifier branch.
				return composeModifier(modifier, composer)
			}

			5 -> {
				// The route values are substituted one after another and inserted unescaped. A
				// routeId that itself contains "{rating}" or "{startTime}" therefore also has that
				// text replaced by the later substitutions.
				val routeId = p1 as String
				val rating = (p2 as Number).toInt()
				val startTime = (p3 as Number).toLong()
				val navController = captured as NavController
				val reviewArguments = RouteReviewDestination.arguments
				// For example, routeId "abc", rating 4 and startTime 1000 give
				// "/norleRa/abc?rating=4&startTime=1000".
				navController.navigate(
					"/norleRa/{routeId}?rating={rating}&startTime={startTime}"
						.replace("{routeId}", routeId)
						.replace("{rating}", rating.toString())
						.replace("{startTime}", startTime.toString())
				)
				return Unit
			}

			6 -> {
				val rowScope = p1 as RowScope
				val composer = p2 as Composer
				val work = (p3 as Number).toInt()
				// When the mask test holds and the composer is skipping, the label is left as last
				// composed.
				if (work and 0x51 == 16 && composer.skipping) {
					composer.skipToGroupEnd()
					return Unit
				}
				val composable = captured as ButtonSpec
				// The row scope is not passed on; the label is composed with zero change flags.
				composable.label.invoke(composer, 0)
				return Unit
			}

			7 -> {
				val padding = p1 as PaddingValues
				val composer = p2 as Composer
				var anim = (p3 as Number).toInt()
				if (anim and 0xe == 0) {
					// If the low padding bits are empty, 4 is recorded when the padding changed
					// and 2 when it did not.
					anim = anim or if (composer.changed(padding)) 4 else 2
				}
				if (anim and 0x5b == 18 && composer.skipping) {
					composer.skipToGroupEnd()
					return Unit
				}
				val spec = captured as ScreenActions
				// The captured object must be both a `ScreenActions` and a `ScreenViewModel`, or
				// this cast throws.
				val viewModel = spec as ScreenViewModel
				val themeColorsBase = viewModel.uiState().summary
				val weatherTextSecondary = run {
					// Each of the four callbacks is a `ScreenActionReference` with index 0 to 3 in
					// its own remembered group. A callback is recreated only when `spec` changes,
					// so `ScreenContent` gets the same instances across recompositions.
					composer.startReplaceableGroup(1855712674)
					val specChanged = composer.changed(spec)
					var cached = composer.rememberedValue()
					if (specChanged || cached === Composer.Empty) {
						cached = ScreenActionReference(0, spec)
						composer.updateRememberedValue(cached)
					}
					composer.endReplaceableGroup()
					cached as Function1<*, *>
				}
				val weatherTextSecondary2 = viewModel.uiState().primaryEntries
				val weatherTextTertiary = run {
					composer.startReplaceableGroup(1855712822)
					val specChanged = composer.changed(spec)
					var cached = composer.rememberedValue()
					if (specChanged || cached === Composer.Empty) {
						cached = ScreenActionReference(1, spec)
						composer.updateRememberedValue(cached)
					}
					composer.endReplaceableGroup()
					cached as Function1<*, *>
				}
				val weatherTextSecondary3 = viewModel.uiState().secondaryEntries
				val weatherTextSecondary4 = run {
					composer.startReplaceableGroup(1855712969)
					val specChanged = composer.changed(spec)
					var cached = composer.rememberedValue()
					if (specChanged || cached === Composer.Empty) {
						cached = ScreenActionReference(2, spec)
						composer.updateRememberedValue(cached)
					}
					composer.endReplaceableGroup()
					cached as Function1<*, *>
				}
				val weatherTextTertiary2 = viewModel.uiState().tertiaryEntries
				val weatherTextSecondary5 = run {
					composer.startReplaceableGroup(1855713108)
					val specChanged = composer.changed(spec)
					var cached = composer.rememberedValue()
					if (specChanged || cached === Composer.Empty) {
						cached = ScreenActionReference(3, spec)
						composer.updateRememberedValue(cached)
					}
					composer.endReplaceableGroup()
					cached as Function1<*, *>
				}
				val modifier: Modifier? = null
				// Arguments alternate between a `uiState()` value and its remembered callback,
				// after the summary: primary, secondary and tertiary entries. The modifier is
				// passed as null.
				ScreenContent(
					padding,
					themeColorsBase,
					weatherTextSecondary,
					weatherTextSecondary2,
					weatherTextTertiary,
					weatherTextSecondary3,
					weatherTextSecondary4,
					weatherTextTertiary2,
					weatherTextSecondary5,
					modifier,
					composer,
					anim and 0xe,
					512,
				)
				return Unit
			}

			8 -> {
				val scope = p1 as AnimatedVisibilityScope
				val composer = p2 as Composer
				(p3 as Number).toInt()
				val slot = captured as AnimatedSlot
				// The visibility scope is not passed on; the slot's content is invoked with the
				// slot's own state and zero flags.
				slot.content.invoke(slot.state, composer, 0)
				return Unit
			}

			9 -> {
				columnContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
				return Unit
			}

			10 -> {
				itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
				return Unit
			}

			11 -> {
				itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
				return Unit
			}

			12 -> {
				itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
				return Unit
			}

			13 -> {
				columnContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
				return Unit
			}

			14 -> {
				val segmentIdx = (p1 as Number).toInt()
				val snapshot = p2 as List<*>
				val effectiveColors = p3 as SegmentColors
				// The color lambda is built for this segment index and palette, and the mapping
				// task uses it together with the renderer's coroutine scope.
				val windUiPalette = SegmentColorLambda(segmentIdx, effectiveColors, 10)
				val layoutState = captured as SegmentRenderer
				val coroutineScope = layoutState.host.coroutineScope
				val task = SegmentMappingTask(snapshot, coroutineScope, windUiPalette, null)
				// `runBlocking` blocks the calling thread until the mapping task completes, then
				// returns its list.
				return runBlocking(EmptyCoroutineContext, task) as List<*>
			}

			else -> {
				val collector = p1 as ValueCollector
				// The chosen lambda is returned, not run. Kind 15 builds a `CollectTask` from `p3`
				// and ignores `p2`, and any other kind builds a `HandlerLambda` from `p2` and
				// ignores `p3`.
				val lambda: Lambda<*> = when (kind) {
					15 -> CollectTask(p3, captured as ChannelSource, collector, 3)
					else -> HandlerLambda(6, captured as MergeSource, p2)
				}
				return lambda
			}
		}
	}
}
