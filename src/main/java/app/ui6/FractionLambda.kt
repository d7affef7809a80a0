/*
 * Applies a stored Float in one of three ways, chosen by kind: it feeds a frame time to an
 * AnimatableHolder, scales a packed size into a state, or fires a callback when a value equals it.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import app.ui.geometry.PackedSize
import app.utils.DiagnosticLog

class FractionLambda : Function1<Any?, Unit> {
    @JvmField val kind: Int
    @JvmField val fraction: Float
    @JvmField val owner: Any?

    constructor(owner: AnimatableHolder, fraction: Float) {
        this.kind = 0
        this.owner = owner
        this.fraction = fraction
    }

    constructor(fraction: Float, kind: Int, owner: Any?) {
        this.kind = kind
        this.fraction = fraction
        this.owner = owner
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val frameTimeNanos = (value as Number).toLong()
                val animatableHolder = owner as AnimatableHolder
                // The holder is updated only while isRunning reports false.
                if (!animatableHolder.isRunning()) {
                    animatableHolder.update(fraction, frameTimeNanos)
                }
            }
            1 -> {
                val packed = (value as PackedSize).packedValue
                val w = PackedSize.width(packed) * fraction
                val h = PackedSize.height(packed) * fraction
                val state = owner as MutableState<PackedSize>
                // The state is written only when the scaled width or height differs, e.g. a 100 by
                // 40 size at fraction 0.5 stores 50 by 20.
                if (PackedSize.width(state.value.packedValue) != w ||
                    PackedSize.height(state.value.packedValue) != h
                ) {
                    state.value = PackedSize(DiagnosticLog.packFloats(w, h))
                }
            }
            else -> {
                val current = (value as Number).toFloat()
                // Exact float equality, so the callback fires only when the value matches fraction
                // precisely.
                if (current == fraction) {
                    val callback = owner as Function0<*>
                    callback()
                }
            }
        }
    }
}
