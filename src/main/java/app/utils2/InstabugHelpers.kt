/*
 * Gathers helpers of several kinds in one object: reflective lookup and invocation of composable
 * methods with generated argument lists, hand-expanded composables for a polyline route, its
 * pager, badge, buttons and teasers, ANR rows in a local table, a cached encryption IV, key-event
 * routing below API 28, and emoji-aware text breaks. The composables share one pattern. Each packs
 * three change bits per parameter into its changed integers and marks defaulted parameters in a
 * defaults mask. It skips when every slot reads unchanged; otherwise it resolves defaults, emits
 * its nodes and registers a restart lambda built from its arguments. invokeComposable relies on
 * findComposableMethod, which uses findDeclaredMethod, and then on invokeWithDefaults to lay out
 * the argument array.
 */
package app.utils2

import app.compose.content.q2_2
import app.compose.content.y_2
import analytics.h_2
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.compose.j_2
import androidx.core.view.autofill.AutofillIdCompat
import com.torrodex.quechuafinder.R
import com.instabug.library.encryption.iv.StaticIVProvider
import com.mapbox.geojson.utils.PolylineUtils
import androidx.compose.ui.text.TextRange
import app.ui.compose3.k_2
import androidx.compose.foundation.layout.PaddingValues
import app.layout.i1_2
import app.layout.u_2
import app.layout.v1_2
import androidx.compose.foundation.pager.PagerState
import h0.o0_2
import i1.s_2
import java.io.ByteArrayInputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.KeyStore
import java.security.SecureRandom
import java.text.BreakIterator
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import app.vitamin.f_2
import app.vitamin.i_2
import app.vitamin.o_2
import app.vitamin.q_2
import kotlin.math.ceil
import app.text.n_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.Text
import androidx.compose.material.Icon
import app.flow3.z6
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.explore.d0_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.ComposerImpl
import compose.lambdas.c0_2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import compose.lambdas.s2_2
import androidx.compose.runtime.structuralEqualityPolicy
import compose.lambdas.w0_2
import compose.lambdas.w1_2
import compose.lambdas.w_2
import compose.lambdas.y1_2
import compose.lambdas.z1_2
import s3.c1_2
import androidx.core.view.KeyEventDispatcher
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.combineAsVirtualLayouts
import app.anr2.c_2

@Suppress("TooManyFunctions")
object InstabugHelpers {

    /**
     * Filled by the first getIv call and returned unchanged after that; reading it directly before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var iv: ByteArray

    /**
     * Set after the first attempt to find the action bar's onMenuKeyEvent, whether or not it was
     * found, so dispatchKeyEvent tries that reflection once instead of on every key event.
     */
    @JvmField
    var menuKeyEventMethodFetched = false

    /**
     * Result of that lookup; stays null when the action bar class has no public
     * onMenuKeyEvent(KeyEvent), and dispatchKeyEvent then skips the menu-key step.
     */
    @JvmField
    var menuKeyEventMethod: Method? = null

    /**
     * Same once-only guard, here for the lookup of Dialog's mOnKeyListener field in
     * dispatchKeyEvent.
     */
    @JvmField
    var keyListenerFieldFetched = false

    /**
     * The accessible mOnKeyListener field, or null when Dialog declares no such field, in which
     * case dialogs get no listener step.
     */
    @JvmField
    var keyListenerField: Field? = null

    @JvmField
    var cachedState: ImageVector? = null

    /**
     * Calls a composable by class and method name at run time. A static method gets a null
     * receiver; otherwise a fresh instance comes from the public no-argument constructor, and
     * getConstructor throws when there is none. Reflection failures, including an
     * InvocationTargetException wrapping whatever the composable threw, reach the caller
     * unchanged.
     */
    @JvmStatic
    @Suppress("SpreadOperator")
    fun invokeComposable(className: String, methodName: String, composer: Composer, vararg args: Any?) {
        try {
            val clazz = Class.forName(className)
            val method = findComposableMethod(clazz, methodName, *args)
            // Needed because declaredMethods also returns private methods, which Method.invoke
            // refuses until they are made accessible.
            method.isAccessible = true
            if (Modifier.isStatic(method.modifiers)) {
                method.invokeWithDefaults(null, composer, *args)
            } else {
                method.invokeWithDefaults(clazz.getConstructor().newInstance(), composer, *args)
            }
        } catch (e: ReflectiveOperationException) {
            throw e
        }
    }

    /**
     * Invokes a composable method, filling the parameters after the given arguments with
     * defaults, then the composer, the changed flags and the default masks.
     */
    @JvmStatic
    @Suppress("MagicNumber", "SpreadOperator")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun Method.invokeWithDefaults(receiver: Any?, composer: Composer, vararg args: Any?) {
        // indexOfLast gives -1 when no parameter is a Composer, and for any method with parameters
        // the check below then fails.
        val composerIndex = parameterTypes.indexOfLast { it == Composer::class.java }
        val changedCount = if (composerIndex == 0) {
            1
        } else {
            // One changed int covers ten parameters and a non-null receiver counts as one of them,
            // so an instance method with ten leading parameters needs ceil(11 / 10.0) = 2 ints.
            ceil((composerIndex + if (receiver == null) 0 else 1) / 10.0).toInt()
        }
        val defaultParamStart = composerIndex + 1 + changedCount
        // A parameter list that ends right after the changed ints has no default masks; otherwise
        // one mask is reserved per 31 leading parameters.
        val defaultCount = if (parameterTypes.size == defaultParamStart) {
            0
        } else {
            ceil(composerIndex / 31.0).toInt()
        }
        // Throws IllegalStateException when the parameter list does not fit this layout, before
        // anything is invoked.
        check(defaultParamStart + defaultCount == parameterTypes.size)

        val allParameters = Array(parameterTypes.size) { i ->
            when (i) {
                in 0..<composerIndex -> {
                    // Arguments are placed by position. Positions beyond args get the zero value
                    // of their primitive type or null for object types, because Method.invoke
                    // rejects null for a primitive parameter.
                    if (i in 0..args.size - 1) {
                        args[i]
                    } else {
                        val type = parameterTypes[i]
                        when (type.name) {
                            "boolean" -> false
                            "byte" -> 0.toByte()
                            "short" -> 0.toShort()
                            "int" -> 0
                            "long" -> 0.toLong()
                            "float" -> 0f
                            "double" -> 0.0
                            "char" -> '\u0000'
                            else -> null
                        }
                    }
                }
                // The Composer goes at its own index, the changed ints that follow are all 0, and
                // every default mask is passed with its low 21 bits set.
                composerIndex -> composer
                in (composerIndex + 1)..<defaultParamStart -> 0
                in defaultParamStart..<parameterTypes.size -> 0b111111111111111111111
                else -> error("Unexpected index")
            }
        }
        invoke(receiver, *allParameters)
    }

