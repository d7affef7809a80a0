/*
 * Supplies a stored Mapbox Expression through OffsetExpressionSource. The index selects a switch
 * branch, but every branch, including the default, does the same thing: it checks that the
 * expression is not null and returns it unchanged. The result therefore never depends on the
 * index.
 */
package map.route.style;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import map.expressions.OffsetExpressionSource;

public final class IndexedOffsetExpression implements OffsetExpressionSource {
    public final int index;
    public final Expression trimmedOffsetExpression;

    /**
     * The expression is stored without a check, so a null value fails only later, inside
     * toExpression.
     */
    public IndexedOffsetExpression(Expression expression, int i) {
        this.index = i;
        this.trimmedOffsetExpression = expression;
    }

    @Override
    public final Expression toExpression() {
        int i = this.index;
        Expression expression = this.trimmedOffsetExpression;
        // For example, index 3 and index 42 both return the same trimmedOffsetExpression object.
        switch (i) {
            case 0:

                // Throws, naming $trimmedOffsetExpression, if the stored value is null.
                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 1:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 2:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 3:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 4:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 5:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 6:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            default:

                Intrinsics.checkNotNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
        }
    }
}
