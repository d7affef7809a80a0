package map.expressions;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

/**
 * Gives the expression of a route line's trim offset.
 */
public interface OffsetExpressionSource {
    Expression toExpression();
}
