/*
 * Function object with two roles picked by selector. With selector 0 it receives a DpSize,
 * converts it to whole pixels with density and writes the result into positionState. With any
 * other selector it receives a center provider and builds a magnifier modifier. That modifier's
 * size callback is a selector-0 instance sharing the same density and state, so size reports land
 * in positionState.
 */
package app.collect

import android.os.Build
import app.screens.MultiLambda
import app.utils.SharedUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.platform.inspectableWrapper

class MagnifierPositionLambda(
    private val density: androidx.compose.ui.unit.Density,
    private val positionState: androidx.compose.runtime.MutableState<Any?>,
    private val selector: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                // o must be a DpSize here; with density 2, a 10.dp by 5.dp size gives 20 and 10
                // pixels.
                val packedDpSize = o as androidx.compose.ui.unit.DpSize
                // Both dimensions of the dp size are converted through Density.roundToPx and packed into
                // one value, with b first and then a.
                val packedPosition = SharedUtils.packInts(
                    density.run { packedDpSize.width.roundToPx() },
                    density.run { packedDpSize.height.roundToPx() }
                )
                positionState.value = q2.i_2(packedPosition)
                return Unit
            }
            else -> {
                // o must be a Function0 here, or the cast throws.
                val center = o as Function0<*>
                val emptyModifier = androidx.compose.ui.Modifier.Companion
                val style = a0.z1_2.d
                val sourceCenter = MultiLambda(center, 1)
                val onSizeChanged = MagnifierPositionLambda(density, positionState, 0)
                val positionKey = a0.y1_2.a
                val magnifierCenter = a0.r_2.g
                val inspectorInfo = androidx.compose.ui.platform.NoInspectorInfo

                // Below API 28 no magnifier is attached and the empty modifier is used; API 28
                // itself gets a0.n2_2.a as the factory and later levels get a0.p2_2.a.
                val magnifierModifier = if (Build.VERSION.SDK_INT >= 28) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        val platformMagnifierFactory = if (Build.VERSION.SDK_INT == 28) {
                            a0.n2_2.a
                        } else {
                            a0.p2_2.a
                        }
                        y5.f_2.a(
                            emptyModifier,
                            inspectorInfo,
                            a0.x1_2(sourceCenter, magnifierCenter, Float.NaN, onSizeChanged, platformMagnifierFactory, style)
                        )
                    } else {
                        throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                    }
                } else {
                    emptyModifier
                }

                return emptyModifier.inspectableWrapper(inspectorInfo, magnifierModifier)
            }
        }
    }
}