    /**
     * Renders the whole trace, causes and suppressed exceptions included, exactly as
     * printStackTrace would print it.
     */
    @JvmStatic
    fun stackTraceToString(error: Throwable): String {
        val sw = StringWriter()
        error.printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    /**
     * Builds gk.d_2 from three colors taken from the f_2.c composition local and keeps it in the
     * composition, so the same instance comes back until one of the three colors changes.
     */
    @JvmStatic
    fun rememberColorScheme(composer: Composer): gk.d_2 {
        val composerImpl = composer as ComposerImpl
        // The start and end group calls must stay paired and in this order; on recomposition the
        // composer finds remembered slots by group key and position.
        composerImpl.startReplaceableGroup(1830928044)
        composerImpl.startReplaceableGroup(-1750181571)
        val localColors = f_2.c
        val colors = composerImpl.consume(localColors) as jk.m_2
        composerImpl.endReplaceableGroup()
        val primary = colors.d()
        composerImpl.startReplaceableGroup(-1750181571)
        val secondary = c_2.y(composerImpl, false, composerImpl.consume(localColors) as jk.m_2, -1750181571)
        val colors2 = composerImpl.consume(localColors) as jk.m_2
        composerImpl.endReplaceableGroup()
        val tertiary = colors2.l()
        val p0 = s_2(primary)
        val p1 = s_2(secondary)
        val p2 = s_2(tertiary)
        composerImpl.startReplaceableGroup(1618982084)
        // Each color is wrapped in s_2 before the comparison, and the non-short-circuit or makes
        // all three changed calls run and store their values, keeping later slots in step.
        val frameState = composerImpl.changed(p0) or composerImpl.changed(p1) or composerImpl.changed(p2)
        var result = composerImpl.rememberedValue()
        // Composer.Empty is what rememberedValue returns when nothing has been stored yet, as on
        // the first composition.
        if (frameState || result === Composer.Empty) {
            result = gk.d_2(primary, secondary, tertiary, null, null, null)
            composerImpl.updateRememberedValue(result)
        }
        composerImpl.endReplaceableGroup()
        val colorScheme = result as gk.d_2
        composerImpl.endReplaceableGroup()
        return colorScheme
    }

    /** Adjusts a text range after the characters of the second range were removed. */
    @JvmStatic
    fun clampRange(changeStart: TextRange, changeEnd: TextRange): TextRange {
        // Both ranges are read through min and max, so reversed ranges are normalized first and
        // the returned range is never reversed.
        var min = changeStart.min
        var max = changeStart.max
        // True when the removed range overlaps the kept one: removed.min < kept.max and kept.min <
        // removed.max.
        if (changeEnd.min < changeStart.max && changeStart.min < changeEnd.max) {
            // The removal covers the whole range, which collapses to the removal start; [4,6) with
            // [2,8) removed becomes [2,2).
            if (changeEnd.min <= changeStart.min && changeStart.max <= changeEnd.max) {
                min = changeEnd.min
                max = min
            } else if (changeStart.min <= changeEnd.min && changeEnd.max <= changeStart.max) {
                // The removal lies inside the range, so only the end moves back by the removed
                // length; [2,8) with [4,6) removed becomes [2,6).
                max -= changeEnd.max - changeEnd.min
            } else {
                val removedStart = changeEnd.min
                // Partial overlap. This branch is taken when the removal starts after min and cuts
                // off the tail: [2,8) with [6,10) removed becomes [2,6).
                if (min >= changeEnd.max || removedStart > min) {
                    max = changeEnd.min
                } else {
                    // The removal starts before min and ends inside the range, so the start moves
                    // to the removal start and the end shrinks by the removed length; [5,9) with
                    // [3,7) removed becomes [3,5).
                    min = changeEnd.min
                    max -= changeEnd.max - changeEnd.min
                }
            }
        } else if (max > changeEnd.min) {
            // No overlap and the range lies after the removal, so both ends shift left by its
            // length; [10,12) with [3,7) removed becomes [6,8). A range wholly before the removal
            // comes back unchanged.
            min -= changeEnd.max - changeEnd.min
            max -= changeEnd.max - changeEnd.min
        }
        return TextRange(min, max)
    }

    /**
     * Runs content with the values array applied as composition-local overrides. The parent scope
     * comes from invoking w_2 over values and the current map, and o0 combines the two into the
     * scope that content sees. maskImage only feeds the changed bits that content receives and the
     * restart lambda.
     */
    @JvmStatic
    @Suppress("LongMethod")
    fun provideLocals(values: Array<z1_2?>, content: Function2<Any?, Any?, Any?>, composer: Composer, maskImage: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1390796515)
        val currentLocalScope = composerImpl.currentCompositionLocalMap
        composerImpl.Z(201, c0_2.b)
        composerImpl.Z(203, c0_2.d)
        val valuesLambda = w_2(1, values, currentLocalScope)
        val parentScope = valuesLambda.invoke(composerImpl, 1) as w1_2
        composerImpl.endReplaceableGroup()
        val localScope: w1_2
        val changed: Boolean
        // When M is set the scope is always rebuilt and changed stays false; otherwise the two
        // scopes stored by the previous pass are read back from E first.
        if (composerImpl.M) {
            localScope = composerImpl.o0(currentLocalScope, parentScope)
            composerImpl.H = true
            changed = false
        } else {
            val reader = composerImpl.E
            val oldScope = reader.g(reader.g, 0) as w1_2
            val reader2 = composerImpl.E
            val oldParentScope = reader2.g(reader2.g, 1) as w1_2
            // While skipping with an equal parent scope, the stored scope is reused, l is moved
            // forward by E.k(), and changed stays false.
            if (composerImpl.skipping && oldParentScope == parentScope) {
                val position = composerImpl.l
                composerImpl.l = composerImpl.E.k() + position
                changed = false
                localScope = oldScope
            } else {
                localScope = composerImpl.o0(currentLocalScope, parentScope)
                // Otherwise changed is true only when the rebuilt scope is not equal to the stored
                // one.
                changed = localScope != oldScope
            }
        }
        // A changed scope is put into the SparseArray held by u.b under the key E.g; nothing is
        // recorded while M is set.
        if (changed && !composerImpl.M) {
            val providerUpdates = composerImpl.u
            val group = composerImpl.E.g
            @Suppress("UNCHECKED_CAST")
            (providerUpdates.b as SparseArray<Any?>).put(group, localScope)
        }
        val providersInvalidStack = composerImpl.w
        providersInvalidStack.f(if (composerImpl.v) 1 else 0)
        composerImpl.v = changed
        composerImpl.I = localScope
        composerImpl.X(c0_2.c, 202, localScope, 0)
        // content receives (maskImage shr 3) and 0xe as its changed value; statusBanner's 56 gives
        // 7 and 0xe = 6.
        j8.f_2.q((maskImage shr 3) and 0xe, content, composerImpl, false, false)
        composerImpl.v = providersInvalidStack.e() != 0
        composerImpl.I = null
        // A non-null scope gets y_2 built from the same values, content and maskImage, so a
        // restart repeats this call with the same inputs.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(y_2(values, content, maskImage, 14))
        }
    }

    /**
     * Emits one node built by sa.a_2 from the decoded polyline, then, when there are at least two
     * points, calls d0_2.h with the first and last. Parameters own three-bit slots at offset 3i +
     * 1: the receiver through markerLabelColor in changed, contentPadding onwards in changed1. A
     * slot gets 4 when the composer reports a change, 2 when not and 6 when defaulted, so id in
     * slot 1 gets 32, 16 or 48. defaults has one bit per parameter from id at bit 0 to
     * lorreRenTitlePaddingHorizontal at 0x40000, plus Int.MIN_VALUE for the receiver.
     */
    @JvmStatic
    @Suppress("LongParameterList", "LongMethod", "ComplexMethod")
    fun wa.a_2.DktRoute(
        id: String,
        geometryPolyline6: String,
        labelFontSizeSp: Long,
        imageSize: Double,
        markerLabelOffsetX: Float,
        markerLabelOffsetY: Long,
        circorRadius: Double,
        paddingSmall: Float,
        markerLabelColor: ua.d_2?,
        contentPadding: PaddingValues?,
        touchInfoTitle: Bitmap?,
        touchInfoPrimaryColor: Float,
        touchInfoElevation: Double,
        touchInfoTitleVisible: Bitmap?,
        lorreRenTitle: Bitmap?,
        lorreRenBottomContent: String?,
        lorreRenPrimaryColor: String?,
        lorreRenTitleVisible: String?,
        lorreRenTitlePaddingHorizontal: Double,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Copied into vars because defaulted parameters are replaced below, and the restart lambda
        // captures whatever they hold at the end.
        var labelFontSizeSp = labelFontSizeSp
        var imageSize = imageSize
        var markerLabelOffsetX = markerLabelOffsetX
        var markerLabelOffsetY = markerLabelOffsetY
        var circorRadius = circorRadius
        var paddingSmall = paddingSmall
        var markerLabelColor = markerLabelColor
        var contentPadding = contentPadding
        var touchInfoTitle = touchInfoTitle
        var touchInfoPrimaryColor = touchInfoPrimaryColor
        var touchInfoElevation = touchInfoElevation
        var touchInfoTitleVisible = touchInfoTitleVisible
        var lorreRenTitle = lorreRenTitle
        var lorreRenBottomContent = lorreRenBottomContent
        var lorreRenPrimaryColor = lorreRenPrimaryColor
        var lorreRenTitleVisible = lorreRenTitleVisible
        var lorreRenTitlePaddingHorizontal = lorreRenTitlePaddingHorizontal
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1776283206)
        // A slot the caller already filled in changed is kept as is; composer.changed runs only
        // for a slot that is still 0.
        var dirty = if ((defaults and Int.MIN_VALUE) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 1) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(id)) 32 else 16)
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(geometryPolyline6)) 256 else 128)
        }
        val labelFontSizeDefault = defaults and 4
        if (labelFontSizeDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(labelFontSizeSp)) 2048 else 1024)
        }
        val imageSizeDefault = defaults and 8
        if (imageSizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.changed(imageSize)) 16384 else 8192)
        }
        val offsetXDefault = defaults and 0x10
        if (offsetXDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.changed(markerLabelOffsetX)) 131072 else 65536)
        }
        val offsetYDefault = defaults and 0x20
        if (offsetYDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.changed(markerLabelOffsetY)) 1048576 else 524288)
        }
        val radiusDefault = defaults and 0x40
        if (radiusDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(circorRadius)) 8388608 else 4194304)
        }
        val paddingSmallDefault = defaults and 0x80
        if (paddingSmallDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(paddingSmall)) 67108864 else 33554432)
        }
        val labelColorDefault = defaults and 0x100
        if (labelColorDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(markerLabelColor)) 536870912 else 268435456)
        }
        val contentPaddingDefault = defaults and 0x200
        // contentPadding opens changed1 at slot 0, so its values are again 4, 2 or 6.
        val dirty1Start = if (contentPaddingDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            changed1 or (if (composerImpl.changed(contentPadding)) 4 else 2)
        } else {
            changed1
        }
        val titleDefault = defaults and 0x400
        // touchInfoTitle, touchInfoTitleVisible and lorreRenTitle are never compared. They are
        // only marked same when defaulted, for example 0x10 = 2 shl 3 for slot 1.
        var dirty1 = if (titleDefault != 0) dirty1Start or 0x10 else dirty1Start
        val primaryColorDefault = defaults and 0x800
        if (primaryColorDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(touchInfoPrimaryColor)) 256 else 128)
        }
        val elevationDefault = defaults and 0x1000
        if (elevationDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0x1c00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(touchInfoElevation)) 2048 else 1024)
        }
        val titleVisibleDefault = defaults and 0x2000
        if (titleVisibleDefault != 0) {
            dirty1 = dirty1 or 0x2000
        }
        val sheetTitleDefault = defaults and 0x4000
        if (sheetTitleDefault != 0) {
            dirty1 = dirty1 or 0x10000
        }
        val bottomContentDefault = 0x8000 and defaults
        if (bottomContentDefault != 0) {
            dirty1 = dirty1 or 0x180000
        } else if ((changed1 and 0x380000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(lorreRenBottomContent)) 1048576 else 524288)
        }
        val sheetPrimaryColorDefault = defaults and 0x10000
        if (sheetPrimaryColorDefault != 0) {
            dirty1 = dirty1 or 0xc00000
        } else if ((changed1 and 0x1c00000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(lorreRenPrimaryColor)) 8388608 else 4194304)
        }
        val sheetTitleVisibleDefault = defaults and 0x20000
        if (sheetTitleVisibleDefault != 0) {
            dirty1 = dirty1 or 0x6000000
        } else if ((changed1 and 0xe000000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(lorreRenTitleVisible)) 67108864 else 33554432)
        }
        val paddingHorizontalDefault = defaults and 0x40000
        if (paddingHorizontalDefault != 0) {
            dirty1 = dirty1 or 0x30000000
        } else if ((changed1 and 0x70000000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(lorreRenTitlePaddingHorizontal)) 536870912 else 268435456)
        }
        // Skipping needs the three bitmap parameters defaulted, 0x6400 = 0x400 + 0x2000 + 0x4000,
        // and both words passing 0x5b6db6db. Within each slot that mask requires bit 1 set and bit
        // 3 clear, so 2 and 6 pass and 4 fails; bit 0 of each word must also be clear. 306783378
        // is 0x12492492, the value 2 in all ten slots.
        if ((defaults and 0x6400) == 25600 &&
            (0x5b6db6db and dirty) == 306783378 &&
            (0x5b6db6db and dirty1) == 306783378 &&
            composerImpl.skipping
        ) {
            // Nothing below runs: no default is resolved, no node is emitted, and the composer
            // keeps what the previous pass produced.
            composerImpl.skipToGroupEnd()
        } else {
            // Defaults are resolved only on this path, after the skip test, so a skipped call
            // never evaluates them.
            if (labelFontSizeDefault != 0) {
                labelFontSizeSp = s_2.b
            }
            if (imageSizeDefault != 0) {
                imageSize = 1.0
            }
            if (offsetXDefault != 0) {
                markerLabelOffsetX = 1f
            }
            if (offsetYDefault != 0) {
                markerLabelOffsetY = s_2.b
            }
            if (radiusDefault != 0) {
                circorRadius = 1.0
            }
            if (paddingSmallDefault != 0) {
                paddingSmall = 0f
            }
            if (labelColorDefault != 0) {
                markerLabelColor = ua.c_2.b
            }
            // The default contentPadding is zero on all four sides.
            if (contentPaddingDefault != 0) {
                val zero = 0f
                contentPadding = PaddingValues(zero, zero, zero, zero)
            }
            if (titleDefault != 0) {
                touchInfoTitle = null
            }
            if (primaryColorDefault != 0) {
                touchInfoPrimaryColor = 40f
            }
            if (elevationDefault != 0) {
                touchInfoElevation = 0.0
            }
            if (titleVisibleDefault != 0) {
                touchInfoTitleVisible = null
            }
            if (sheetTitleDefault != 0) {
                lorreRenTitle = null
            }
            if (bottomContentDefault != 0) {
                lorreRenBottomContent = null
            }
            if (sheetPrimaryColorDefault != 0) {
                lorreRenPrimaryColor = null
            }
            if (sheetTitleVisibleDefault != 0) {
                lorreRenTitleVisible = null
            }
            if (paddingHorizontalDefault != 0) {
                lorreRenTitlePaddingHorizontal = 0.0
            }
            // Density is read at this point in the tree and passed both to the node factory and to
            // the j_2 block given to p00.a_2.J.
            val density = composerImpl.consume(LocalDensity) as Density
            // The encoded string is decoded with precision 6, meaning coordinates stored as
            // integers scaled by one million.
            val points = PolylineUtils.decode(geometryPolyline6, 6)
            val factory = sa.a_2(
                this, id, points, labelFontSizeSp, imageSize, density, markerLabelOffsetY, circorRadius,
                markerLabelColor, contentPadding, touchInfoTitle, touchInfoElevation, markerLabelOffsetX,
                paddingSmall, touchInfoPrimaryColor
            )
            composerImpl.startReplaceableGroup(1886828752)
            // The node factory is used only under a va.c_2 applier; any other applier goes to
            // invalidApplier, which throws.
            if (composerImpl.applier !is va.c_2) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            // The node is created only on first insertion; later passes reuse the existing node
            // instead of building another.
            if (composerImpl.inserting) {
                composerImpl.createNode(n_2(factory, 15))
            } else {
                composerImpl.useNode()
            }
            p00.a_2.J(composerImpl, geometryPolyline6, j_2(points, markerLabelColor, contentPadding, density, 1))
            // endNode and endReplaceableGroup close the node and the group opened above, in that
            // order.
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            // Start and end markers need at least two points.
            if (points.size >= 2) {
                // Arguments 6 to 9 here are lorreRenBottomContent through
                // lorreRenTitlePaddingHorizontal, the same positions as their slots 6 to 9 in
                // changed1, so those bits pass through unshifted, as do the receiver and id slots
                // 0 and 1 of dirty.
                d0_2.h(
                    this, id, f00.c_2.Y(points.first()), f00.c_2.Y(points.last()), touchInfoTitleVisible,
                    lorreRenTitle, lorreRenBottomContent, lorreRenPrimaryColor, lorreRenTitleVisible,
                    lorreRenTitlePaddingHorizontal, composerImpl,
                    (dirty and 0x70) or (0x48000 or (dirty and 0xe)) or (dirty1 and 0x380000) or
                        (dirty1 and 0x1c00000) or (dirty1 and 0xe000000) or (dirty1 and 0x70000000),
                    0
                )
            }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda gets the parameters as they stand at this point, together with
            // the caller's original changed, changed1 and defaults.
            scope.updateScope(sa.b_2(
                this, id, geometryPolyline6, labelFontSizeSp, imageSize, markerLabelOffsetX, markerLabelOffsetY,
                circorRadius, paddingSmall, markerLabelColor, contentPadding, touchInfoTitle, touchInfoPrimaryColor,
                touchInfoElevation, touchInfoTitleVisible, lorreRenTitle, lorreRenBottomContent,
                lorreRenPrimaryColor, lorreRenTitleVisible, lorreRenTitlePaddingHorizontal, changed, changed1,
                defaults
            ))
        }
    }

    /**
     * Lays out three contents, one built from touchInfo plus cj.b_2.a and cj.b_2.b, as virtual
     * layouts of a single node whose MultiContentMeasurePolicy is yc.c_2 over elevation and
     * touchInfo. Slots 0 to 2 of changed hold touchInfo, modifier and elevation; defaults bits 1,
     * 2 and 4 mark them defaulted.
     */
    @JvmStatic
    @Suppress("LongMethod")
    fun touchInfoOverlay(touchInfo: k_2, modifier: androidx.compose.ui.Modifier?, elevation: Float, composer: Composer, changed: Int, defaults: Int) {
        var modifier = modifier
        var elevation = elevation
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(534084144)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(touchInfo)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val elevationDefault = defaults and 4
        if (elevationDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(elevation)) 256 else 128)
        }
        // 0x2db keeps bit 0 plus bits 1 and 3 of each of the three slots; 146 = 2 + 16 + 128 means
        // all three read unchanged (2 or 6) with bit 0 clear.
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier
            }
            if (elevationDefault != 0) {
                elevation = 1f
            }
            // modifier is non-null here when it was defaulted; an explicit null modifier without
            // its defaults bit throws NullPointerException.
            val wrappedModifier = modifier!!.wrapContentSize()
            val contents = listOf(
                *arrayOf<Function2<Any?, Any?, Any?>>(composableLambda(composerImpl, 1319335439, v1_2(25, touchInfo)), cj.b_2.a, cj.b_2.b)
            )
            composerImpl.startReplaceableGroup(-1871919744)
            // The measure policy is rebuilt only when the elevation or touchInfo slot reads
            // exactly 4; a defaulted elevation reads 6, 0x180 = 384 after masking, which never
            // equals 256.
            val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
            var policyValue = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (invalid != 0 || policyValue === empty) {
                policyValue = yc.c_2(elevation, 1, touchInfo)
                composerImpl.updateRememberedValue(policyValue)
            }
            val measurePolicy = policyValue as MultiContentMeasurePolicy
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(1399185516)
            // combineAsVirtualLayouts merges the three lambdas into the one content lambda invoked
            // inside the node.
            val content = combineAsVirtualLayouts(contents)
            composerImpl.startReplaceableGroup(1157296644)
            // createMeasurePolicy turns the multi-content policy into a MeasurePolicy; the result
            // is remembered and rebuilt only when the policy instance changes.
            val policyChanged = composerImpl.changed(measurePolicy)
            var layoutValue = composerImpl.rememberedValue()
            if (policyChanged || layoutValue === empty) {
                layoutValue = androidx.compose.ui.layout.createMeasurePolicy(measurePolicy)
                composerImpl.updateRememberedValue(layoutValue)
            }
            composerImpl.endReplaceableGroup()
            val layoutPolicy = layoutValue as MeasurePolicy
            // Layout-node sequence also used by routePager and IconLabel: start a reusable node,
            // create it when inserting or reuse it otherwise, set the measure policy and resolved
            // locals, and write the composite key hash through q6.a_2.w only when inserting or
            // when the remembered hash differs.
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(wrappedModifier)
            if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(layoutPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            c_2.B(0, skippableContent, s2_2(composerImpl), composerImpl, 2058660585)
            // content is invoked with changed 0, so nothing about its inputs is passed down as
            // already known.
            content.invoke(composerImpl, 0)
            // These three group ends and endNode close what was opened above, in reverse order;
            // moving any of them shifts the slot layout of every later group.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda gets the resolved modifier and elevation along with the original
            // changed and defaults.
            scope.updateScope(uc.f_2(touchInfo, modifier, elevation, changed, defaults))
        }
    }

    /**
     * Emits a column and, inside the call sequence, a full-width box with an optional page counter
     * and the ao.b_2.f row, then lorreRenIfPresent with the teasers from state.a. The pager
     * state's page count follows the size of state.a, and two LaunchedEffects tie it to the route
     * state and to onPageChange.
     */
    @JvmStatic
    @Suppress("LongParameterList", "LongMethod")
    fun routePager(
        state: ue.f_2?,
        isTouchInfoOverlayShowing: Boolean,
        isFetching: Boolean,
        isMaxPageSize: Boolean,
        onButtonRecenterClick: Function0<Any?>,
        onPageChange: Function1<Any?, Any?>,
        onClickTeaser: Function1<Any?, Any?>,
        onCloseTeaser: Function0<Any?>,
        modifier: androidx.compose.ui.Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(41163623)
        val companion = androidx.compose.ui.Modifier
        // Bit 0x100 of defaults swaps the given modifier for Modifier.
        val currentModifier = if ((defaults and 0x100) != 0) companion else modifier
        // modifier is parameter 8, so its slot sits at bits 25 to 27, and shr 24 brings it down to
        // bits 1 to 3.
        val modifierChanged = (changed shr 24) and 0xe
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = e0.a0_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(currentModifier)
        val contentChanged = ((((modifierChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
        val isComposeApplier = composerImpl.applier is androidx.compose.runtime.Applier<*>
        if (!isComposeApplier) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(locals, setLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        c_2.B((contentChanged shr 3) and 0x70, skippableContent, s2_2(composerImpl), composerImpl, 2058660585)
        // A null state or a null state.a counts as zero pages.
        val size = state?.a?.size ?: 0
        composerImpl.startReplaceableGroup(166799925)
        // The page-count lambda q2_2 is remembered and rebuilt only when size changes, so o0_2.a
        // sees a new lambda exactly then.
        val sizeChanged = composerImpl.changed(size)
        var pageCountValue = composerImpl.rememberedValue()
        if (sizeChanged || pageCountValue === Composer.Empty) {
            pageCountValue = q2_2(size, 1)
            composerImpl.updateRememberedValue(pageCountValue)
        }
        val pageCount = pageCountValue as Function0<Any?>
        composerImpl.endReplaceableGroup()
        val pagerState = o0_2.a(pageCount, composerImpl)
        // The block restarts whenever state?.c changes; pe.c_2 gets the pager state and the route
        // state.
        LaunchedEffect(state?.c, pe.c_2(pagerState, state, null), composerImpl)
        // Keyed on currentPage, so every change of the current page cancels the running block and
        // starts pe.d_2 again with onPageChange.
        LaunchedEffect(pagerState.currentPage, pe.d_2(pagerState, state, onPageChange, null), composerImpl)
        val boxModifier = companion.fillMaxWidth()
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = u_2.c(androidx.compose.ui.Alignment.TopStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val boxCompositeKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxContent = androidx.compose.ui.layout.modifierMaterializerOf(boxModifier)
        if (!isComposeApplier) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxCompositeKeyHash) {
            q6.a_2.w(boxCompositeKeyHash, composerImpl, boxCompositeKeyHash, setCompositeKeyHash)
        }
        c_2.B(0, boxContent, s2_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        composerImpl.startReplaceableGroup(1416796368)
        // The counter shows only while the touch-info overlay is hidden and there are at least two
        // pages, bottom-centred with 16 dp of padding below it.
        if (!isTouchInfoOverlayShowing && size > 1) {
            pagerCounter(
                size, 0, 0, pagerState, composerImpl,
                with(boxScope) { companion.align(androidx.compose.ui.Alignment.BottomCenter) }.padding(bottom = 16.dp)
            )
        }
        composerImpl.endReplaceableGroup()
        val buttonModifier = with(boxScope) { companion.fillMaxWidth().align(androidx.compose.ui.Alignment.CenterEnd) }
        // Each slot moves to its argument position in ao.b_2.f: isTouchInfoOverlayShowing from
        // slot 1 to 0 by shr 3, isMaxPageSize from slot 3 (bits 10 to 12) to slot 1 by shr 6,
        // isFetching stays in slot 2, and onButtonRecenterClick goes from slot 4 to slot 3 by shr
        // 3.
        val shifted = changed shr 3
        ao.b_2.f(
            isTouchInfoOverlayShowing, isMaxPageSize, isFetching, onButtonRecenterClick, buttonModifier, composerImpl,
            (shifted and 0xe) or ((changed shr 6) and 0x70) or (changed and 0x380) or (shifted and 0x1c00), 0
        )
        q6.a_2.z(composerImpl, false, true, false, false)
        val teasers = state?.a
        val shifted12 = changed shr 12
        // A null modifier is passed with defaults 16, which sets bit 0x10, so lorreRenIfPresent
        // uses Modifier in its place.
        lorreRenIfPresent(
            (shifted12 and 0x380) or 8 or (shifted12 and 0x1c00), 16, pagerState, composerImpl, null, onCloseTeaser,
            onClickTeaser, teasers
        )
        // The returned scope is given pe.e_2, built from all arguments with currentModifier, so a
        // restart uses the resolved modifier.
        val scope = j8.f_2.o(composerImpl, false, true, false, false)
        if (scope != null) {
            scope.d = pe.e_2(
                state, isTouchInfoOverlayShowing, isFetching, isMaxPageSize, onButtonRecenterClick, onPageChange,
                onClickTeaser, onCloseTeaser, currentModifier, changed, defaults
            )
        }
    }

    /**
     * Emits a 36 dp tall, vertically centred row: the icon, 20 dp square with an end padding of
     * annotatedIcon dp and tinted with title, then the text on one line. annotatedIcon defaults to
     * 12f and title to colors.l() from the f_2.c local, the colour the text also uses.
     */
    @JvmStatic
    @Suppress("LongParameterList", "LongMethod")
    fun IconLabel(
        icon: androidx.compose.ui.graphics.painter.Painter,
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        textStyle: androidx.compose.ui.text.TextStyle?,
        annotatedIcon: Float,
        title: Long,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var annotatedIcon = annotatedIcon
        var title = title
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1954038383)
        val companion = androidx.compose.ui.Modifier
        val currentModifier = if ((defaults and 4) != 0) companion else modifier
        val style: androidx.compose.ui.text.TextStyle?
        var dirty: Int
        // A defaulted textStyle comes from field m of the jk.l_2.b local, and slot 3 (0x1c00) of
        // dirty is cleared because the style is no longer the caller's value.
        if ((defaults and 8) != 0) {
            composerImpl.startReplaceableGroup(1711981310)
            val typography = composerImpl.consume(jk.l_2.b) as q_2
            composerImpl.endReplaceableGroup()
            style = typography.m
            dirty = changed and 0x1c00.inv()
        } else {
            style = textStyle
            dirty = changed
        }
        if ((defaults and 0x10) != 0) {
            annotatedIcon = 12f
        }
        if ((defaults and 0x20) != 0) {
            composerImpl.startReplaceableGroup(-1750181571)
            val colors = composerImpl.consume(f_2.c) as jk.m_2
            composerImpl.endReplaceableGroup()
            title = colors.l()
            // Slot 5 of dirty is cleared for the same reason when title comes from the theme.
            dirty = dirty and 0x70000.inv()
        }
        val rowModifier = currentModifier.height(36.dp)
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        composerImpl.startReplaceableGroup(693286680)
        val rowPolicy = i1_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val skippableContent = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
        if (composerImpl.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            q6.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        c_2.B(0, skippableContent, s2_2(composerImpl), composerImpl, 2058660585)
        // ((dirty shr 6) and 0x1c00) moves title from slot 5 (bits 16 to 18) to slot 3, the
        // position of Icon's tint argument.
        Icon(
            icon, null,
            companion.padding(end = annotatedIcon.dp).size(20.dp),
            title, composerImpl, ((dirty shr 6) and 0x1c00) or 0x38, 0
        )
        composerImpl.startReplaceableGroup(-1750181571)
        val textColors = composerImpl.consume(f_2.c) as jk.m_2
        composerImpl.endReplaceableGroup()
        // softWrap false and maxLines 1 keep the label on one line. The first changed word moves
        // text from slot 1 to slot 0; the second moves style by shl 9 from slot 3 to bits 19 to
        // 21, since style is argument 16, slot 6 of Text's second word.
        Text(
            text, null, textColors.l(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
            composerImpl, (dirty shr 3) and 0xe, ((dirty shl 9) and 0x380000) or 0xc30, 55290
        )
        // The restart lambda gets the resolved style, annotatedIcon and title with the original
        // changed and defaults.
        val scope = j8.f_2.o(composerImpl, false, true, false, false)
        if (scope != null) {
            scope.d = uc.w_2(icon, text, currentModifier, style, annotatedIcon, title, changed, defaults)
        }
    }

    /**
     * Draws pk.d_2.a with text from the explore_route_teaser_pager_count plural. The quantity is
     * pageSize and the format arguments are currentPage + 1 and pageSize, so page index 0 of 3
     * gives 1 and 3.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun pagerCounter(pageSize: Int, changed: Int, defaults: Int, pager: PagerState, composer: Composer, modifier: androidx.compose.ui.Modifier?) {
        var modifier = modifier
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1701060960)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(pageSize)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(pager)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        // Same three-slot skip test as touchInfoOverlay.
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier
            }
            val badge = pk.d_2.a
            val horizontal = 8f
            val vertical = 2f
            // Padding of 8 horizontally and 2 vertically passes through d0_2.e0 before it reaches
            // pk.d_2.a.
            val padding = d0_2.e0(PaddingValues(horizontal, vertical, horizontal, vertical), composerImpl, 30)
            // Reading pager.currentPage during composition makes this call recompose whenever the
            // page changes.
            badge.a(
                ((dirty shr 3) and 0x70) or 0xc00, 36, composerImpl, modifier, null, pk.a_2(s_2.b, s_2.e), padding,
                ks.c_2.E0(
                    R.plurals.explore_route_teaser_pager_count, pageSize, arrayOf<Any>(pager.currentPage + 1, pageSize),
                    composerImpl
                ),
                null
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(pe.f_2(pageSize, pager, modifier, changed, defaults))
        }
    }

    /**
     * Calls cu.a_2.S with the ic_route_center drawable when isCentered and ic_route_recenter
     * otherwise, the recenter_button_a11y description, a modifier from k0.f_2.a and the
     * androidx.compose.ui.draw.a_2 helpers, h_2.p0 built from color, and onClick.
     */
    @JvmStatic
    @Suppress("LongParameterList", "LongMethod")
    fun recenterButton(
        modifier: androidx.compose.ui.Modifier?,
        isCentered: Boolean,
        color: Long,
        onClick: Function0<Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var modifier = modifier
        var isCentered = isCentered
        var color = color
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1354539437)
        val modifierDefault = defaults and 1
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val centeredDefault = defaults and 2
        if (centeredDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(isCentered)) 32 else 16)
        }
        // color has no defaulted branch of its own: a defaulted color is recorded as 128
        // (unchanged) here, and the slot is cleared again once the theme colour replaces it.
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changed(color)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
        }
        // 1170 = 2 + 16 + 128 + 1024, so all four slots must read unchanged with bit 0 clear.
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Defaults get their own group. With bit 0 of changed set and defaultsInvalid false,
            // that group is skipped and the parameters keep the values passed in; only a defaulted
            // color slot is cleared.
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.Modifier
                }
                if (centeredDefault != 0) {
                    // isCentered defaults to true, which selects ic_route_center.
                    isCentered = true
                }
                if ((defaults and 4) != 0) {
                    composerImpl.startReplaceableGroup(-1750181571)
                    val colors = composerImpl.consume(f_2.c) as jk.m_2
                    composerImpl.endReplaceableGroup()
                    color = colors.l()
                    // Slot 2 is cleared because the colour now comes from the theme local rather
                    // than from the caller.
                    dirty = dirty and 0x380.inv()
                }
            }
            composerImpl.endDefaults()
            val shape = k0.f_2.a
            val buttonModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.ui.draw.a_2.h(modifier, 4f, shape, 0L, 28), shape
            )
            val icon: androidx.compose.ui.graphics.painter.Painter
            // Each branch opens a group with its own key, so switching between the two drawables
            // does not reuse the other branch's remembered painter.
            if (isCentered) {
                composerImpl.startReplaceableGroup(-891606843)
                icon = sr.a_2.U0(R.drawable.ic_route_center, composerImpl)
                composerImpl.endReplaceableGroup()
            } else {
                composerImpl.startReplaceableGroup(-891606770)
                icon = sr.a_2.U0(R.drawable.ic_route_recenter, composerImpl)
                composerImpl.endReplaceableGroup()
            }
            // ((dirty shl 18) and 0x70000000) moves onClick from slot 3 to slot 9, its argument
            // position in cu.a_2.S.
            cu.a_2.S(
                icon, ks.c_2.J0(R.string.recenter_button_a11y, composerImpl), buttonModifier, false, null,
                h_2.p0(color, composerImpl, (dirty shr 3) and 0x70, 13), null, null, null, onClick, composerImpl,
                ((dirty shl 18) and 0x70000000) or 8, 472
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(bd.b_2(modifier, isCentered, color, onClick, changed, defaults))
        }
    }

    /**
     * Puts local.b(theme.e) into the single provided slot, with theme read from i_2.a, and runs
     * provideLocals around a content lambda z6 built from modifier, onClick and status.
     */
    @JvmStatic
    @Suppress("LongMethod")
    fun statusBanner(status: ze.c_2, modifier: androidx.compose.ui.Modifier?, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) {
        var modifier = modifier
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1462783206)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(status)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            // onClick is compared by instance through changedInstance, not by equals.
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier
            }
            val provided = arrayOfNulls<z1_2>(1)
            val local: y1_2 = androidx.compose.material.ripple.LocalRippleTheme
            composerImpl.startReplaceableGroup(-1310829534)
            val theme = composerImpl.consume(i_2.a) as o_2
            composerImpl.endReplaceableGroup()
            provided[0] = local.b(theme.e)
            // maskImage 56 makes provideLocals hand (56 shr 3) and 0xe = 6 to the content.
            provideLocals(provided, composableLambda(composerImpl, 1952530854, z6(modifier, onClick, status, 8)), composerImpl, 56)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda gets the resolved modifier with the original changed and
            // defaults.
            scope.updateScope(y.d_2(status, modifier, onClick, changed, defaults, 21))
        }
    }

    /**
     * Calls lorreRen only when teasers is non-null; with null it emits nothing but still registers
     * its restart lambda.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun lorreRenIfPresent(
        changed: Int,
        defaults: Int,
        pagerState: PagerState?,
        composer: Composer,
        modifier: androidx.compose.ui.Modifier?,
        onCloseTeaser: Function0<Any?>?,
        onClickTeaser: Function1<Any?, Any?>?,
        teasers: kotlinx.collections.immutable.ImmutableList<Any?>?
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1347775460)
        // Bit 0x10 of defaults swaps the given modifier for Modifier; routePager depends on this
        // because it passes null.
        val currentModifier = if ((defaults and 0x10) != 0) androidx.compose.ui.Modifier else modifier
        if (teasers != null) {
            // defaults 0 goes to lorreRen, so pagerState and onCloseTeaser are used as given, even
            // when null, and lorreRen's own fallbacks do not apply.
            lorreRen(
                ((changed shr 3) and 0x70) or 8 or ((changed shr 6) and 0x380) or ((changed shl 6) and 0x1c00) or
                    (0xe000 and (changed shl 3)),
                0, pagerState, composerImpl, currentModifier, onCloseTeaser, onClickTeaser, teasers
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(pe.g_2(teasers, pagerState, onClickTeaser, onCloseTeaser, currentModifier, changed, defaults))
        }
    }

    /**
     * Runs BoxWithConstraints with the content lambda wd.l_2 over teasers. Bit 4 of defaults
     * selects Modifier, bit 8 a pager state from o0_2.a over b4.w_2(19, teasers), and bit 0x10 the
     * close callback pe.h_2.c.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun lorreRen(
        changed: Int,
        defaults: Int,
        pagerState: PagerState?,
        composer: Composer,
        modifier: androidx.compose.ui.Modifier?,
        onCloseTeaser: Function0<Any?>?,
        onClickTeaser: Function1<Any?, Any?>?,
        teasers: kotlinx.collections.immutable.ImmutableList<Any?>
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2072336373)
        val currentModifier = if ((defaults and 4) != 0) androidx.compose.ui.Modifier else modifier
        val state = if ((defaults and 8) != 0) o0_2.a(b4.w_2(19, teasers), composerImpl) else pagerState
        val onClose = if ((defaults and 0x10) != 0) pe.h_2.c else onCloseTeaser
        BoxWithConstraints(
            null, null, false,
            composableLambda(composerImpl, -1128398881, wd.l_2(teasers, currentModifier, state, onClickTeaser, onClose)),
            composerImpl, 3072, 7
        )
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(pe.g_2(teasers, onClickTeaser, currentModifier, state, onClose, changed, defaults))
        }
    }

    /**
     * Reads the state column of the rows in anrs_table, in cursor order, only when su.h_2.b() is
     * non-null. NULL cells become null entries, and an exception returns whatever was collected
     * before it, possibly an empty list.
     */
    @JvmStatic
    fun getAnrStates(): ArrayList<String?> {
        val list = ArrayList<String?>()
        if (su.h_2.b() != null) {
            var cursor: Cursor? = null
            try {
                cursor = gx.a_2.a().c().J("anrs_table", arrayOf("state"), null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        list.add(cursor.getString(cursor.getColumnIndexOrThrow("state")))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed, so a caller cannot tell a failed query from
                // an empty table.
                ay.h_2.O("IBG-CR", "Error while getting ANRs state files")
            } finally {
                // Closed in finally so the cursor is released whether the loop finished or threw.
                cursor?.close()
            }
        }
        return list
    }

    /**
     * Updates the anrs_table row whose anr_id equals id. p is called first and w in finally, while
     * P runs only after Q returns, so a throwing Q skips P but still reaches w.
     */
    @JvmStatic
    fun updateAnr(id: String, values: ContentValues) {
        val database = gx.a_2.a().c()
        // The id is bound to the ? placeholder rather than written into the SQL text.
        val args = arrayOf(id)
        database.p()
        try {
            database.Q("anrs_table", values, "anr_id=? ", args)
            database.P()
        } finally {
            database.w()
            synchronized(database) {}
        }
    }

    @JvmStatic
    @Synchronized
    fun insertAnr(anr: rp.a_2) {
        val database = gx.a_2.a().c()
        database.p()
        try {
            val values = ContentValues()
            values.put("anr_main_thread_data", anr.b)
            values.put("anr_rest_of_threads_data", anr.c)
            values.put("anr_upload_state", anr.e)
            val state = anr.g
            // The state column is written, as the string form of state.K, only when both anr.g and
            // its K are non-null; uuid is likewise left out when null.
            if (state != null) {
                val uri = state.K
                if (uri != null) {
                    values.put("state", uri.toString())
                }
            }
            values.put("anr_id", anr.a)
            values.put("long_message", anr.h)
            val uuid = anr.i.a
            if (uuid != null) {
                values.put("uuid", uuid)
            }
            @Suppress("UNCHECKED_CAST")
            for (attachment in anr.d.a as List<hy.d_2>) {
                // A result of -1 leaves attachment.a as it was; any other row id is written back
                // to the attachment.
                val rowId = fx.d_2.c(attachment, anr.a)
                if (rowId != -1L) {
                    attachment.a = rowId
                }
            }
            database.C("anrs_table", values)
            database.P()
        } finally {
            database.w()
            synchronized(database) {}
        }
    }

    /**
     * Returns the encryption IV: a random one stored RSA-encrypted in the preferences, or the
     * native static IV when it can't be decrypted.
     */
    @JvmStatic
    @Suppress("LongMethod")
    fun getIv(): ByteArray {
        // Everything below runs only while iv is uninitialized; once it is assigned, later calls
        // return the same array.
        if (!this::iv.isInitialized) {
            // A missing preference store is treated like an empty stored IV.
            val prefs = jw.b_2.a
            var storedIv = ""
            if (prefs != null) {
                val string = prefs.getString("ib_encryption_iv", "")
                if (string != null) {
                    storedIv = string
                }
            }
            // With nothing stored, 12 random bytes are encrypted by kw.a_2.a and saved under
            // ib_encryption_iv; a null encryption result is saved as an empty string.
            if (storedIv.length == 0) {
                // Synchronized on kw.a_2.a, so two threads cannot run this generate-and-store
                // block at the same time.
                synchronized(kw.a_2.a) {
                    val keyStore = kw.a_2.b
                    // The iv_rsa_keys alias is created through kw.a_2.b() only when a key store
                    // exists and lacks it.
                    if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                        kw.a_2.b()
                    }
                    val bytes = ByteArray(12)
                    SecureRandom().nextBytes(bytes)
                    var encrypted = kw.a_2.a(bytes)
                    if (encrypted == null) {
                        encrypted = ""
                    }
                    val editor = jw.b_2.b
                    if (editor != null) {
                        editor.putString("ib_encryption_iv", encrypted)
                        editor.apply()
                    }
                }
            }
            // Read again so the value just stored, or one stored on an earlier launch, is the one
            // decrypted.
            val prefs2 = jw.b_2.a
            var encryptedIv = ""
            if (prefs2 != null) {
                val string = prefs2.getString("ib_encryption_iv", "")
                if (string != null) {
                    encryptedIv = string
                }
            }
            val keyStore = kw.a_2.b
            var length = 0
            var decrypted: ByteArray?
            if (keyStore != null) {
                try {
                    // Base64 flag 0 is DEFAULT. The stored value is decrypted with the private key
                    // of iv_rsa_keys using RSA/ECB/PKCS1Padding.
                    val encryptedBytes = Base64.decode(encryptedIv, 0)
                    val entry = keyStore.getEntry("iv_rsa_keys", null) as KeyStore.PrivateKeyEntry
                    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                    cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
                    val stream = CipherInputStream(ByteArrayInputStream(encryptedBytes), cipher)
                    val values = ArrayList<Byte>()
                    // Bytes are read one at a time until read returns -1 at end of stream,
                    // collected in a list, then copied into a ByteArray.
                    while (true) {
                        val read = stream.read()
                        if (read == -1) {
                            break
                        }
                        values.add(read.toByte())
                    }
                    val size = values.size
                    val result = ByteArray(size)
                    for (i in 0 until size) {
                        result[i] = values[i]
                    }
                    decrypted = result
                } catch (e: Exception) {
                    // Any exception, such as a missing entry or undecodable text, is logged and
                    // leads to the static IV.
                    ay.h_2.P("IBG-Core", "Error while decrypting encryption IV using RSA")
                    xd.f_2.q(0, "Error while decrypting encryption IV using RSA", e)
                    decrypted = null
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                    ay.h_2.P("IBG-Core", "OOM while decrypting IV using RSA")
                    xd.f_2.q(0, "OOM while decrypting encryption IV using RSA", e)
                    decrypted = null
                }
            } else {
                // Without a key store decryption is skipped and the static IV is used.
                decrypted = null
            }
            // An empty decrypted array is handled the same way as a failure.
            if (decrypted == null || decrypted.isEmpty()) {
                decrypted = null
            }
            if (decrypted == null) {
                decrypted = try {
                    val ivString = StaticIVProvider.getIVString()
                    // length counts characters, while the copy takes the first length bytes of the
                    // UTF-8 encoding; the two agree for ASCII content.
                    length = ivString.length
                    val ivBytes = ByteArray(length)
                    val bytes = ivString.toByteArray(Charsets.UTF_8)
                    System.arraycopy(bytes, 0, ivBytes, 0, length)
                    ivBytes
                } catch (e: Exception) {
                    ay.h_2.P("StaticIVProvider", "Error loading native initialization vector")
                    // On failure the array has the size length reached before it, which is 0 when
                    // getIVString itself threw.
                    ByteArray(length)
                }
            }
            iv = decrypted
        }
        return iv
    }

    /**
     * Calls yl.a_2.z for two routes: route itself and route + "/firstname", e.g.
     * "onboarding/login" and "onboarding/login/firstname". The first one's content gets goToNext,
     * goToPrevious, navController and both routes; the second gets only goToNext.
     */
    @JvmStatic
    fun androidx.navigation.NavGraphBuilder.loginGraph(route: String, navController: androidx.navigation.NavController, goToNext: Function0<Any?>, goToPrevious: Function0<Any?>) {
        // Throws IllegalStateException with this message unless route ends with /login.
        check(route.endsWith("/login")) { "All routes to login must end with /login" }
        val firstNameRoute = route + "/firstname"
        yl.a_2.z(
            this, route, null, null, ug.a_2.d, ug.a_2.e, ug.a_2.f, ug.a_2.g,
            d0_2.O(ug.b_2(goToNext, goToPrevious, navController, firstNameRoute, route), true, 898888212), 6
        )
        yl.a_2.z(
            this, firstNameRoute, null, null, ug.a_2.h, ug.a_2.i, null, null,
            d0_2.O(ae.z_2(goToNext, 1), true, -1398400373), 102
        )
    }

    /** Appends `count` comma-separated SQL placeholders. */
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        // count 3 gives ?,?,? and count 0 or less appends nothing; the comma is left off after the
        // last placeholder.
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) {
                builder.append(",")
            }
        }
    }

    /**
     * Returns a remembered MutableState that starts false and is handed, together with this
     * source, to d0.q_2, launched in a LaunchedEffect keyed on the source. A new source cancels
     * the running effect and starts another one, while the state object itself is kept.
     */
    @JvmStatic
    fun androidx.compose.foundation.interaction.InteractionSource.collectInteractionAsState(composer: Composer, changed: Int): MutableState<Boolean> {
        val composerImpl = composer as ComposerImpl
        var stateValue = q6.a_2.n(composerImpl, -1692965168, -492369756)
        val empty = Composer.Empty
        // The state is remembered without keys, so it survives a change of interaction source.
        if (stateValue === empty) {
            stateValue = androidx.compose.runtime.mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(stateValue)
        }
        composerImpl.endReplaceableGroup()
        val state = stateValue as MutableState<Boolean>
        composerImpl.startReplaceableGroup(511388516)
        // The effect lambda is rebuilt when the source or the state changes; both changed calls
        // run because or does not short-circuit.
        val anyChanged = composerImpl.changed(this) or composerImpl.changed(state)
        var effect = composerImpl.rememberedValue()
        if (anyChanged || effect === empty) {
            effect = d0.q_2(this, state, null)
            composerImpl.updateRememberedValue(effect)
        }
        composerImpl.endReplaceableGroup()
        LaunchedEffect(this, effect as Function2<Any?, Any?, Any?>, composerImpl)
        composerImpl.endReplaceableGroup()
        return state
    }

    /**
     * Wraps calculation in w0_2 together with structuralEqualityPolicy, which compares values with
     * ==.
     */
    @JvmStatic
    fun derivedStateOf(calculation: Function0<Any?>): w0_2 {
        val policy = structuralEqualityPolicy()
        return w0_2(policy, calculation)
    }

    /**
     * Builds f6.q_2 from a builder whose optional parts are all left null, so each one falls back:
     * lazy f6.g_2 values 0 and 1 for the memory and disk caches, lazy f6.h_2.c for the call
     * factory, f6.e_2.O for the listener, and a registry of five empty lists.
     */
    @JvmStatic
    fun createImageLoader(context: Context): f6.q_2 {
        val builder = f6.i_2()
        // Only the application context is kept, so the loader holds no reference to the given
        // context when that is an Activity.
        val applicationContext = context.applicationContext
        builder.a = applicationContext
        val defaults = u6.c_2.a
        builder.b = defaults
        builder.c = null
        builder.d = null
        builder.e = null
        builder.f = null
        builder.g = null
        builder.h = u6.i_2()
        builder.i = null
        // lazy defers building each cache until it is first used.
        val memoryCache = lazy(f6.g_2(builder, 0))
        // d, e, f and g were set to null just above, so each of these fallbacks is taken.
        val diskCacheValue = builder.d as Lazy<*>?
        val diskCache = diskCacheValue ?: lazy(f6.g_2(builder, 1))
        val callFactoryValue = builder.e as Lazy<*>?
        val callFactory = callFactoryValue ?: lazy(f6.h_2.c)
        val listenerValue = builder.f as f6.e_2?
        val listenerFactory = listenerValue ?: f6.e_2.O
        var registry = builder.g as f6.c_2?
        if (registry == null) {
            val empty = emptyList<Any?>()
            registry = f6.c_2(empty, empty, empty, empty, empty)
        }
        val options = builder.h as u6.i_2
        a0.t_2.w(builder.i)
        return f6.q_2(applicationContext, defaults, memoryCache, diskCache, callFactory, listenerFactory, registry, options)
    }

    /** Tracks key events for views with unhandled key listeners before API 28. */
    @JvmStatic
    fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
        // Returns false on API 28 and later without doing anything. Below that it returns true
        // whenever a stored entry exists for the key code, even when the target view is gone or no
        // listener consumed the event.
        var handled = false
        if (Build.VERSION.SDK_INT < 28) {
            // The c1_2 instance is created once per view and kept in the view's tag.
            var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as c1_2?
            if (manager == null) {
                manager = c1_2()
                manager.a = null
                manager.b = null
                manager.c = null
                view.setTag(R.id.tag_unhandled_key_event_manager, manager)
            }
            val lastEvent = manager.c
            // The same event object reaching this view twice is handled once: the identity check
            // on the weakly held last event makes the second pass return false.
            if (lastEvent == null || lastEvent.get() !== event) {
                manager.c = WeakReference(event)
                if (manager.b == null) {
                    manager.b = SparseArray()
                }
                val capturedKeys = manager.b
                var reference: WeakReference<*>? = null
                // On ACTION_UP the entry is removed after lookup, so a down and an up for one key
                // code both reach the stored target, and a later down finds nothing unless an
                // entry is added again.
                if (event.action == KeyEvent.ACTION_UP) {
                    val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                    if (indexOfKey >= 0) {
                        reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                        capturedKeys.removeAt(indexOfKey)
                    }
                }
                if (reference == null) {
                    // For any other action the entry stays in place.
                    reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                }
                if (reference != null) {
                    val target = reference.get() as View?
                    if (target != null && androidx.core.view.ViewCompat.isAttachedToWindow(target)) {
                        val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                        if (listeners != null) {
                            // Listeners are tried from the end of the tag list backwards, and the
                            // first one that returns true ends the loop.
                            val last = listeners.size - 1
                            for (i in last downTo 0) {
                                val listener = listeners[i] as androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat
                                if (listener.onUnhandledKeyEvent(target, event)) {
                                    break
                                }
                            }
                        }
                    }
                    handled = true
                }
            }
        }
        return handled
    }

    /** Dispatches a key event to an activity or dialog the way their framework classes do. */
    @JvmStatic
    @Suppress("LongMethod")
    fun dispatchKeyEvent(component: KeyEventDispatcher.Component?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
        // With no component there is nothing to dispatch to.
        if (component == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 on, the component's own superDispatchKeyEvent does all of the work.
            return component.superDispatchKeyEvent(event)
        }
        // Below API 28 this follows the steps of Activity.dispatchKeyEvent, with onUserInteraction
        // first and KeyEventDispatcher.dispatchBeforeHierarchy given a turn before KeyEvent.dispatch.
        if (callback is Activity) {
            callback.onUserInteraction()
            val window = callback.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = callback.actionBar
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The action bar class is searched once; a missing method leaves
                    // menuKeyEventMethod null and is not looked up again.
                    if (!menuKeyEventMethodFetched) {
                        try {
                            menuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                        }
                        menuKeyEventMethodFetched = true
                    }
                    val method = menuKeyEventMethod
                    if (method != null) {
                        try {
                            val result = method.invoke(actionBar, event)
                            // Only a true result returns here; false, null or a caught access or
                            // invocation error falls through to window dispatch.
                            if (result != null && result as Boolean) {
                                return true
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }
                }
            }
            // handled stays true when the window or dispatchBeforeHierarchy consumes the event;
            // otherwise KeyEvent.dispatch decides, with the activity as receiver.
            var handled = true
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                    handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
            return handled
        }
        if (callback is Dialog) {
            if (!keyListenerFieldFetched) {
                try {
                    // Dialog's private mOnKeyListener is looked up once; when the field is
                    // missing, the listener step is skipped for every dialog.
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    keyListenerField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                }
                keyListenerFieldFetched = true
            }
            val field = keyListenerField
            val listener = if (field != null) {
                try {
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            var handled = true
            // The dialog's key listener goes first; when it returns true nothing else runs and
            // true is returned.
            if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                val window = callback.window
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
                        handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
            }
            return handled
        }
        // For other callbacks: dispatchBeforeHierarchy on the view when there is one, then the
        // component. && binds tighter than ||, so the component runs only when the view is null or
        // did not consume the event.
        return view != null && KeyEventDispatcher.dispatchBeforeHierarchy(view, event) || component.superDispatchKeyEvent(event)
    }

    /**
     * Looks first for the exact layout: the non-null argument classes, then Composer, then one int
     * per ten arguments and at least one. For ("a", 5) that is (String, Integer, Composer, int).
     * On a reflection failure it falls back to the first declared method named methodName or
     * methodName-something, without checking parameters.
     */
    @JvmStatic
    @Suppress("SpreadOperator")
    @Throws(NoSuchMethodException::class)
    fun findComposableMethod(clazz: Class<*>, methodName: String, vararg args: Any?): Method {
        var method: Method? = null
        try {
            val changedParamCount = if (args.size == 0) 1 else ceil(args.size / 10.0).toInt()
            // Null arguments are dropped from the type list, so a call with null arguments looks
            // for a shorter parameter list.
            val argTypes = args.mapNotNull { it?.javaClass }.toTypedArray()
            val changedTypes = (0 until changedParamCount).map { Int::class.java }.toTypedArray()
            // A primitive parameter does not accept its boxed class under isAssignableFrom, so a
            // method with an int argument slot is reached only through the name fallback.
            method = findDeclaredMethod(clazz, methodName, *argTypes, Composer::class.java, *changedTypes)
        } catch (e: ReflectiveOperationException) {
            try {
                // The JVM returns declaredMethods in no set order, so which of several same-named
                // methods comes first is not specified.
                method = clazz.declaredMethods.firstOrNull {
                    it.name == methodName || it.name.startsWith("$methodName-")
                }
            } catch (e2: ReflectiveOperationException) {
            }
        }
        // Throws NoSuchMethodException naming the class and method when both lookups find nothing.
        return method ?: throw NoSuchMethodException("${clazz.name}.$methodName")
    }

    /**
     * Returns the offset just after the emoji or character at index. EmojiCompat decides only when
     * it is configured, loaded and getEmojiEnd finds an emoji there; otherwise BreakIterator's
     * character instance does.
     */
    @JvmStatic
    fun findFollowingBreak(index: Int, text: String): Int {
        var emojiCompat: androidx.emoji2.text.EmojiCompat? = null
        if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            emojiCompat = androidx.emoji2.text.EmojiCompat.get()
            // A configured but not yet loaded EmojiCompat is ignored rather than waited for.
            if (emojiCompat.loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
                emojiCompat = null
            }
        }
        var result: Int? = null
        if (emojiCompat != null) {
            if (emojiCompat.loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
                throw IllegalStateException("Not initialized yet")
            }
            val emojiEnd = emojiCompat.getEmojiEnd(text, index)
            if (emojiEnd != -1) {
                result = emojiEnd
            }
        }
        if (result != null) {
            return result
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // following returns BreakIterator.DONE, -1, when index is the end of the text, and throws
        // IllegalArgumentException for an index outside the text.
        return characterInstance.following(index)
    }

    /**
     * Mirror of findFollowingBreak: the start of an emoji covering the character before index,
     * otherwise BreakIterator.preceding(index).
     */
    @JvmStatic
    fun findPrecedingBreak(index: Int, text: String): Int {
        var emojiCompat: androidx.emoji2.text.EmojiCompat? = null
        if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
            emojiCompat = androidx.emoji2.text.EmojiCompat.get()
            if (emojiCompat.loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
                emojiCompat = null
            }
        }
        var result: Int? = null
        if (emojiCompat != null) {
            // Looks at the character before index, clamped at 0: for index 5 and an emoji spanning
            // 2 to 5, offset 4 lies inside it and 2 is returned.
            val previous = Math.max(0, index - 1)
            if (emojiCompat.loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
                throw IllegalStateException("Not initialized yet")
            }
            val emojiStart = emojiCompat.getEmojiStart(text, previous)
            if (emojiStart != -1) {
                result = emojiStart
            }
        }
        if (result != null) {
            return result
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        // preceding returns BreakIterator.DONE, -1, when index is 0, the first boundary.
        return characterInstance.preceding(index)
    }

    /**
     * Returns null below API 26, where View has no autofill id.
     */
    @JvmStatic
    fun getAutofillId(view: View): AutofillIdCompat? {
        if (Build.VERSION.SDK_INT >= 26) {
            val id = view.autofillId
            return AutofillIdCompat.toAutofillIdCompat(id)
        }
        return null
    }

    /** Finds a declared method by name (or mangled name) whose parameters accept the given types. */
    @JvmStatic
    @Throws(NoSuchMethodException::class)
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg types: Class<*>): Method {
        // A declared parameter accepts a given type when it is that class or a supertype of it, so
        // CharSequence accepts String. Names with a hyphen suffix, as Kotlin gives functions
        // taking inline-class parameters, also match, and the first fit in declaredMethods order
        // wins.
        val method = clazz.declaredMethods.firstOrNull {
            (methodName == it.name || it.name.startsWith("$methodName-")) &&
                it.parameterTypes.size == types.size &&
                it.parameterTypes.withIndex().all { (i, type) -> type.isAssignableFrom(types[i]) }
        }
        return method ?: throw NoSuchMethodException("$methodName not found")
    }
}
