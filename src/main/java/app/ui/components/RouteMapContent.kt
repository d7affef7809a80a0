/*
 * A lambda class with two roles, fixed by which constructor is used. The painter constructor sets
 * variant 0 and renders an Icon in a RowScope. The route constructor sets variant 1 and draws onto
 * a MapScope. The fields start, end, summary and onClick hold different types per variant and are
 * cast back where they are used. invoke casts p1 to the scope that matches variant.
 */
package app.ui.components

import com.torrodex.quechuafinder.R
import com.google.crypto.tink.internal.u_2
import androidx.compose.ui.Modifier as Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import ik.c_2 as PaddingConfig
import androidx.compose.ui.graphics.painter.Painter as Painter
import app.flow3.e2_2
import androidx.compose.material.Icon
import androidx.compose.runtime.ComposerImpl as ComposerImpl
import androidx.compose.runtime.Composer as Composer
import wa.a_2 as MapScope

class RouteMapContent private constructor(
    val variant: Int,
    val routeTitle: String,
    val expanded: Boolean,
    val start: Any,
    val end: Any,
    val summary: Any,
    val onClick: Any,
) : (Any?, Composer, Int) -> Unit {
    /**
     * Variant 1 keeps two ja.b_2 endpoints in start and end, the summary String in summary, and a
     * function in onClick.
     */
    constructor(
        routeTitle: String,
        expanded: Boolean,
        start: ja.b_2,
        end: ja.b_2,
        summary: String,
        onClick: Function1<*, *>,
    ) : this(1, routeTitle, expanded, start, end, summary, onClick)

    /**
     * Variant 0 stores icon in start, modifier in end, padding in summary and colors in onClick.
     * renderButton reads them back from those fields.
     */
    constructor(
        icon: Painter,
        routeTitle: String,
        modifier: Modifier,
        padding: PaddingConfig,
        colors: e2_2,
        expanded: Boolean,
    ) : this(0, routeTitle, expanded, icon, modifier, padding, colors)

    private fun renderButton(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The icon size is PaddingConfig.c. The tint argument comes from e2_2.a(expanded,
        // composer).value cast to Color, so the tint depends on expanded through that call.
        Icon(
            start as Painter,
            routeTitle,
            (end as Modifier).size((summary as PaddingConfig).c),
            ((onClick as e2_2).a(expanded, composer).value as androidx.compose.ui.graphics.Color).a,
            composer,
            8,
            0,
        )
    }

    private fun drawRoute(
        mapboxMap: MapScope,
        composer: Composer,
    ) {
        // When expanded, the two endpoints go in as a list. When collapsed, an empty persistent
        // list goes in, so the call is made either way but carries no points.
        yl.a_2.e(
            mapboxMap,
            routeTitle,
            if (expanded) yz.j_2.p0(arrayOf(start as ja.b_2, end as ja.b_2)) else kotlinx.collections.immutable.persistentListOf(),
            2,
            0L,
            yz.j_2.p0(arrayOf(1.5, 1.0)),
            0.0,
            composer,
            199688,
            40,
        )
        val summaryText = summary as String
        val routeColor = ej.j_2.t(composer).j()
        val routeWidth = 1f
        val secondaryColor = ej.j_2.t(composer).i()
        val layerPosition = ua.c_2.a
        val padding = 48f
        // Unlike MapContent, the layer is named by routeTitle and the summary text is passed. Top
        // padding is 96, and null goes where the arrival annotation string would be.
        np.a_2.b(
            mapboxMap,
            routeTitle,
            summaryText,
            routeColor,
            0.0,
            routeWidth,
            secondaryColor,
            0.0,
            routeWidth,
            layerPosition,
            PaddingValues(padding, 96f, padding, padding),
            p00.a_2.m(R.drawable.ic_symbol_line_arrow, composer),
            0.0f,
            0.0,
            p00.a_2.m(R.drawable.ic_point_depart, composer),
            p00.a_2.m(R.drawable.ic_point_arrival, composer),
            androidx.compose.ui.res.stringResource(R.string.map_depart_annotation, composer),
            null,
            androidx.compose.ui.res.stringResource(R.string.map_depart_arrival_annotation, composer),
            0.0,
            composer,
            100859912,
            12877894,
            268360,
        )
        // The navigation drawables go in u_2.b's third slot, where MapContent puts ic_my_location
        // in the second. onClick, cast to a function, is passed as the twelfth argument.
        val arrowImage = m70.h_2.r(R.drawable.ic_my_location_navigation, composer, 0)
        val disabledArrowImage = m70.h_2.r(R.drawable.ic_my_location_navigation_disable, composer, 0)
        val derivedColor = jk.f_2.a(ej.j_2.t(composer).j(), null, kf.a_2.j, 7)
        u_2.b(
            mapboxMap,
            null,
            arrowImage,
            null,
            disabledArrowImage,
            true,
            ej.j_2.t(composer).j(),
            q2.d_2(26),
            true,
            derivedColor,
            null,
            onClick as Function1<*, *>,
            null,
            null,
            null,
            composer,
            113476104,
            0,
            14853,
        )
    }

    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ) {
        // Variant 0 renders the icon with p3. Any other variant draws the route, which receives no
        // changed flags.
        when (variant) {
            0 -> renderButton(p1 as RowScope, p2, p3)
            else -> drawRoute(p1 as MapScope, p2)
        }
    }
}
