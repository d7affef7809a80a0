/*
 * Turns one captured target into a callback whose behaviour is fixed by the integer kind. Each
 * branch of invoke casts the call's argument and the target to the types that kind expects, so a
 * mismatched pair fails with ClassCastException. Most branches act on the target and return Unit.
 * Others return a Boolean predicate result or a built value, so the caller must expect the result
 * type of its own kind. Some kinds route through effect, onCompletion or the SymbolLayerDsl
 * overload, which switch on the same kind again, so a kind and its helper branch must be changed
 * together.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.view.Choreographer
import android.view.View

import androidx.compose.ui.platform.k0_2
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.w_2
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.toArgb

import callbacks.DefaultTrigger
import cache.DiskLruStore
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.base.ui.HomeViewModel
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import constraints.LayerSpec
import deeplink.LinkPattern
import app.flow.Dependencies
import app.dispatch.DisposeAction
import favorite.WebId
import font.FontRequest
import font.FontResolver
import graphics.LayerScope
import headers.HeaderFilter
import jobs.Cancellable
import kotlinx.coroutines.launch
import labels.LabelStyle
import lines.LineStyle
import markers.MarkerStyle
import modifier.ModifierElement
import observers.EffectTarget
import remote.TrailDto
import result.Success
import runtime.EffectResult
import runtime.EffectScope
import semantics.RoleValue
import androidx.compose.ui.semantics.SemanticsActions
import semantics.SemanticsReceiver
import signal.Notifier
import state.Entry
import state.Holder
import state.Owner
import store.FileResult
import store.FileStore
import tasks.TaskHolder
import trails.FullPathList
import trails.FullPathSpeed
import trails.FullPathTrail
import trails.TrailDifficulty
import trails.TrailFilters
import trails.TrailSport
import units.ScreenDensity
import util.ValueChecks
import vectors.ElementList
import work.FutureHolder

import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Shared callback: [kind] selects the behaviour and [target] is the captured value it acts on.
 */
