/*
 * Provides a three-argument function whose kind picks one of two bodies, both reading the same
 * state object. Kind 0 unpacks a float, an Offset and a float and passes them to the function held
 * in state. Any other kind acts as a composable body that takes PaddingValues, a Composer and an
 * int of change bits. That body either skips or draws padded content on a background color taken
 * from a composition local.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import kotlin.jvm.internal.Lambda

/**
 * The caller must match state's value to kind: a three-argument function for kind 0, an mj.h_2
 * otherwise, or the cast in u fails.
 */
class PaddingLambda(state: androidx.compose.runtime.MutableState<*>, kind: Int) : Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val state: androidx.compose.runtime.State<*> = state

    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? = u(o, o2, o3)

    fun u(o: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val floatValue = (o as Number).toFloat()
                // The Offset arrives boxed, so its packed Long is taken and wrapped again in a
                // fresh Offset for the call.
                val offset = (o2 as androidx.compose.ui.geometry.Offset).packedValue
                val floatValue2 = (o3 as Number).toFloat()
                (state.value as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(floatValue, androidx.compose.ui.geometry.Offset(offset), floatValue2)
                return Unit
            }
            else -> {
                val paddingValues = o as androidx.compose.foundation.layout.PaddingValues
                val composer = o2 as androidx.compose.runtime.Composer
                val intVal = (o3 as Number).toInt()
                // Worked case: with intVal 0 the masked bits are clear, so the result is 4 when
                // paddingValues changed and 2 when it did not. With intVal 16 and no change, the
                // result is 18, and 18 and 0x5b is 18, so the skip test below passes.
                val changed = if ((intVal and 0xe) == 0) {
                    intVal or (if ((composer as androidx.compose.runtime.ComposerImpl).changed(paddingValues)) 4 else 2)
                } else {
                    intVal
                }
                // Skip the body when nothing changed and the composer allows skipping.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }

                val modifier = androidx.compose.ui.Modifier.padding(paddingValues)
                val composerImpl = composer as androidx.compose.runtime.ComposerImpl

                // The group wraps only the composition-local read, so the read keeps its own slot
                // whatever precedes it.
                composerImpl.startReplaceableGroup(-1750181571)
                val colors = composerImpl.consume(jk.f_2.c) as jk.m_2
                composerImpl.endReplaceableGroup()

                // RectangleShape fills the whole padded bounds with the color from colors.e().
                val background = modifier.background(colors.e(), androidx.compose.ui.graphics.RectangleShape)
                ao.b_2.B(
                    state.value as mj.h_2,
                    background,
                    composer,
                    0,
                    0
                )
                return Unit
            }
        }
    }
}
