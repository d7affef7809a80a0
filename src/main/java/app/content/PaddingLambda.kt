package app.content

import kotlin.jvm.internal.Lambda

class PaddingLambda(state: s0.l1_2, kind: Int) : Lambda<Any?>(3), v70.f_2 {
    @JvmField
    val kind: Int = kind

    @JvmField
    val state: s0.p3_2 = state

    override fun u(o: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val floatValue = (o as Number).toFloat()
                val offset = (o2 as h1.c_2).a
                val floatValue2 = (o3 as Number).toFloat()
                (state.value as v70.f_2).u(floatValue, h1.c_2(offset), floatValue2)
                return Unit
            }
            else -> {
                val paddingValues = o as e0.b1_2
                val composer = o2 as s0.m_2
                val intVal = (o3 as Number).toInt()
                // When bits 0xe are clear, the argument's state is computed: 4 if g reports a
                // change for paddingValues, else 2.
                val changed = if ((intVal and 0xe) == 0) {
                    intVal or (if ((composer as s0.b0_2).g(paddingValues)) 4 else 2)
                } else {
                    intVal
                }
                // Skip the body when nothing changed and the composer allows skipping.
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as s0.b0_2
                    if (composerImpl.D()) {
                        composerImpl.W()
                        return Unit
                    }
                }

                val modifier = androidx.compose.foundation.layout.a_2.q(d1.m_2.c, paddingValues)
                val composerImpl = composer as s0.b0_2

                composerImpl.d0(-1750181571)
                val colors = composerImpl.m(jk.f_2.c) as jk.m_2
                composerImpl.v(false)

                val background = androidx.compose.foundation.a_2.c(modifier, colors.e(), i1.k0_2.a)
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
