package app.ui6

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The spec one animated value of a running transition follows. */
typealias ValueAnimationSpec = AnimationSpec<Any?>

/** The animation from an initial to a target value under a spec. */
typealias TargetAnimation = TargetBasedAnimation<Any?, AnimationVector>

/** The spec a sheet's anchored offset settles with. */
typealias SheetAnimationSpec = AnimationSpec<Float>

/** A transition that runs several animated values and is told when one of them changed. */
class AnimationOwner {
    /** Set when a value got a new animation, so the next frame restarts the running ones. */
    val refreshNeeded: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * One animated value of an [AnimationOwner]: its initial and target values, the animation between
 * them, and whether it finished or must start on the next frame (ActionLambda kind 0 replaces the
 * animation when either value changes).
 */
class AnimationValueState(
    var initialValue: Any?,
    var targetValue: Any?,
    val typeConverter: TwoWayConverter<Any?, AnimationVector>,
    animationSpec: ValueAnimationSpec,
    val owner: AnimationOwner,
) {
    var animation: TargetAnimation = TargetAnimation(animationSpec, typeConverter, initialValue, targetValue, null)

    var isFinished: Boolean = false

    var startOnNextFrame: Boolean = false
}
