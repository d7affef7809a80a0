/*
 * A two-argument function object whose fixed `mode` picks one of several unrelated jobs. The four
 * captured values are untyped and cast to what that job needs, so a value of the wrong type fails
 * with ClassCastException. Modes 0, 2, 3 and 4 treat the arguments as a Composer and changed flags
 * and emit UI through composeContent: a back stack entry with saved state, a padded title/subtitle
 * column, a location card chosen by status, or tutorial content. Mode 1 writes a route into the
 * map's GeoJSON source and moves the camera. Other modes read a zip extended timestamp field into
 * LongRef holders.
 */
package androidx.navigation.compose

import markers.AnimationConfig
import app.surveys.AppHelpersKt

import bytes.BufferedSource

import callbacks.EffectLambda

import app.camera.CameraMoveHelper

import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource

import app.explore.ComposableLambdas

import app.content.LambdaContent

import diagnostics.DiagnosticLog

import errors.ComposeErrors

import helpers.ComposeHelpers

import app.shared.utils.InstabugUiUtils

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import layout.Arrangements
import layout.ColumnMeasure
import app.layout.ContentPadding

import app.route.RouteOverlay

import material.Texts

import materialize.ContentMaterializer

import androidx.navigation.NavBackStackEntry

import app.gotonavigation.actions.GoToNavigationUiState
import app.gotonavigation.actions.Less300m
import app.gotonavigation.actions.More300m
import app.gotonavigation.actions.Unknown

import node.NodeProperties

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Effects
import androidx.compose.runtime.SkippableUpdater

import androidx.compose.runtime.saveable.SaveableStateHolder

import app.compose.utils.SurveyUtils

import androidx.compose.ui.text.TextStyle

import app.tutorial.TutorialUiState

import onboarding.data.Alignments
import onboarding.data.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import androidx.compose.ui.unit.Density

import androidx.compose.runtime.Updater

import app.logging.ViewUtils

/**
 * The captured values are named after mode 0 but hold different things per mode, such as strings
 * and text styles in mode 2, or a BufferedSource and three LongRefs in the zip mode.
 */
