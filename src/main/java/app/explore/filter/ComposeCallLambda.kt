/*
 * Holds a route selection, three flags, four callbacks and a modifier, and forwards them unchanged
 * to InstabugHelpers.routePager inside a composition.
 */
package app.explore.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.utils2.InstabugHelpers
import routes.SelectedRoutes

/**
 * Composable content that renders [InstabugHelpers.routePager] with the captured arguments.
 */
class ComposeCallLambda(
    private val selectedRoutes: SelectedRoutes,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val visible: Boolean,
    private val onAction: Function0<Unit>,
    private val onSelect: Function1<Any?, Unit>,
    private val onToggle: Function1<Any?, Unit>,
    private val onDismiss: Function0<Unit>,
    private val modifier: Modifier
) {
    /**
     * As an operator, invoke lets an instance be called like a composable lambda, as instance().
     */
    @Composable
    operator fun invoke() {
        InstabugHelpers.routePager(selectedRoutes, enabled, expanded, visible, onAction, onSelect, onToggle, onDismiss, modifier)
    }
}
