/*
 * Provides a Mapbox color expression for a route. When enabled, it passes its stored width, start
 * and end index, zoom level and route data to RouteExpressions.buildColorExpression; when
 * disabled, it returns a constant color expression.
 */
package map.route.style;

import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.expressions.generated.Expression;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import map.expressions.ExpressionProvider;

public final class RouteColorProvider implements ExpressionProvider {
    public final boolean enabled;
    public final double width;
    public final int startIndex;
    public final int endIndex;
    public final int zoomLevel;
    public final List routeData;

    /**
     * The boolean comes last in the argument list but is stored first; the other values map one to
     * one onto the fields.
     */
    public RouteColorProvider(double d, int i, int i2, int i3, List list, boolean z) {
        this.enabled = z;
        this.width = d;
        this.startIndex = i;
        this.endIndex = i2;
        this.zoomLevel = i3;
        this.routeData = list;
    }

    @Override
    public final Expression toExpression() {
        double d = this.width;
        int i = this.startIndex;
        int i2 = this.endIndex;
        int i3 = this.zoomLevel;
        List list = this.routeData;

        // routeData must not be null even when the provider is disabled, because this check runs
        // before the enabled test.
        Intrinsics.checkNotNullParameter( list, "$routeData");
        if (this.enabled) {
            return RouteExpressions.buildColorExpression(d, i, i2, i3, list);
        }

        // A disabled provider returns a constant color built from the int 0 in place of the
        // computed route colors.
        return ExpressionDslKt.color(0);
    }
}
