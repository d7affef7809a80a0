/*
 * Builds a modifier that tracks where this element sits on screen and drives an overlay from a
 * long-running effect. Layout writes the anchor into anchorPosition, and a derived state adds the
 * source center to it. The effect, the draw signal and the semantics all read that derived
 * position. Changed inputs reach the effect through updated-state holders, so only the effect keys
 * restart it.
 */
package app.compose.content

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import app.compose.callbacks.DrawSignalLambda
import app.compose.callbacks.PropertiesLambda
import app.compose.layout.PositionProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned

class ComposedStateModifier(
    sourceProvider: PositionProvider,
    val centerProvider: Function1<*, *>,
    val scale: Float,
    val callback: Function1<*, *>,
    val factory: OverlayFactory,
    val style: OverlayStyle
) {
    val sourceProvider: (Density) -> Offset = sourceProvider

    @Composable
    fun applyComposed(modifier: Modifier): Modifier {
        val view: View = LocalView.current
        val density = LocalDensity.current
        // With structural equality, reporting the same offset again does not invalidate readers.
        val anchorPosition = remember { mutableStateOf(Offset.Unspecified, structuralEqualityPolicy()) }
        val sourceState = rememberUpdatedState(sourceProvider)
        val centerState = rememberUpdatedState(centerProvider)
        val scaleState = rememberUpdatedState(scale)
        val callbackState = rememberUpdatedState(callback)
        // Kind 0 gives the anchor plus the source center at this density, or Offset.Unspecified
        // until both are known.
        val position = remember { derivedStateOf(LorreRenLambda(density, sourceState, anchorPosition, 0)) }
        val positionCheck = remember { derivedStateOf(StateLambda(position, 1)) }
        // One replayed slot with DROP_OLDEST: emitting never suspends, and only the latest draw
        // signal is kept.
        val drawRequests = remember { MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST) }
        // When the factory supports scale, this key stays 0, so scale changes arrive through
        // scaleState without relaunching the effect.
        val effectiveScale = if (factory.supportsScale()) 0.0f else scale
        LaunchedEffect(
            view,
            density,
            effectiveScale,
            style,
            style == OverlayStyle.Default,
            block = OverlayEffect(
                factory,
                style,
                view,
                density,
                scale,
                drawRequests,
                callbackState,
                positionCheck,
                position,
                centerState,
                anchorPosition,
                scaleState,
                null
            )
        )
        val positionCallback = remember(anchorPosition) { AnchorLambda(anchorPosition, 0) }
        val drawn = modifier
            .onGloballyPositioned(positionCallback).drawBehind(
            DrawSignalLambda(6, drawRequests)
        )
        // Rebuilt only when the position state object changes; descendants' semantics are not
        // merged.
        val properties = remember(position) { PropertiesLambda(position, 2) }
        return drawn.semantics(false, properties)
    }
}
