/*
 * A singleton function that maps a navigation back stack entry to its id.
 */
package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavBackStackEntry

object s_2 : Lambda<Any?>(1), Function1<NavBackStackEntry, Any?> {

    override fun invoke(p1: NavBackStackEntry): Any? {
        return p1.id
    }
}
