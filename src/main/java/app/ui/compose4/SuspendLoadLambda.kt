package app.ui.compose4

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [source] to [size] with the spec of [config]; when the animation
 * finishes normally the listener of [config] gets the start size and end value.
 */
class SuspendLoadLambda(
	val source: SizeAnimationData,
	val size: IntSize,
	val config: AnimatedSizeModifier,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = source.animatable.animateTo(size, config.animationSpec)
		// The listener is called only when the animation ran to its end. An interrupted animation,
		// or one stopped at a bound, gives no callback.
		if (result.endReason == AnimationEndReason.Finished) {
			val listener = config.listener
			if (listener != null) {
				val startSize = source.startSize
				listener.invoke(startSize, result.endState.value)
			}
		}
	}
}
