/*
 * Handles an Expected result by re-applying route styling to the map's current Mapbox style. Every
 * kind casts the value to Expected and returns without action when the map has no style. Kind 0
 * hands the result a callback built from the presenter's styleApplier and the style. Kind 1 first
 * calls styleApplier.h on the style, then hands over a different callback. Any other kind takes a
 * visibility snapshot, runs the draw actions folded from the result, refreshes phase.d, then
 * resets line widths, restores visibilities and re-points the masking layers when their source
 * changed.
 */
package app.ui.screens

import com.mapbox.bindgen.Expected
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

public class StyleUpdateCallback : w40.a_2<Any?> {
    public val kind: Int
    public val presenter: VanishingPointPresenter

    public constructor(presenter: VanishingPointPresenter, kind: Int) {
        this.kind = kind
        this.presenter = presenter
    }

    public override fun accept(value: Any?) {
        val presenter: VanishingPointPresenter = this.presenter
        when (kind) {
            0 -> {
                val result: Expected<*, *> = value as Expected<*, *>
                // getStyle returns null while no style is loaded, and the result is then dropped
                // rather than kept for later.
                val handler: Style = presenter.mapView.getMapboxMap().getStyle() ?: return
                val phase = presenter.styleApplier
                val color = androidx.fragment.app.f_2(2, phase, handler)
                result.onValue(color)
            }
            1 -> {
                val result: Expected<*, *> = value as Expected<*, *>
                val handler: Style = presenter.mapView.getMapboxMap().getStyle() ?: return
                val phase = presenter.styleApplier
                phase.h(handler)
                result.onValue(l50.e0_2(phase, handler))
            }
            else -> {
                val result: Expected<*, *> = value as Expected<*, *>
                val handler: Style = presenter.mapView.getMapboxMap().getStyle() ?: return
                val phase = presenter.styleApplier
                phase.h(handler)

                // Visibilities currently applied to the traffic, main and remaining route layers
                val trafficLayerId = l50.i0_2.e(phase.d, g50.l_2.j, handler).firstOrNull { phase.i.contains(it) }
                // Each visibility is null when no matching layer id exists, and null visibilities
                // are never written back below, so those layers keep whatever the draw actions
                // leave.
                val trafficVisibility: Visibility? =
                    if (trafficLayerId == null) null else g50.l_2.g(handler, trafficLayerId)
                // The main id is the first one in a freshly computed list, built from the current
                // phase.d, that phase.h contains.
                val mainLayerId = l50.i0_2.e(phase.d, g50.l_2.j, handler).firstOrNull { phase.h.contains(it) }
                val mainVisibility: Visibility? =
                    if (mainLayerId == null) null else g50.l_2.g(handler, mainLayerId)
                val styleLayerIds = l50.i0_2.e(phase.d, g50.l_2.j, handler)
                // Candidates are the ids in g50.l_2.f, g and h that are absent from the style's
                // list; the first one phase.h contains is kept, and with none left otherVisibility
                // is null.
                val otherLayerId = (
                    g50.l_2.f.union(g50.l_2.g).union(g50.l_2.h) subtract
                    styleLayerIds
                ).firstOrNull { phase.h.contains(it) }
                val otherVisibility: Visibility? =
                    if (otherLayerId == null) null else g50.l_2.g(handler, otherLayerId)

                // The result is folded into lists of actions, which are flattened and run in order
                // before phase.d is refreshed, so the width pass below sees the layer ids left
                // after drawing.
                val drawActions = result.fold(j1.e_2(0), com.batch.android.m0.o_2(phase, handler, null, 19))
                for (action in drawActions.flatten()) {
                    action.invoke()
                }
                phase.d = g50.l_2.f(handler, g50.l_2.j)

                // Ids in the collection K1 builds from phase.d and phase.k get the first width
                // set, the others the second. For example, an id in both g and h matches g first
                // and gets widths.a.f, or widths.a.i when not primary.
                for (layerId in phase.e.union(phase.f).union(phase.g).union(phase.h).union(phase.i)) {
                    val primary = j70.d0_2.K1(phase.d, phase.k).contains(layerId)
                    val widths = phase.c
                    val lineWidth: Expression? = if (primary) {
                        when {
                            phase.g.contains(layerId) -> widths.a.f
                            phase.e.contains(layerId) -> widths.a.f
                            phase.h.contains(layerId) -> widths.a.e
                            phase.f.contains(layerId) -> widths.a.e
                            phase.i.contains(layerId) -> widths.a.g
                            else -> null
                        }
                    } else {
                        when {
                            phase.g.contains(layerId) -> widths.a.i
                            phase.e.contains(layerId) -> widths.a.i
                            phase.h.contains(layerId) -> widths.a.h
                            phase.f.contains(layerId) -> widths.a.h
                            phase.i.contains(layerId) -> widths.a.j
                            else -> null
                        }
                    }
                    // Every iterated id belongs to one of the five sets, so null here can come
                    // only from the selected width value itself; that layer then keeps its current
                    // width.
                    if (lineWidth == null) {
                        continue
                    }
                    handler.setStyleLayerProperty(layerId, "line-width", lineWidth)
                }

                // Every id in all lists of g50.l_2.j is restored. Ids in both phase.i and phase.d
                // take the traffic visibility, ids in phase.d only take the main one, and any id
                // not in phase.d takes otherVisibility.
                val layerIds = g50.l_2.j.values.flatten()
                val layerVisibilities = layerIds.map { layerId ->
                    when (phase.i.contains(layerId)) {
                        true -> when (phase.d.contains(layerId)) {
                            true -> layerId to trafficVisibility
                            false -> layerId to otherVisibility
                        }
                        false -> when (phase.d.contains(layerId)) {
                            true -> layerId to mainVisibility
                            false -> layerId to otherVisibility
                        }
                    }
                }
                for ((layerId, layerVisibility) in layerVisibilities) {
                    if (layerVisibility != null) {
                        l50.i0_2.a(handler, layerId, layerVisibility)
                    }
                }

                // The masking layers follow the same snapshot: the traffic mask takes the traffic
                // visibility and the other masks take the main visibility.
                if (trafficVisibility != null) {
                    l50.i0_2.a(handler, "mapbox-masking-layer-traffic", trafficVisibility)
                }
                if (mainVisibility != null) {
                    l50.i0_2.a(handler, "mapbox-masking-layer-main", mainVisibility)
                    l50.i0_2.a(handler, "mapbox-masking-layer-casing", mainVisibility)
                    l50.i0_2.a(handler, "mapbox-masking-layer-trail", mainVisibility)
                    l50.i0_2.a(handler, "mapbox-masking-layer-trail", mainVisibility)
                    l50.i0_2.a(handler, "mapbox-masking-layer-trailCasing", mainVisibility)
                }

                // Without a value from l50.i0_2.g, no source actions are built and only the
                // l50.i0_2.f actions run.
                val sourceId: String? = l50.i0_2.g(handler).getOrNull()?.a
                val maskingActions = if (sourceId != null) {
                    val actions = ArrayList<Function0<*>>()
                    var currentSourceId: String? = null
                    // If the read fails, currentSourceId stays null, which always differs from the
                    // non-null sourceId, so the five g0_2 actions are queued.
                    try {
                        currentSourceId = handler.getStyleLayerProperty("mapbox-masking-layer-traffic", "source")
                            .value.contents as String
                    } catch (e: Exception) {
                        // a missing layer or source leaves the current source unknown
                    }
                    if (sourceId != currentSourceId) {
                        actions.add(l50.g0_2(handler, sourceId, 6))
                        actions.add(l50.g0_2(handler, sourceId, 7))
                        actions.add(l50.g0_2(handler, sourceId, 8))
                        actions.add(l50.g0_2(handler, sourceId, 9))
                        actions.add(l50.g0_2(handler, sourceId, 10))
                    }
                    actions
                } else {
                    null
                }
                // Actions from l50.i0_2.f run first, then any masking-source actions, each in list
                // order.
                for (action in l50.i0_2.f(handler) + (maskingActions ?: emptyList())) {
                    action.invoke()
                }
            }
        }
    }
}
