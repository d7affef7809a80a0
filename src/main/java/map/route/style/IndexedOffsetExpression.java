package map.route.style;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import app.util4.AppUtils;
import map.expressions.OffsetExpressionSource;

public final class IndexedOffsetExpression implements OffsetExpressionSource {
    public final int index;
    public final Expression trimmedOffsetExpression;

    public IndexedOffsetExpression(Expression expression, int i) {
        this.index = i;
        this.trimmedOffsetExpression = expression;
    }

    @Override
    public final Expression toExpression() {
        int i = this.index;
        Expression expression = this.trimmedOffsetExpression;
        switch (i) {
            case 0:

                // Each branch rejects a null expression before returning it.
                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 1:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 2:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 3:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 4:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 5:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            case 6:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
            default:

                AppUtils.requireNonNullParameter( expression, "$trimmedOffsetExpression");
                return expression;
        }
    }
}
