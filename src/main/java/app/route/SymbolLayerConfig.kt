package app.route

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

/**
 * Places the overlay's icon image along the line with the given spacing and minimum zoom.
 */
class SymbolLayerConfig(
    private val routeState: RouteOverlay,
    private val symbolSpacing: Double,
    private val minZoom: Double,
) : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.symbolPlacement(SymbolPlacement.LINE)
        // The icon is looked up by symbolSourceId, so the style must hold an image under that id.
        layer.iconImage(routeState.symbolSourceId)
        layer.symbolSpacing(symbolSpacing)
        // Below minZoom no symbols are drawn.
        layer.minZoom(minZoom)
    }
}
