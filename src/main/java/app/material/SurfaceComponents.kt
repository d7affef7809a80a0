/*
 * Adapts Material's Scaffold so Java composables can call it with nullable slots and numeric
 * arguments. Each argument is resolved to a Material value before Scaffold is called: a null slot
 * or state gets a default, a zero colour gets the theme's, and a Java lambda is wrapped in a
 * composable lambda that passes it the current composer.
 */
package app.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material's Scaffold with the parameter list the Java composables pass: colours as packed Long
 * values (0 for the theme's), the drawer elevation in dp and the FAB position as its int (1 end);
 * the bars and the content are the composable lambdas Java builds (ComposableLambdaImpl).
 */
object SurfaceComponents {
    /**
     * Only a FAB position of 0 gives Center; any other value, including the default 1, gives End.
     * A colour of 0L always selects the default, so a colour whose packed value is zero cannot be
     * requested. A null top or bottom bar leaves that slot empty, and a null scaffold state is
     * replaced by a remembered one.
     */
    @JvmStatic
    @Composable
    fun scaffold(
        modifier: Modifier = Modifier,
        scaffoldState: ScaffoldState? = null,
        topBar: Function2<Composer, Int, Any?>? = null,
        bottomBar: Function2<Composer, Int, Any?>? = null,
        snackbarHost: (@Composable (SnackbarHostState) -> Unit)? = null,
        floatingActionButton: (@Composable () -> Unit)? = null,
        floatingActionButtonPosition: Int = 1,
        isFloatingActionButtonDocked: Boolean = false,
        drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
        drawerGesturesEnabled: Boolean = true,
        drawerShape: Shape? = null,
        drawerElevation: Float = DrawerDefaults.Elevation.value,
        drawerBackgroundColor: Long = 0L,
        drawerContentColor: Long = 0L,
        drawerScrimColor: Long = 0L,
        backgroundColor: Long = 0L,
        contentColor: Long = 0L,
        content: Function3<PaddingValues, Composer, Int, Any?>,
    ) {
        // The background is resolved before the call because the content colour's default is
        // derived from it: with the theme background, contentColorFor gives the theme's matching
        // content colour.
        val background = if (backgroundColor == 0L) MaterialTheme.colors.background else Color(backgroundColor.toULong())
        // The drawer's content colour defaults to contentColorFor of this drawer background, so it
        // is resolved first for the same reason.
        val drawerBackground = if (drawerBackgroundColor == 0L) MaterialTheme.colors.surface else Color(drawerBackgroundColor.toULong())
        // The wrapped bars and content pass the current composer and a changed value of 0, so they
        // give the Java lambdas no hint about their arguments. The content receives the Scaffold's
        // inner padding as its first argument.
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState ?: rememberScaffoldState(),
            topBar = { topBar?.invoke(currentComposer, 0) },
            bottomBar = { bottomBar?.invoke(currentComposer, 0) },
            snackbarHost = snackbarHost ?: { SnackbarHost(it) },
            floatingActionButton = floatingActionButton ?: {},
            floatingActionButtonPosition = if (floatingActionButtonPosition == 0) FabPosition.Center else FabPosition.End,
            isFloatingActionButtonDocked = isFloatingActionButtonDocked,
            drawerContent = drawerContent,
            drawerGesturesEnabled = drawerGesturesEnabled,
            drawerShape = drawerShape ?: MaterialTheme.shapes.large,
            drawerElevation = drawerElevation.dp,
            drawerBackgroundColor = drawerBackground,
            drawerContentColor = if (drawerContentColor == 0L) contentColorFor(drawerBackground) else Color(drawerContentColor.toULong()),
            drawerScrimColor = if (drawerScrimColor == 0L) DrawerDefaults.scrimColor else Color(drawerScrimColor.toULong()),
            backgroundColor = background,
            contentColor = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
            content = { padding -> content(padding, currentComposer, 0) },
        )
    }
}
