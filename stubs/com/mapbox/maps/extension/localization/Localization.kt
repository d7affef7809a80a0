// Stand-in for the Mapbox Maps label localization extension (Mapbox Maps SDK, not served).
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import java.util.Locale

/**
 * Points the text of the symbol layers ([layerIds], or all) at the name in the locale's language,
 * falling back on the plain name.
 */
fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
    val field = Expression.ExpressionBuilder("coalesce")
        .addArgument(Expression.get("name_" + locale.language))
        .addArgument(Expression.get("name"))
        .build()
    for (layer in getLayersTopDown()) {
        if (layer !is SymbolLayer) continue
        if (layerIds != null && layer.layerId !in layerIds) continue
        if (layer.getPropertyValue("text-field") != null) {
            layer.textField(field)
        }
    }
}