class CallbackAdapter(val kind: Int, val target: Any) : (Any?) -> Any? {
    /**
     * Dispatches on kind with no default result type; the else branch also catches every kind not
     * listed, casting the argument to Boolean and the target to DefaultTrigger.
     */
    override fun invoke(e: Any?): Any? =
        when (kind) {
            0 -> {
                (target as ElementList).append(e as ModifierElement)
                // The append result is not consulted; true is returned after every append.
                true
            }
            1 -> {
                val scope = e as k2_2
                val delegate = target as k0_2
                // Observation is registered only when scope.b contains the scope; otherwise
                // nothing happens and Unit is returned.
                if (scope.b.contains(scope)) {
                    delegate.g.snapshotObserver.observe(scope, delegate.M, w_2(1, scope, delegate))
                }
                Unit
            }
            // Kinds 2, 21 and 22 all return whatever disposal action effect builds for their kind.
            2 -> effect(e as EffectScope)
            3 -> {
                (target as Notifier).post(Unit)
                Unit
            }
            4 -> {
                SemanticsActions.setRole(e as SemanticsReceiver, (target as RoleValue).value)
                Unit
            }
            5 -> {
                e as FontRequest
                val resolver = target as FontResolver
                val style = e.style
                val synthesis = e.synthesis
                val cacheKey = e.cacheKey
                val weight = e.fontWeight
                // the request is resolved again without its font family
                resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)).value
            }
            6 -> {
                ValueChecks.inspect(e)
                throw NullPointerException("setting")
            }
            7 -> {
                (target as androidx.compose.ui.node.LayoutNode).density = e as ScreenDensity
                Unit
            }
            8 -> {
                val layer = e as LayerScope
                val spec = target as LayerSpec
                // A pivot is set if either axis is given, and the missing axis defaults to the
                // centre: pivotX NaN with pivotY 0.2 gives TransformOrigin(0.5, 0.2).
                if (!spec.pivotX.isNaN() || !spec.pivotY.isNaN()) {
                    layer.pivot = androidx.compose.ui.graphics.TransformOrigin(
                        if (spec.pivotX.isNaN()) 0.5F else spec.pivotX,
                        if (!spec.pivotY.isNaN()) spec.pivotY else 0.5F
                    )
                }
                // NaN means unset, so each property below is written only when given and otherwise
                // keeps the layer's current value.
                if (!spec.rotationX.isNaN()) layer.rotationX = spec.rotationX
                if (!spec.rotationY.isNaN()) layer.rotationY = spec.rotationY
                if (!spec.rotationZ.isNaN()) layer.rotationZ = spec.rotationZ
                if (!spec.translationX.isNaN()) layer.translationX = spec.translationX
                if (!spec.translationY.isNaN()) layer.translationY = spec.translationY
                if (!spec.translationZ.isNaN()) layer.translationZ = spec.translationZ
                // As with the pivot, one given scale axis forces both: scaleX 2 with scaleY NaN
                // sets 2 and 1.
                if (!spec.scaleX.isNaN() || !spec.scaleY.isNaN()) {
                    layer.scaleX = if (spec.scaleX.isNaN()) 1.0F else spec.scaleX
                    layer.scaleY = if (!spec.scaleY.isNaN()) spec.scaleY else 1.0F
                }
                if (!spec.alpha.isNaN()) layer.alpha = spec.alpha
                Unit
            }
            9 -> {
                // Kinds 9, 12, 13, 14 and 25 share onCompletion, each with its own branch there.
                onCompletion(e as Throwable?)
                Unit
            }
            10 -> {
                val key = e as String
                val pattern = target as LinkPattern
                val pathArgs = pattern.pathArgs
                val names = ArrayList<String>()
                for (param in pattern.queryArgs.value.values) {
                    names.addAll(param.argNames)
                }
                val known = names + pathArgs
                // Returns true only for a key that is not a fragment, query or path argument name;
                // with path arg "id" and query arg "q", key "ref" yields true and "q" yields
                // false.
                !(pattern.fragmentArgs.value + known).contains(key)
            }
            // Compares by reference, so an equal but distinct owner does not match.
            11 -> (e as Entry).owner === (target as Owner)
            12 -> {
                onCompletion(e as Throwable?)
                Unit
            }
            13 -> {
                onCompletion(e as Throwable?)
                Unit
            }
            14 -> {
                onCompletion(e as Throwable?)
                Unit
            }
            15 -> {
                e as IOException
                (target as DiskLruStore).hasErrors = true
                Unit
            }
            16 -> {
                val line = e as String
                target as HeaderFilter
                val colon = line.indexOf(':')
                // entries whose prefix before ':' is excluded are dropped
                if (colon > 0 && HeaderFilter.excludedKeys.contains(line.substring(0, colon))) null else line
            }
            // File.listFiles returns null when the path is not a directory or cannot be read, so
            // this kind can yield null.
            17 -> (e as File).listFiles(target as FileFilter)
            // Kinds 18 and 20 share the SymbolLayerDsl overload, which picks marker or label
            // styling by kind.
            18 -> invoke(e as SymbolLayerDsl)
            19 -> {
                val dsl = e as LineLayerDsl
                val style = target as LineStyle
                dsl.lineWidth(style.width)
                dsl.lineColor(style.color.toArgb())
                val dashArray = style.dashArray
                // With no dash array the line is drawn solid.
                if (dashArray != null) {
                    dsl.lineDasharray(dashArray)
                }
                dsl.minZoom(style.minZoom)
                Unit
            }
            20 -> invoke(e as SymbolLayerDsl)
            21 -> effect(e as EffectScope)
            22 -> effect(e as EffectScope)
            23 -> {
                e as Context
                // The Context is only type-checked; the captured Dependencies itself is the
                // result.
                target as Dependencies
            }
            24 -> {
                val uri = e as Uri
                val viewModel: HomeViewModel = (target as HomeActivity).vm.value
                // The Uri is turned into a string before the coroutine is launched on the view
                // model's scope.
                val uriString = uri.toString()
                viewModel.viewModelScope.launch { viewModel.openDeepLink(uriString) }
                Unit
            }
            25 -> {
                onCompletion(e as Throwable?)
                Unit
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val trails = (e as Success).value as List<TrailDto>
                val filters = target as TrailFilters
                val items = trails.map { dto ->
                    val id = dto.id
                    val name = dto.name
                    val averageSpeed = dto.averageSpeed
                    // A missing average speed gives a null speed rather than a zero one.
                    val speed = if (averageSpeed != null) {
                        FullPathSpeed(averageSpeed.toDouble(), dto.speedUnit)
                    } else {
                        null
                    }
                    val start = dto.start
                    val latitude = start.latitude
                    val longitude = start.longitude
                    // Mapping is by ordinal position, so ordinal 3 becomes MOUNTAIN_BIKE;
                    // reordering the DTO enum silently changes the mapping, and an ordinal past 8
                    // throws.
                    val sport = when (dto.sport.ordinal) {
                        0 -> TrailSport.HIKING
                        1 -> TrailSport.CYCLING
                        2 -> TrailSport.HYBRID_BIKE_AND_GRAVEL_BIKE
                        3 -> TrailSport.MOUNTAIN_BIKE
                        4 -> TrailSport.ROAD_BIKE
                        5 -> TrailSport.GRAVEL
                        6 -> TrailSport.SNOWSHOEING
                        7 -> TrailSport.SKI_TOURING
                        8 -> TrailSport.OTHER
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val difficulty = when (dto.difficulty.ordinal) {
                        0 -> TrailDifficulty.EASY
                        1 -> TrailDifficulty.MEDIUM
                        2 -> TrailDifficulty.HARD
                        3 -> TrailDifficulty.OTHER
                        else -> throw NoWhenBranchMatchedException()
                    }
                    FullPathTrail(
                        id,
                        name,
                        speed,
                        latitude,
                        longitude,
                        sport,
                        difficulty,
                        dto.images,
                        dto.elevation,
                        dto.pictureUrl
                    )
                }
                // Items keep the order of the input list and are paired with the captured filters.
                FullPathList(filters, items)
            }
            27 -> {
                val favorite = e as WebId
                val model = target as FavoritesViewModel
                model.viewModelScope.launch { model.onPathRemoved(favorite) }
                Unit
            }
            28 -> {
                // The Boolean value itself is ignored; any call starts navigation.
                e as Boolean
                val model = target as GoToNavigationViewModel
                model.viewModelScope.launch { model.startNavigation() }
                Unit
            }
            else -> {
                e as Boolean
                (target as DefaultTrigger).fire()
                Unit
            }
        }

    /**
     * Builds the disposal action for the effect kinds: kind 2 wraps its target, kind 21 first
     * turns on keepScreenOn for the view, and any other kind wraps an EffectTarget.
     */
    fun effect(scope: EffectScope): EffectResult = when (kind) {
        2 -> DisposeAction(8, target as n1_2)
        21 -> {
            val view = target as View
            view.keepScreenOn = true
            DisposeAction(12, view)
        }
        else -> DisposeAction(13, target as EffectTarget)
    }

    /**
     * Completion handler shared by several kinds; a null cause means normal completion.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            9 -> {
                // A failure is published to the store's state before its path is released, so
                // observers see the error first.
                if (cause != null) {
                    (target as FileStore).state.update(FileResult(cause))
                }
                val store = target as FileStore
                // Removal is done under the shared FileStore lock, so the active-path set is not
                // changed concurrently by other stores.
                synchronized(FileStore.lock) {
                    FileStore.activePaths.remove(store.file().absolutePath)
                }
            }
            12 -> ((target as TaskHolder).job as Cancellable).cancel(null)
            13 -> (target as Holder).assign(null)
            14 -> {
                val holder = target as FutureHolder
                if (cause == null) {
                    // On normal completion the future must already be done, otherwise require
                    // throws IllegalArgumentException.
                    require(holder.future.isDone)
                } else if (cause is CancellationException) {
                    holder.future.cancel(true)
                } else {
                    // A wrapped failure is unwrapped one level; a cause with no inner cause is
                    // passed as is.
                    holder.future.fail(cause.cause ?: cause)
                }
            }
            else -> Choreographer.getInstance()
                ?.removeFrameCallback(target as Choreographer.FrameCallback)
        }
    }

    /**
     * Kind 18 styles a marker anchored at its bottom and offset vertically by offsetY; any other
     * kind styles a label.
     */
    fun invoke(dsl: SymbolLayerDsl) {
        when (kind) {
            18 -> {
                val marker = target as MarkerStyle
                dsl.iconImage(marker.iconId)
                dsl.iconAnchor(IconAnchor.BOTTOM)
                dsl.iconOffset(listOf(0.0, marker.offsetY))
            }
            else -> {
                val label = target as LabelStyle
                // The icon is set only when the label has one, and it may overlap other symbols.
                if (label.icon != null) {
                    dsl.iconImage(label.imageId)
                    dsl.iconAnchor(IconAnchor.CENTER)
                    dsl.iconAllowOverlap(true)
                    dsl.iconSize(label.iconSize)
                }
                val text = label.text
                if (text != null) {
                    dsl.textField(text)
                    dsl.textSize(label.textSize)
                    dsl.textColor(label.textColor.toArgb())
                    dsl.textFont(listOf("Arial Unicode MS Bold"))
                    // Text is centred only when there is an icon to centre it on.
                    if (label.icon != null) {
                        dsl.textAnchor(TextAnchor.CENTER)
                    }
                }
                // minZoom is applied whether or not the label has an icon or text.
                dsl.minZoom(label.minZoom)
            }
        }
    }
}
