/*
 * Runs one animation on an AnimatedValue and reports how it ended. It seeds the velocity from
 * targetValue through the converter, sets the target from owner, marks the value as running,
 * copies the current state into an AnimationProgress and drives frames through a kind-0
 * StateAction, whose shared flag decides the reason: 1 when a frame was clamped, else 2. On return
 * and on cancellation alike, the velocity is reset, lastFrameTimeNanos is set to Long.MIN_VALUE
 * and running is set to false; a cancellation is then rethrown.
 */
package app.ui6

import animutil.AnimationFunctions
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun timedAnimationJob(
    stateHolder: AnimatedValue,
    targetValue: Any?,
    owner: MotionSpec,
    timeoutMillis: Long,
    onResult: ((Any?) -> Any?)?
): AnimationOutcome {
    try {
        val animState = stateHolder.internalState
        val startState = stateHolder.converter.toVector.invoke(targetValue) as AnimVector
        animState.velocityVector = startState
        val target = owner.targetValue()
        stateHolder.targetState.value = target
        stateHolder.runningState.value = true
        val animState2 = stateHolder.internalState
        val value = animState2.valueState.value
        val velocity = AnimationFunctions.copyVector(animState2.velocityVector)
        val lastFrame = animState2.lastFrameTimeNanos
        val running = animState2.running
        val runState = AnimationProgress(animState2.converter, value, velocity, lastFrame, Long.MIN_VALUE, running)
        val ref = Ref.BooleanRef()
        AnimationFunctions.runAnimation(runState, owner, timeoutMillis, StateAction(stateHolder, runState, onResult, ref, 0))
        val reason = if (!ref.element) 2 else 1
        val animState3 = stateHolder.internalState
        animState3.velocityVector.reset()
        animState3.lastFrameTimeNanos = Long.MIN_VALUE
        stateHolder.runningState.value = false
        return AnimationOutcome(runState, reason)
    } catch (e: CancellationException) {
        val c = stateHolder.internalState
        c.velocityVector.reset()
        c.lastFrameTimeNanos = Long.MIN_VALUE
        stateHolder.runningState.value = false
        throw e
    }
}
