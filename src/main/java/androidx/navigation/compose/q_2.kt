/*
 * A zero-argument provider bound to a context: mode 0 returns u_2.k(context), and any other mode
 * returns ContextFiles.baseDirectory(context).
 */
package androidx.navigation.compose

import android.content.Context

import com.google.crypto.tink.internal.u_2

import kotlin.jvm.internal.Lambda

import storage.ContextFiles

class q_2(
    @JvmField val mode0Arg0: Context,
    @JvmField val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            u_2.k(mode0Arg0)
        }

        else -> ContextFiles.baseDirectory(mode0Arg0)
    }

}
