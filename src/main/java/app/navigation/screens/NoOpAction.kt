/*
 * Zero-argument callback that does nothing and returns Unit when invoked.
 */
package app.navigation.screens

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
