/*
 * Builder callbacks that fill Mapbox style expressions, chosen by id, with one shared instance per
 * id in the companion. Ids 0 and 3 push a string literal, ids 1, 4, 6 and 8 push 14.0 then 1.0,
 * and ids 2, 5, 7 and 9 push zoom, 0.0 and a stop filled by another instance.
 */
package app.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class ExpressionLambda(
    private val id: Int,
) : (Expression.ExpressionBuilder) -> Unit {
    companion object {
        val bearingGetter = ExpressionLambda(id = 0)

        val zoomStepStart = ExpressionLambda(id = 1)

        val zoomStepMid = ExpressionLambda(id = 2)

        val bearingGetterAlt = ExpressionLambda(id = 3)

        val zoomStepAlt = ExpressionLambda(id = 4)

        val zoomStepNext = ExpressionLambda(id = 5)

        val zoomStepEnd = ExpressionLambda(id = 6)

        val zoomStepLast = ExpressionLambda(id = 7)

        val zoomStepFinal = ExpressionLambda(id = 8)

        val zoomStepTop = ExpressionLambda(id = 9)
    }

    /**
     * Any id outside 0–8 falls to the else branch, so id 9 and unknown ids behave the same.
     */
    override fun invoke(builder: Expression.ExpressionBuilder) {
        when (id) {
            0 -> builder.literal(value = "mapbox-navigation-arrow-bearing")

            1 -> {
                builder.literal(value = 14.0)
                builder.literal(value = 1.0)
            }

            2 -> {
                builder.zoom()
                builder.literal(value = 0.0)
                // Each stop is handed the pair-pushing instance before it: id 2 uses id 1, id 5
                // uses id 4, id 7 uses id 6 and the else branch uses id 8.
                builder.stop(zoomStepStart)
            }

            3 -> builder.literal(value = "mapbox-navigation-arrow-bearing")

            4 -> {
                builder.literal(value = 14.0)
                builder.literal(value = 1.0)
            }

            5 -> {
                builder.zoom()
                builder.literal(value = 0.0)
                builder.stop(zoomStepAlt)
            }

            6 -> {
                builder.literal(value = 14.0)
                builder.literal(value = 1.0)
            }

            7 -> {
                builder.zoom()
                builder.literal(value = 0.0)
                builder.stop(zoomStepEnd)
            }

            8 -> {
                builder.literal(value = 14.0)
                builder.literal(value = 1.0)
            }

            else -> {
                builder.zoom()
                builder.literal(value = 0.0)
                builder.stop(zoomStepFinal)
            }
        }
    }
}
