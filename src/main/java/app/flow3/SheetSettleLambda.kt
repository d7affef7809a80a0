/*
 * Runs as a coroutine that moves an elevation animator to a target elevation. It first works out
 * which interaction the animator's current target value belongs to by comparing it with the
 * pressed, hovered and focused elevations. It then hands that interaction and the new one to
 * ElevationAnimation.animateTo. label records that the call has started, so a resume after
 * suspension only finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow3

import app.animation.ElevationAnimator
import app.geometry.PointOffset
import app.interaction.FocusEvent
import app.interaction.HoverEvent
import app.interaction.PressEvent
import app.interaction.UserInteraction
import app.tasks.TaskScope
import app.units.DpValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SheetSettleLambda(
    @JvmField val animator: ElevationAnimator,
    @JvmField val elevation: ButtonElevationSpec,
    @JvmField val target: Float,
    @JvmField val interaction: UserInteraction?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the body starts and 1 once animateTo has been called; any other value on resume
     * throws.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SheetSettleLambda(animator, elevation, target, interaction, completion as Continuation<Any?>)

    /**
     * Each invoke builds a fresh copy through create, with p2 as completion, and starts that copy;
     * this instance's label is left untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as Continuation<*>) as SheetSettleLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val animator = this.animator
            val current = (animator.targetState.value as DpValue).value
            // Pressed is compared first, then hovered, then focused. If the pressed and hovered
            // elevations are both 8, a current value of 8 yields a PressEvent.
            val elevation = this.elevation
            // The interaction the current elevation belongs to, so the animation starts from it.
            val from: UserInteraction? = if (DpValue.same(current, elevation.pressedElevation)) PressEvent(PointOffset.ZERO)
            else if (DpValue.same(current, elevation.hoveredElevation)) HoverEvent()
            else if (DpValue.same(current, elevation.focusedElevation)) FocusEvent() else null
            // label is set before the call so that a later resume enters the state-1 branch, which
            // only rethrows a failure from animateTo.
            label = 1
            if (ElevationAnimation.animateTo(animator, target, from, interaction, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
