/*
 * Serves two roles chosen by variant. Variants 0 and 1 draw the title as Text in a RowScope; every
 * other variant draws a route onto a MapScope through np.a_2.b. invoke casts its untyped first
 * argument to the scope that its branch needs, so a scope of the wrong type throws
 * ClassCastException. The label colour comes from the jk.m_2 value consumed through jk.f_2.c, and
 * the text style comes from typography.p. Map variants 2 and 3 differ in layer name, padding and
 * arrow drawable. The remaining map variants also pass location drawables to u_2.b.
 */
package app.ui.components

import com.torrodex.quechuafinder.R
import com.google.crypto.tink.internal.u_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.ComposerImpl as ComposerImpl
import androidx.compose.runtime.Composer as Composer
import wa.a_2 as MapScope

/**
 * For variants 0 and 1, title is the text shown. For the map variants, it is the third argument of
 * np.a_2.b.
 */
class MapContent(
    val title: String,
    val variant: Int,
) : (Any?, Composer, Int) -> Unit {
    fun renderLabel(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only the label path can skip. drawMap has no such check and runs in full on every call.
        if ((changed and 0x51) == 16) {
            val skipComposer = composer as ComposerImpl
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // textColor is a val that each branch assigns exactly once, so Kotlin guarantees it is set
        // before Text uses it.
        val textColor: Long
        // Both branches start with startReplaceableGroup(-1750181571) and end on startReplaceableGroup(1711981310), and the endReplaceableGroup()
        // after the typography lookup follows either one. Keep the sequence of composerImpl calls
        // identical in both branches when editing one of them.
        if (variant == 0) {
            composerImpl.startReplaceableGroup(-1750181571)
            val colors = composerImpl.consume(jk.f_2.c) as jk.m_2
            composerImpl.endReplaceableGroup()
            textColor = colors.k()
            composerImpl.startReplaceableGroup(1711981310)
        } else {
            composerImpl.startReplaceableGroup(-1750181571)
            textColor = w8.c_2.y(composerImpl, false, composerImpl.consume(jk.f_2.c) as jk.m_2, 1711981310)
        }
        val typography = composerImpl.consume(jk.l_2.b) as jk.q_2
        composerImpl.endReplaceableGroup()
        // Only title, textColor and typography.p come from this instance; every other argument is
        // a fixed value.
        Text(
            title,
            null,
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            typography.p,
            composer,
            0,
            0,
            65530,
        )
    }

    fun drawMap(
        mapboxMap: MapScope,
        composer: Composer,
    ) {
        // The same layer position is used by all three map branches.
        val layerPosition = ua.c_2.a
        when (variant) {
            // Variant 2 uses the layer name "summaryRoute" and padding of 48 with 96 on top. It
            // passes null in the arrow-drawable slot, where variant 3 and the default branch pass
            // ic_symbol_line_arrow.
            2 -> {
                val composerImpl = composer as ComposerImpl
                // Each consume sits in its own start/end pair under the same key, so each group is
                // closed before the next one opens. The colours are read twice, once for j() and
                // once for i().
                composerImpl.startReplaceableGroup(-1750181571)
                val colorsLocal = jk.f_2.c
                val routeColors = composerImpl.consume(colorsLocal) as jk.m_2
                composerImpl.endReplaceableGroup()
                val routeColor = routeColors.j()
                // The same width of 1 is passed for both the route and the secondary line.
                val routeWidth = 1f
                composerImpl.startReplaceableGroup(-1750181571)
                val secondaryColors = composerImpl.consume(colorsLocal) as jk.m_2
                composerImpl.endReplaceableGroup()
                val secondaryColor = secondaryColors.i()
                val padding = 48f
                np.a_2.b(
                    mapboxMap,
                    "summaryRoute",
                    title,
                    routeColor,
                    0.0,
                    routeWidth,
                    secondaryColor,
                    0.0,
                    routeWidth,
                    layerPosition,
                    PaddingValues(padding, 96f, padding, padding),
                    null,
                    0.0f,
                    0.0,
                    p00.a_2.m(R.drawable.ic_point_depart, composer),
                    p00.a_2.m(R.drawable.ic_point_arrival, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_arrival_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_arrival_annotation, composer),
                    0.0,
                    composer,
                    100859960,
                    294918,
                    269384,
                )
            }

            // Variant 3 matches variant 2 except for the layer name "teaserMap", a uniform padding
            // of 65, the arrow drawable, and the last two integer flags.
            3 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1750181571)
                val colorsLocal = jk.f_2.c
                val routeColors = composerImpl.consume(colorsLocal) as jk.m_2
                composerImpl.endReplaceableGroup()
                val routeColor = routeColors.j()
                val routeWidth = 1f
                composerImpl.startReplaceableGroup(-1750181571)
                val secondaryColors = composerImpl.consume(colorsLocal) as jk.m_2
                composerImpl.endReplaceableGroup()
                val secondaryColor = secondaryColors.i()
                val padding = 65f
                np.a_2.b(
                    mapboxMap,
                    "teaserMap",
                    title,
                    routeColor,
                    0.0,
                    routeWidth,
                    secondaryColor,
                    0.0,
                    routeWidth,
                    layerPosition,
                    PaddingValues(padding, padding, padding, padding),
                    p00.a_2.m(R.drawable.ic_symbol_line_arrow, composer),
                    0.0f,
                    0.0,
                    p00.a_2.m(R.drawable.ic_point_depart, composer),
                    p00.a_2.m(R.drawable.ic_point_arrival, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_arrival_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_arrival_annotation, composer),
                    0.0,
                    composer,
                    100859960,
                    294982,
                    268360,
                )
            }

            else -> {
                // Unlike variants 2 and 3, this branch gets colours from ej.j_2.t(composer),
                // calling it again for each colour and not wrapping it in groups. Padding comes
                // from fj.e_2.a.
                val routeColor = ej.j_2.t(composer).j()
                val routeWidth = 1f
                np.a_2.b(
                    mapboxMap,
                    "expandPath",
                    title,
                    routeColor,
                    0.0,
                    routeWidth,
                    ej.j_2.t(composer).i(),
                    0.0,
                    routeWidth,
                    layerPosition,
                    fj.e_2.a,
                    p00.a_2.m(R.drawable.ic_symbol_line_arrow, composer),
                    0.0f,
                    0.0,
                    p00.a_2.m(R.drawable.ic_point_depart, composer),
                    p00.a_2.m(R.drawable.ic_point_arrival, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_arrival_annotation, composer),
                    androidx.compose.ui.res.stringResource(R.string.map_depart_arrival_annotation, composer),
                    0.0,
                    composer,
                    100859960,
                    294982,
                    268360,
                )
                // After the route, this branch also passes ic_my_location and
                // ic_my_location_disable to u_2.b. Both colours are built from the same j()
                // colour, one plain and one derived through jk.f_2.a with fj.a_2.h.
                val locationPuck = m70.h_2.r(R.drawable.ic_my_location, composer, 0)
                val disabledLocationPuck =
                    m70.h_2.r(
                        R.drawable.ic_my_location_disable,
                        composer,
                        0,
                    )
                val derivedColor = jk.f_2.a(ej.j_2.t(composer).j(), null, fj.a_2.h, 7)
                u_2.b(
                    mapboxMap,
                    locationPuck,
                    null,
                    null,
                    disabledLocationPuck,
                    true,
                    ej.j_2.t(composer).j(),
                    q2.d_2(13),
                    true,
                    derivedColor,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    113475656,
                    0,
                    15878,
                )
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ) {
        // Variants 0 and 1 go to renderLabel together with p3. Any other variant goes to drawMap,
        // which receives no changed flags.
        when (variant) {
            0, 1 -> renderLabel(p1 as RowScope, p2, p3)
            else -> drawMap(p1 as MapScope, p2)
        }
    }
}
