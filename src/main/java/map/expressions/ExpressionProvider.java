package map.expressions;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

/**
 * Gives a style expression, built when asked.
 */
public interface ExpressionProvider {
    Expression toExpression();
}