class j_2(
    @JvmField val mode0Arg0: Any?,
    @JvmField val mode0Arg1: Any?,
    @JvmField val mode0Arg2: Any?,
    @JvmField val mode0Arg3: Any?,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun composeContent(composer: Composer, changed: Int) {
        val emptyModifier = EmptyModifier
        when (mode) {
            0 -> {
                // When the masked changed bits equal 2, no input is flagged as changed; if the
                // composer also reports that it is skipping, the previous output is kept and
                // nothing below runs. The same check opens every branch.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val entry = mode0Arg0 as NavBackStackEntry
                // The effect is keyed on the entry, so it is disposed and started again whenever a
                // different entry arrives, and it is kept while the same entry recomposes.
                Effects.disposableEffect(entry, EffectLambda(25, mode0Arg2 as m_2, entry), composer)
                // The entry's content lambda is remembered under a fixed key, so recompositions
                // reuse it instead of building a new one; the saveable state holder is passed
                // along with it.
                ComposableLambdas.provideOwners(
                    entry,
                    mode0Arg1 as SaveableStateHolder,
                    ComposableLambdas.rememberComposableLambda(composer, -497631156, LambdaContent(10, mode0Arg3 as l_2, entry)),
                    composer,
                    456
                )
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The column gets 16 dp padding on all sides, and its children are spaced by 4 and
                // aligned to the start.
                val paddedModifier = emptyModifier.padding(16.dp)
                val arrangement = Arrangements.spacedBy(4)
                val title = mode0Arg0 as String
                val titleStyle = mode0Arg1 as TextStyle
                val subtitle = mode0Arg2 as String
                val subTitleStyle = mode0Arg3 as TextStyle
                val composerImpl = composer as ComposerImpl
                // The groups opened here are closed only by the ComposeHelpers.endGroups call at
                // the end of this branch, so no return may be placed between the two.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(arrangement, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = NodeProperties.nodeFactory
                val materializer = androidx.compose.ui.layout.modifierMaterializerOf(paddedModifier)
                // If the composer's applier is not an Applier, ComposeErrors.invalidApplier is
                // called before any node is created.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On first composition a new layout node is created from the factory; on
                // recomposition the existing node is reused, and the Updater.set calls then write
                // the measure policy and composition locals to it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, NodeProperties.setMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeProperties.setCompositionLocals)
                val setKeyHash = NodeProperties.setKeyHash
                // The key hash is written only on insert or when the remembered value differs, so
                // an unchanged hash causes no write on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeHelpers.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                ContentMaterializer.applyContent(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The title comes first and the subtitle second, each with defaults for every
                // parameter except its own text style, so the column shows them in that order.
                Texts.text(title, emptyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532)
                Texts.text(subtitle, emptyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subTitleStyle, composerImpl, 48, 0, 65532)
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Unknown and More300m both show the starting location card, Less300m shows the
                // nearby content, and any other status emits nothing.
                val state = mode0Arg0 as GoToNavigationUiState
                val locationStatus = state.locationState
                val isUnknown = locationStatus == Unknown
                val currentStatus = state.locationState
                if (isUnknown || locationStatus is More300m) {
                    val composerImpl = composer as ComposerImpl
                    // Each status branch uses its own group key, so a change of status replaces
                    // the previous card's slots instead of reusing them.
                    composerImpl.startReplaceableGroup(1588163032)
                    // Only More300m carries a distance: a More300m status passes its distance to
                    // the card, while Unknown passes null.
                    val farStatus = if (currentStatus is More300m) currentStatus else null
                    DiagnosticLog.startingLocationCard(
                        farStatus?.distance,
                        state.startingLocationCity,
                        state.startingLocationAddress,
                        mode0Arg1 as Modifier,
                        mode0Arg2 as () -> Unit,
                        composerImpl,
                        0,
                        0
                    )
                    composerImpl.endReplaceableGroup()
                } else if (locationStatus is Less300m) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1588163378)
                    // The isNear flag from the Less300m status is passed to the nearby content,
                    // with the fourth captured value as its action callback.
                    val isNear = (currentStatus as Less300m).isNear
                    val onNearbyAction = mode0Arg3 as () -> Unit
                    InstabugUiUtils.nearbyContent(0, 0, composerImpl, mode0Arg1 as Modifier, onNearbyAction, isNear)
                    composerImpl.endReplaceableGroup()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // An empty group keeps the group structure consistent for any status outside
                    // the three that are handled.
                    composerImpl.startReplaceableGroup(1588163576)
                    composerImpl.endReplaceableGroup()
                }
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The tutorial content receives a full-width modifier with 16 dp padding on all
                // sides.
                val paddedModifier = emptyModifier.fillMaxWidth().padding(
                    all =
                    16.dp
                )
                val section = mode0Arg0 as TutorialUiState
                val previousStep = mode0Arg1 as () -> Unit
                val nextStep = mode0Arg2 as () -> Unit
                val skipTutorial = mode0Arg3 as () -> Unit

                // The callbacks go in the order previous, next, skip, and this order must match
                // tutorialContent's parameter order.
                ViewUtils.tutorialContent(section, previousStep, nextStep, skipTutorial, paddedModifier, composer, 24576, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> composeContent(p1 as Composer, (p2 as Number).toInt())

            1 -> {
                val oldPair = p1 as RouteOverlay
                val vehicleProfile = p2 as String
                val coordinate = mode0Arg0 as List<Point>
                val cameraAnimation = mode0Arg1 as AnimationConfig
                // The padding is converted to edge insets with the density; they are used only
                // when fitting a route of two or more points.
                val routeBounds = AppHelpersKt.toEdgeInsets(mode0Arg2 as ContentPadding, mode0Arg3 as Density)
                val coordinates = LineString.fromLngLats(coordinate)
                val mapboxMap: MapboxMap = oldPair.mapbox
                // A null style skips the source update, but the camera still moves below.
                val style: Style? = mapboxMap.getStyle()
                val source: GeoJsonSource?
                if (style != null) {
                    val sourceId = oldPair.sourceId
                    var foundSource: Source? = style.getSource(sourceId)
                    // A missing source, or one of another type, is logged as a warning and treated
                    // as null, so the geometry is left untouched.
                    if (foundSource !is GeoJsonSource) {
                        MapboxLogger.logW(
                            "StyleSourcePlugin",
                            "Given sourceId = $sourceId is not requested type in getSourceAs."
                        )
                        foundSource = null
                    }
                    source = foundSource as GeoJsonSource?
                } else {
                    source = null
                }
                if (source != null) {
                    // a single point is shown as a point, longer routes as a line
                    val container: CoordinateContainer<*> = if (coordinate.size < 2) {
                        coordinate[0]
                    } else {
                        coordinates
                    }
                    source.geometry(container)
                }
                // The list must hold at least one point. A single point moves the camera to it at
                // zoom 14 with the given animation, while two or more fit the camera to the line
                // inside the route insets: [A] moves to A, and [A, B] fits the line A–B.
                if (coordinate.size < 2) {
                    CameraMoveHelper.moveToPoint(oldPair.mapbox, SurveyUtils.toCameraPoint(coordinate.first()), null, 14.0, null, cameraAnimation, null, 90)
                } else {
                    CameraMoveHelper.fitLine(mapboxMap, coordinates, routeBounds, cameraAnimation)
                }
            }

            2 -> composeContent(p1 as Composer, (p2 as Number).toInt())

            3 -> composeContent(p1 as Composer, (p2 as Number).toInt())

            4 -> composeContent(p1 as Composer, (p2 as Number).toInt())

            else -> {
                val headerId = (p1 as Number).toInt()
                // Only header 21589 is handled; for any other header nothing is read from the
                // source.
                val dataSize = (p2 as Number).toLong()
                // 0x5455: zip extended timestamp extra field
                if (headerId == 21589) {
                    // At least one byte is needed for the flags byte, so an empty field is
                    // rejected before any read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = mode0Arg0 as BufferedSource
                    val flags = source.readByte().toInt()
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    // The required size is 1 flags byte plus 4 bytes per present timestamp. For
                    // example, flags 0b101 (modified and created) give 5, then 9 once the created
                    // bit is counted; a size of 8 throws and 9 passes.
                    var requiredSize = if (hasModifiedTime) 5L else 1L
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Each present timestamp is a little-endian 4-byte count of seconds,
                    // multiplied as a Long by 1000 to give milliseconds. The reads run in
                    // modified, access, created order to match the byte layout. Holders for absent
                    // timestamps are left unchanged.
                    if (hasModifiedTime) {
                        (mode0Arg1 as Ref.LongRef).element = source.readIntLe() * 1000L
                    }
                    if (hasAccessTime) {
                        (mode0Arg2 as Ref.LongRef).element = source.readIntLe() * 1000L
                    }
                    if (hasCreatedTime) {
                        (mode0Arg3 as Ref.LongRef).element = source.readIntLe() * 1000L
                    }
                }
            }
        }
    }
}
