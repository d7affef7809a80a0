/*
 * Holds six captured values and a mode, and acts as a two-argument function whose behaviour the
 * mode selects. In mode 0, invoke treats the values as an XML parser, Resources, an optional
 * Theme, an AttributeSet and a ParseContext, reads keyframe elements into the list given as its
 * second argument and returns the value provider they use. In every other mode invoke hands a
 * UiComposer and change flags to renderContent, which composes the home content in mode 1, a
 * top-rounded surface holding SheetContent in mode 2, and otherwise a box with a title, a map
 * preview, a fullscreen button and a clickable scrolling overlay.
 */
package ui.compose

import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import app.actions.ClickAction
import app.buttons.IconButtons
import app.common.ActivityCallback
import app.common.ParseContext
import app.compose.foundation.ScrollHolder
import app.compose.graphics.SolidFill
import app.compose.hash.CompositeKeys
import app.compose.inspect.ModifierChain
import app.explore.ComposableLambdas
import app.compose.layout.Boxes
import app.compose.layout.LayoutAction
import app.compose.material.ShapeLocals
import app.compose.material.ShapeSet
import app.compose.material.SheetContent
import app.compose.material.SheetController
import app.compose.node.NodeOps
import app.compose.path.PathCommands
import app.compose.runtime.ActiveComposer
import compose.lambdas.NodeApplier
import app.compose.runtime.NodeUpdater
import app.compose.runtime.SlotMarkers
import app.compose.runtime.UiComposer
import app.compose.scroll.ScrollElement
import app.compose.shape.CornerShapes
import app.compose.skippable.Materializers
import app.compose.text.Labels
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.compose.ui.UiModifier
import app.compose.updater.NodeUpdates
import app.compose.vector.VectorBuilder
import app.errors.ComposeErrors
import app.home.HomeContent
import app.home.state.ScreenHost
import app.icons.FullscreenIcon
import app.maps.MapViews
import app.maps.model.MapPreview
import app.navigation.NavigationHost
import app.strings.Strings
import app.styles.ButtonVariants
import app.theme.AppColors
import app.theme.ThemeLocals
import app.utils.SharedUtils
import app.utils.Surfaces
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.base.ui.HomeViewModel
import com.torrodex.quechuafinder.R
import org.xmlpull.v1.XmlPullParser

/**
 * The fields are untyped and each branch casts them, so a mode paired with values of other types
 * fails with ClassCastException; the 2 passed to Lambda matches the two parameters of invoke.
 */
