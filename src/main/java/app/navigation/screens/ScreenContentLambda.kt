/*
 * Composes one of two destinations from a back-stack entry, depending on kind. Each gets a
 * NavControllerAction over the shared NavHostController and a remembered LongEventLambda that
 * passes the theme's default color to onAction.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.NavControllerAction
import app.theme.LocalAppColors

class ScreenContentLambda(
    val onAction: (Color) -> Unit,
    val state: NavHostController,
    val kind: Int,
) {
    @Composable
    fun content(it: NavBackStackEntry) {
        // Reading LocalAppColors ties this composable to the current theme, so a theme change
        // recomposes it and, through the color key, rebuilds the LongEventLambda.
        val buttonColor = LocalAppColors.current
        val color = buttonColor.defaultColor
        return when (kind) {
            0 -> kotlin.jvm.internal.k_2.f(
                onOk = NavControllerAction(state, 15),
                onValidate = remember(onAction, color) { LongEventLambda(0, color, onAction) },
            )

            else -> com.google.crypto.tink.internal.u_2.h(
                onOpenSettings = NavControllerAction(state, 24),
                onValidate = remember(onAction, color) { LongEventLambda(1, color, onAction) },
            )
        }
    }

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        return when (kind) {
            0 -> content(it)
            else -> content(it)
        }
    }
}
