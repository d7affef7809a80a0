/*
 * One four-argument lambda class serves six unrelated call sites, picking its work from kind and
 * casting captured to whatever that branch needs. Kinds 0 and 1 are composable bodies that skip
 * when their inputs are unchanged and the composer allows it. Kind 2 resolves a typeface for
 * paragraph intrinsics and chains results that are not final onto them. Kind 3 binds a captured
 * query and builds a cursor. Kind 4 renders a route sheet from a back-stack entry, and every other
 * kind renders one pager page. Arguments a branch does not use are ignored, and an argument of the
 * wrong type fails with a ClassCastException.
 */
package app.scroll

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import common.VectorComposables

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import font.ImmutableTypefaceResult

import kotlinx.collections.immutable.ImmutableList

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavBackStackEntry

import androidx.compose.ui.text.ParagraphIntrinsics

import routes.RouteAction
import routes.RouteContent
import routes.RouteStateFactory

import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl

import screens.ScreenComposables

import sheets.SheetComposables

import sqlite.SupportSQLiteQuery

import sqliteframework.FrameworkSQLiteProgram

import typeface.TypefaceDirtyTracker

import onboarding.data.ModifierCompanion

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Four-argument lambda whose behaviour is chosen by [kind]; [captured] holds the captured value.
 */
class ComposeSwitchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The result depends on kind. It is Unit for the composable branches, the resolved Typeface
     * for kind 2 and the new cursor for kind 3, so callers must know which kind they built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p3 as Composer
                var flags = (p4 as Number).toInt()
                // When the caller sent no change bits for the item scope (the bits in 0xe), the
                // composer is asked instead: 4 marks the scope as changed and 2 as unchanged. For
                // example, flags 128 with an unchanged scope becomes 130.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                }
                // Skipping needs the masked bits to equal 130 exactly and the composer to be
                // skipping. Flags 2 alone gives 2 and 0x28b = 2, so the content still runs.
                // Otherwise the captured content gets the scope, the composer and only the bits in
                // 0xe.
                if ((flags and 0x28b) == 130) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                (captured as (Any?, Any?, Any?) -> Any?).invoke(itemScope, composer, flags and 0xe)
                return Unit
            }
            1 -> {
                val composer = p3 as Composer
                // p1 and p2 are unused here. The vector is skipped when the change bits masked
                // with 0xb equal 2 and the composer allows skipping.
                if (((p4 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Draws the vector's root group with a null map and the fixed flag values 0 and 2.
                VectorComposables.RenderVectorGroup((captured as ImageVector).root, null, composer, 0, 2)
                return Unit
            }
            2 -> {
                // A null font family is passed on to the resolver as is.
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight
                val fontStyle = (p3 as FontStyle).value
                val fontSynthesis = (p4 as FontSynthesis).value
                val intrinsics = captured as ParagraphIntrinsics
                // The resolver on the intrinsics is cast to FontFamilyResolverImpl, so any other
                // resolver type throws.
                val result = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (result !is ImmutableTypefaceResult) {
                    // Results that may still change are remembered so they can be checked later.
                    val next = intrinsics.resolvedTypefaces
                    val tracker = TypefaceDirtyTracker()
                    tracker.resolveResult = result
                    tracker.next = next
                    val value = result.value
                    // initial keeps the value seen at resolve time, and that same value is what
                    // this branch returns.
                    tracker.initial = value
                    intrinsics.resolvedTypefaces = tracker
                    typeface = value as Typeface
                } else {
                    // Final results are returned without being tracked.
                    typeface = result.value as Typeface
                }
                return typeface
            }
            3 -> {
                // p1 is not read. The cursor uses only the driver, the edit table name and the
                // query.
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery
                (captured as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query))
                // The captured query's arguments are bound into the SQLiteQuery before the cursor
                // wraps it.
                return SQLiteCursor(driver, editTable, query)
            }
            4 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The route id comes from the entry's arguments. A missing bundle or a missing
                // routeId both end in the error below.
                val bundle = entry.arguments
                if (bundle != null) {
                    val routeId = bundle.getString("routeId")
                    if (routeId != null) {
                        val impl = composer as ComposerImpl
                        // Each remembered value sits in its own replaceable group with a fixed
                        // key, opened and closed around it, so its slot is found again at the same
                        // place on recomposition.
                        impl.startReplaceableGroup(-1937708334)
                        val callback = captured as (Any?) -> Any?
                        val invalid = impl.changedInstance(callback) or impl.changed(routeId)
                        var remembered = impl.rememberedValue()
                        val empty = ComposerCompanion.EMPTY
                        // The factory is rebuilt when the callback instance or the routeId
                        // changed, or when nothing was stored yet (EMPTY).
                        if (invalid || remembered === empty) {
                            remembered = RouteStateFactory(routeId, callback)
                            impl.updateRememberedValue(remembered)
                        }
                        val stateFactory = remembered as (Any?) -> Any?
                        impl.end(false)
                        // The remembered factory feeds rememberRouteState, and RouteContent then
                        // wraps that state as the sheet body.
                        val routeState = SheetComposables.rememberRouteState(stateFactory, impl)
                        val content = RouteContent(0, routeState)
                        impl.startReplaceableGroup(-1937708186)
                        val invalid2 = impl.changedInstance(callback) or impl.changed(routeId)
                        var rememberedAction = impl.rememberedValue()
                        // The same rule as for the factory applies here: a new RouteAction is made
                        // only for a new callback or routeId.
                        if (invalid2 || rememberedAction === empty) {
                            rememberedAction = RouteAction(0, routeId, callback)
                            impl.updateRememberedValue(rememberedAction)
                        }
                        val onDismiss = rememberedAction as () -> Any?
                        impl.end(false)
                        // The sheet gets the route content and the remembered action as its
                        // dismiss callback.
                        SheetComposables.SheetScaffold(0, 4, impl, null, content, onDismiss)
                        return Unit
                    }
                }
                // Reached only when no routeId was found, and throws IllegalStateException.
                error("RouteId cannot be null")
            }
            else -> {
                // Any kind above 4 or below 0 lands here, and p2 is the page index.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val modifier = androidx.compose.ui.Modifier.fillMaxSize()
                // The page's string is read from the captured list, so an index outside the list
                // throws IndexOutOfBoundsException. The page fills the available size.
                ScreenComposables.PagerPage((captured as ImmutableList<*>).get(page) as String?, modifier, composer, 48, 0)
                return Unit
            }
        }
    }
}