class ComposeLambda(
    @JvmField val receiver: Any?,
    @JvmField val label: Any?,
    @JvmField val extra: Any?,
    @JvmField val state: Any?,
    @JvmField val callback: Any?,
    @JvmField val mode: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * changed carries the caller's change bits; each branch tests them first and may skip its
     * whole body.
     */
    fun renderContent(composer: UiComposer, changed: Int) {
        when (mode) {
            1 -> {
                // Skip when nothing changed and the composer allows it.
                if ((changed and 11) == 2) {
                    val activeComposer = composer as ActiveComposer
                    if (activeComposer.canSkip()) {
                        activeComposer.skipToGroupEnd()
                        return
                    }
                }
                val activity = receiver as HomeActivity
                // The view model is read from the activity on each composition of this content.
                val viewModel = activity.viewModel.value as HomeViewModel
                val screenHost = label as ScreenHost
                val navigationHost = extra as NavigationHost

                // The ActivityCallback captures the activity, the saved Bundle, the callback and
                // the navigation host, and reaches HomeContent together with the view model.
                HomeContent.show(
                    screenHost,
                    navigationHost,
                    null,
                    viewModel,
                    ActivityCallback(activity, state as Bundle?, callback as (Any?) -> Any?, navigationHost, 6),
                    composer,
                    4168,
                    4
                )
            }
            2 -> {
                // Same skip test as mode 1: only the bits in 11 count, so changed 2 or 6 both give
                // 2 and allow a skip when canSkip agrees, while 3 gives 3 and always composes.
                if ((changed and 11) == 2) {
                    val activeComposer = composer as ActiveComposer
                    if (activeComposer.canSkip()) {
                        activeComposer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = receiver as UiModifier
                // The caller's modifier is extended with a LayoutAction through ModifierChain
                // before it reaches the surface.
                val sheetModifier = ModifierChain.wrap(modifier, NoInspectorInfo, LayoutAction(17))
                val cornerRadius = 16f
                // Only the two top corners are rounded, both by 16.
                val shape = CornerShapes.top(cornerRadius, cornerRadius)
                val activeComposer = composer as ActiveComposer
                // The colours lookup sits in its own group, opened and closed around the consume
                // call; the surface colour is taken from it.
                activeComposer.startGroup(-1750181571)
                val colors = activeComposer.consume(ThemeLocals.colors) as AppColors
                activeComposer.endGroup(false)
                val surfaceColor = colors.surface()
                // The surface content is a SheetContent over the controller, navigation host and
                // callback, wrapped by ComposableLambdas.remember under a fixed key.
                Surfaces.show(
                    label as ScreenHost,
                    sheetModifier,
                    shape,
                    0.0f,
                    surfaceColor,
                    0L,
                    0L,
                    ComposableLambdas.remember(
                        composer,
                        -540646867,
                        SheetContent(extra as SheetController, state as NavigationHost, callback as () -> Any?, 2)
                    ),
                    composer,
                    12582920,
                    104
                )
            }
            else -> {
                if ((changed and 11) == 2) {
                    val activeComposer = composer as ActiveComposer
                    if (activeComposer.canSkip()) {
                        activeComposer.skipToGroupEnd()
                        return
                    }
                }
                // The outer box fills the width of the caller's modifier; title, map, button and
                // overlay are all placed inside it.
                val boxModifier = (receiver as UiModifier).fillMaxWidth()
                val title = label as String
                val mapPreview = extra as MapPreview
                val scrollHolder = state as ScrollHolder
                val onFullscreen = callback as () -> Any?
                val activeComposer = composer as ActiveComposer
                activeComposer.startGroup(733328855)
                // Children of the box are aligned to the top start unless they set their own
                // alignment.
                val layoutPolicy = Boxes.rememberPolicy(Alignments.topStart, false, activeComposer)
                activeComposer.startGroup(-1323940314)
                val keyHash = activeComposer.compoundKeyHash
                val localMap = activeComposer.currentLocalMap()
                val nodeFactory = NodeOps.constructor
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(boxModifier)
                // A composer whose applier is not a NodeApplier cannot host this layout node, so
                // the error is reported through ComposeErrors and an exception is thrown before
                // any node is started.
                if (activeComposer.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                // Emit the layout node, creating it on first composition and reusing it afterwards.
                activeComposer.startNode()
                if (activeComposer.inserting) {
                    activeComposer.createNode(nodeFactory)
                } else {
                    activeComposer.useNode()
                }
                NodeUpdates.set(activeComposer, layoutPolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.set(activeComposer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written on the first composition and afterwards only when the
                // remembered value differs from the current compoundKeyHash, so an unchanged hash
                // causes no node update.
                if (activeComposer.inserting || activeComposer.rememberedValue() != keyHash) {
                    CompositeKeys.apply(keyHash, activeComposer, keyHash, setKeyHash)
                }
                // The box modifier is materialised onto the node here, before any child is
                // emitted.
                Materializers.invoke(0, materializer, NodeUpdater(activeComposer), activeComposer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                Labels.show(title, null, activeComposer, 0, 2)
                val modifierRoot = EmptyModifier.instance
                // The map and the button both take their alignment from the box scope: the map at
                // the top end, the button at the bottom end, each padded by 16.
                val mapModifier = with(boxScope) { modifierRoot.align(Alignments.topEnd) }
                val padding = 16f
                MapViews.render(
                    mapPreview,
                    mapModifier.padding(padding),
                    null,
                    0L,
                    activeComposer,
                    0,
                    12
                )
                val iconButtons = IconButtons.instance
                val buttonModifier = with(boxScope) { modifierRoot.align(Alignments.bottomEnd) }.padding(
                    padding
                )
                // The fullscreen icon is built once and cached.
                var fullscreenIcon = FullscreenIcon.cached
                if (fullscreenIcon == null) {
                    val size = 24.0f
                    // Size and viewport are both 24 by 24, so one path unit equals one unit of
                    // icon size.
                    val builder = VectorBuilder("Fullscreen", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = SolidFill(androidx.compose.ui.graphics.Color(4278190080L))
                    val path = PathCommands()
                    // Four closed subpaths draw one L-shaped bracket per corner; the first runs
                    // from (8,3) left to (2,3), down to (2,9), right to (4,9), up to (4,5), right
                    // to (8,5) and back up to (8,3), giving the top-left bracket.
                    path.moveTo(8.0f, 3.0f)
                    path.horizontalLineTo(2.0f)
                    path.verticalLineTo(9.0f)
                    path.horizontalLineTo(4.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineTo(8.0f)
                    path.verticalLineTo(3.0f)
                    path.close()
                    path.moveTo(22.0f, 3.0f)
                    path.horizontalLineTo(16.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineTo(20.0f)
                    path.verticalLineTo(9.0f)
                    path.horizontalLineTo(22.0f)
                    path.verticalLineTo(3.0f)
                    path.close()
                    path.moveTo(20.0f, 19.0f)
                    path.verticalLineTo(15.0f)
                    path.horizontalLineTo(22.0f)
                    path.verticalLineTo(21.0f)
                    path.horizontalLineTo(16.0f)
                    path.verticalLineTo(19.0f)
                    path.horizontalLineTo(20.0f)
                    path.close()
                    path.moveTo(8.0f, 19.0f)
                    path.horizontalLineTo(4.0f)
                    path.verticalLineTo(15.0f)
                    path.horizontalLineTo(2.0f)
                    path.verticalLineTo(21.0f)
                    path.horizontalLineTo(8.0f)
                    path.verticalLineTo(19.0f)
                    path.close()
                    // All four subpaths are added as a single path with the solid fill.
                    VectorBuilder.addPath(builder, path.nodes, 1, fill, 0.0f, 0, 4.0f)
                    fullscreenIcon = builder.build()
                    // Stored in FullscreenIcon, so later compositions from any instance skip the
                    // rebuild.
                    FullscreenIcon.cached = fullscreenIcon
                }
                // The button's painter comes from the cached vector and its label from a string
                // resource.
                iconButtons.render(
                    SharedUtils.rememberPainter(fullscreenIcon, activeComposer),
                    Strings.resource(R.string.route_sheet_teasermap_fullscreen, activeComposer),
                    buttonModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ButtonVariants.standard,
                    activeComposer,
                    100663304,
                    248
                )
                // The overlay is a full-width square clipped to the theme's small shape, then made
                // scrollable through a ScrollElement bound to scrollHolder.
                val overlayModifier = modifierRoot.fillMaxWidth().aspectRatio(
                        1.0f
                    ).clip(
                    (activeComposer.consume(ShapeLocals.current) as ShapeSet).small
                )
                val scrollModifier = ModifierChain.wrap(overlayModifier, NoInspectorInfo, ScrollElement(scrollHolder, false, true))
                activeComposer.startGroup(-1167028638)
                // The click action is rebuilt only when onFullscreen changed or the slot is still
                // empty, so recompositions with the same callback keep the same action instance.
                val isChanged = activeComposer.changed(onFullscreen)
                var remembered = activeComposer.rememberedValue()
                if (isChanged || remembered === SlotMarkers.empty) {
                    remembered = ClickAction(onFullscreen, 4)
                    activeComposer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                activeComposer.endGroup(false)
                // Tapping the overlay runs the remembered action, which wraps onFullscreen.
                Boxes.box(scrollModifier.clickable(onClick = onClick), activeComposer, 0)
                // These closing calls balance the groups and the node opened earlier in this
                // branch; adding or removing an opening call needs a matching change here.
                activeComposer.endGroup(false)
                activeComposer.endGroup(true)
                activeComposer.endGroup(false)
                activeComposer.endGroup(false)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // The first argument is a provider already chosen by the caller, possibly null;
                // the second is the list that parsed keyframes are appended to, and it must be
                // mutable.
                val reportedProvider = p1 as ValueProvider?
                val keyframes = p2 as List<*>

                val parser = receiver as XmlPullParser
                val resources = label as Resources
                val theme = extra as Resources.Theme?
                val attrs = state as AttributeSet
                val typeAccessor = callback as ParseContext

                var resolvedProvider: ValueProvider? = null
                // The parser is advanced once before the loop, so the element it starts on is not
                // itself examined.
                parser.next()

                // Reads <keyframe> children until the enclosing propertyValuesHolder ends.
                while (true) {
                    if (SharedUtils.isDocumentEnd(parser)) break
                    // Event types 2 and 3 are the XmlPullParser start-tag and end-tag events; the
                    // loop ends at the closing propertyValuesHolder tag or at the end of the
                    // document, and all other elements are passed over.
                    if (parser.eventType == 3 && parser.name == "propertyValuesHolder") break

                    if (parser.eventType == 2 && parser.name == "keyframe") {
                        var ta: TypedArray? = null
                        // Attributes are resolved through the theme when one is given, and through
                        // Resources alone when it is absent or returns nothing.
                        if (theme == null || (theme.obtainStyledAttributes(attrs, AlignmentHelper.keyframeAttrs, 0, 0).also { ta = it }) == null) {
                            ta = resources.obtainAttributes(attrs, AlignmentHelper.keyframeAttrs)
                        }

                        val styledAttributes = ta!!
                        val selectedProvider: ValueProvider
                        val newKeyframe = try {
                            // A provider passed by the caller is used for every keyframe;
                            // otherwise each keyframe derives one from its integer attribute at
                            // index 2, default 4, and the type of its value at index 0, falling
                            // back to Float when resolveValueType returns null.
                            selectedProvider = reportedProvider ?: run {
                                val fraction = styledAttributes.getInt(2, 4)
                                val peekedType = styledAttributes.peekValue(0)?.type ?: TypedValue.TYPE_NULL
                                AlignmentHelper.resolveValueType(fraction, peekedType) ?: ValueProvider.Float
                            }

                            AlignmentHelper.createKeyframe(
                                styledAttributes,
                                styledAttributes.getFloat(3, 0f),
                                AlignmentHelper.readValue(styledAttributes, resources, theme, 1, typeAccessor),
                                selectedProvider,
                                0
                            )
                        } finally {
                            // Recycled in finally, so the TypedArray is released even when reading
                            // the value or building the keyframe throws.
                            styledAttributes.recycle()
                        }

                        // Only the first keyframe's provider is kept: if the first resolves to
                        // provider A and a later one to B, A is returned.
                        if (resolvedProvider == null) resolvedProvider = selectedProvider
                        (keyframes as MutableList<Any?>).add(newKeyframe)
                    }
                    parser.next()
                }
                // With no keyframe read, the result is the caller's provider, or Float when that
                // is null too.
                return resolvedProvider ?: reportedProvider ?: ValueProvider.Float
            }
            // Modes 1 and 2 and any mode other than 0 all end in renderContent; the second
            // argument must be a Number, whose int value becomes the change flags.
            1 -> {
                renderContent(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
            2 -> {
                renderContent(p1 as UiComposer, (p2 as Number).toInt())
                return Unit
            }
        }
        renderContent(p1 as UiComposer, (p2 as Number).toInt())
        return Unit
    }
}
