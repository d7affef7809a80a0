package app.cluster

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

/**
 * Sets up the two symbol layers of a ClusterLayer. Kind 0 is "unclustered_layer": single markers,
 * drawn with the image of their type ("uncluster_image_id_" + the keyType property). Any other kind
 * is "clustered_text_layer": clusters, drawn on the cluster background with their point count.
 */
class ClusterLayerBuilder(
    private val layer: ClusterLayer,
    private val kind: Int,
) : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbol: SymbolLayerDsl) {
        when (kind) {
            0 -> {
                symbol.filter(Expression.not(Expression.has("point_count")))
                symbol.iconImage(Expression.concat(Expression.literal("uncluster_image_id_"), Expression.get(layer.keyType)))
                symbol.iconAllowOverlap(true)
            }
            else -> {
                symbol.filter(Expression.has("point_count"))
                symbol.iconImage("cluster_image_id_")
                symbol.textField(Expression.get("point_count"))
                symbol.iconAllowOverlap(true)
                symbol.textAllowOverlap(true)
            }
        }
    }
}
