/*
 * Collects unrelated static helpers on a companion object, plus a class that implements several
 * interfaces mostly with empty bodies or constant results. The helpers resolve DNS hosts, bind an
 * argument array to a statement by type, rebuild a SavedStateHandle from a Bundle, reuse a
 * text-style resolution when its inputs match, parse a user JSON object, cache navigator names per
 * class and reuse a database wrapper per SQLiteDatabase. setCardRadius first pushes the radius and
 * the CardView flags into the card drawable, then computes padding from that drawable's values, so
 * the two steps must run in that order.
 */
package app.support

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import androidx.compose.ui.text.TextStyle
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.ceil
import androidx.navigation.Navigator
import s4.u0_2
import app.callbacks3.a0_2

/**
 * Most of the interface overrides below do nothing or return fixed values: null, 1 or 0.
 */
class SupportHelpers : i7.b_2, j90.n_2, o6.m_2, x4.d_2, u7.b_2 {
    fun resolveHosts(hostname: String): List<InetAddress> {
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // A NullPointerException from the lookup is rethrown as UnknownHostException with the
            // original as its cause, so callers that catch only UnknownHostException still see it.
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    companion object {
        @JvmField
        var primaryInstance: SupportHelpers? = null

        @JvmField
        var secondaryInstance: SupportHelpers? = null


        @JvmStatic
        fun createPlatformAdapter(
            helpers: SupportHelpers,
            providers: Array<u8.a_2>,
            callback: iu.a_2
        ): u8.b_2 {
            // Adds one extra u8.a_2 after the given providers; + builds a new array and leaves the
            // caller's array unchanged.
            val tracker = q8.a_2(providers + u8.a_2(), callback)
            // API 29 and above get p8.b_2, lower levels get p8.c_2, and both wrap the same
            // tracker.
            return if (Build.VERSION.SDK_INT >= 29) p8.b_2(tracker)
            else p8.c_2(tracker)
        }


        @JvmStatic
        fun bindArgs(statement: a0_2, args: Array<Any?>?) {
            if (args == null) return
            args.forEachIndexed { index, any ->
                val i = index + 1
                // Float widens to Double, and Int, Short and Byte widen to Long. Boolean becomes
                // 1L or 0L, so true at args[2] binds 1L at index 3. Any other type, such as a
                // List, throws IllegalArgumentException.
                when (any) {
                    null -> statement.s(i)
                    is ByteArray -> statement.n(i, any)
                    is Float -> statement.p(any.toDouble(), i)
                    is Double -> statement.p(any, i)
                    is Long -> statement.l(i, any)
                    is Int -> statement.l(i, any.toLong())
                    is Short -> statement.l(i, any.toLong())
                    is Byte -> statement.l(i, any.toLong())
                    is String -> statement.f(i, any)
                    is Boolean -> statement.l(i, if (any) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $any at index $i Supported types: Null, ByteArray, Float, Double, " +
                                "Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        val ioExecutor: ThreadPoolExecutor
            get() = synchronized(gw.a_2.a) {
                b00.c_2.b().a
            }


        @JvmStatic
        fun createSavedStateHandle(savedState: Bundle?, defaultState: Bundle?) = when {
            // With no saved state, defaultState's entries are copied into a HashMap; if both
            // bundles are null the handle starts empty.
            savedState == null -> if (defaultState == null) SavedStateHandle() else
                SavedStateHandle(defaultState.keySet().associateWithTo(HashMap<String, Any?>()) { defaultState[it] })

            else -> {
                // Restored state stores keys and values as two parallel lists. check throws
                // IllegalStateException if either list is missing or their sizes differ.
                val savedKeys = savedState.getParcelableArrayList<Parcelable>("keys")
                val savedValues = savedState.getParcelableArrayList<Parcelable>("values")
                check(savedKeys != null && savedValues != null && savedKeys.size == savedValues.size) {
                    "Invalid bundle passed as restored state"
                }
                SavedStateHandle(savedKeys.indices.associate {
                    // Each key is cast to String, so a non-String key throws ClassCastException.
                    savedKeys[it] as String to savedValues[it]
                })
            }
        }


        @JvmStatic
        fun resolveTextStyle(
            cached: m0.b_2?,
            layoutDirection: androidx.compose.ui.unit.LayoutDirection,
            paramStyle: TextStyle,
            density: androidx.compose.ui.unit.Density,
            fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver
        ): m0.b_2 {
            // The passed instance is tried first, then the shared static m0.b_2.h. A match needs
            // equal direction, equal style, equal density value and the very same resolver object.
            if (cached != null) {
                if (layoutDirection == cached.a && paramStyle == cached.b &&
                    density.density == cached.c.density && fontFamilyResolver === cached.d
                ) {
                    return cached
                }
            }
            val cache = m0.b_2.h
            if (cache != null) {
                if (layoutDirection == cache.a && paramStyle == cache.b &&
                    density.density == cache.c.density && fontFamilyResolver === cache.d
                ) {
                    return cache
                }
            }
            // On a miss, a new instance is built with style defaults resolved for the direction.
            // It is stored in the static slot, replacing whatever was there.
            return m0.b_2(
                layoutDirection,
                androidx.compose.ui.text.resolveDefaults(paramStyle, layoutDirection),
                density,
                fontFamilyResolver
            ).also { m0.b_2.h = it }
        }

        @JvmStatic
        fun parseUser(json: String): w7.b_2 {
            try {
                // asJsonObject throws IllegalStateException for non-object JSON such as an array.
                // That exception and NumberFormatException are both rethrown as
                // JsonParseException.
                val obj = JsonParser.parseString(json).asJsonObject
                val id = obj["id"]?.asString
                val name = obj["name"]?.asString
                val email = obj["email"]?.asString
                // Every top-level key not in w7.b_2.e is kept as an extension, with its raw
                // JsonElement as the value.
                val extensions = obj.entrySet()
                    .filter { it.key !in w7.b_2.e }
                    .associate { it.key to it.value }
                return w7.b_2(extensions, id, name, email)
            } catch (e: IllegalStateException) {
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }
        }

        @JvmStatic
        fun getNavigatorName(c: Class<*>): String {
            // u0_2.b serves as a per-class cache, so the annotation is read only on the first
            // lookup for each class.
            val names = u0_2.b
            var name = names[c] as String?
            if (name == null) {
                name = c.getAnnotation(Navigator.Name::class.java)?.value
                // A missing or empty @Navigator.Name throws IllegalArgumentException, and nothing
                // is cached for that class.
                require(!name.isNullOrEmpty()) { "No @Navigator.Name annotation found for ${c.simpleName}" }
                names[c] = name
            }
            return name!!
        }

        @JvmStatic
        fun obtainDatabaseWrapper(refHolder: androidx.activity.result.k_2, sqLiteDatabase: SQLiteDatabase): f5.b_2 {
            // refHolder.b keeps the last wrapper. A new wrapper is created and stored only when
            // none exists or the stored one wraps a database that is not equal to this one.
            val obj = refHolder.b as f5.b_2?
            return if (obj == null || obj.a != sqLiteDatabase) f5.b_2(sqLiteDatabase).also {
                refHolder.b = it
            } else obj
        }

        @JvmStatic
        fun updatePopupLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
            windowManager.updateViewLayout(popupView, params)
        }
    }

    /**
     * Returns null for every request.
     */
    override fun a(request: o6.c_2): o6.d_2? = null

    fun setCardRadius(card: y5.l_2, radius: Float) {
        // update the drawable when a setting changed
        val cardDrawable = card.b as t.a_2
        val useCompatPadding = (card.c as CardView).useCompatPadding
        val preventCornerOverlap = (card.c as CardView).preventCornerOverlap
        // The drawable is updated and redrawn only when the radius or either flag differs from its
        // current values.
        if (radius != cardDrawable.e ||
            cardDrawable.f != useCompatPadding ||
            cardDrawable.g != preventCornerOverlap
        ) {
            cardDrawable.e = radius
            cardDrawable.f = useCompatPadding
            cardDrawable.g = preventCornerOverlap
            cardDrawable.b(null)
            cardDrawable.invalidateSelf()
        }

        /* update padding accordingly */
        if (!(card.c as CardView).useCompatPadding) {
            // Without compat padding, the card gets zero padding on all sides.
            card.p(0, 0, 0, 0)
        } else {
            val cDrawable = card.b as t.a_2
            val eRadius = cDrawable.e
            val maxShadowSize = cDrawable.a
            // Horizontal and vertical padding come from t.b_2 functions of radius, shadow size and
            // the overlap flag, rounded up: 4.2 becomes 5.
            val hPadding = ceil(t.b_2.a(
                eRadius, maxShadowSize, (card.c as CardView).preventCornerOverlap)).toInt()
            val vPadding = ceil(t.b_2.b(
                eRadius, maxShadowSize, (card.c as CardView).preventCornerOverlap)).toInt()
            card.p(hPadding, vPadding, hPadding, vPadding)
        }
    }

    fun onViewSizeChanged(composeView: View, width: Int, height: Int) {
    }

    override fun h(request: o6.c_2, bitmap: Bitmap, map: Map<*, *>, i: Int) {
    }

    /**
     * Returns 1 for any input, including an empty array.
     */
    override fun c(data: ByteArray): Int {
        return 1
    }

    override fun g(): Long {
        return 0
    }

    override fun e(): Long {
        return 0
    }

    /**
     * For codes 6, 7 and 8, info must be null or a Throwable, otherwise the cast throws
     * ClassCastException. Other codes ignore info.
     */
    override fun f(code: Int, info: Any?) {
        // codes 6 to 8 carry a Throwable
        if (code == 6 || code == 7 || code == 8) {
            val error = info as Throwable?
        }
    }

    override fun d() {
    }

    override fun b(i: Int) {
    }
}
