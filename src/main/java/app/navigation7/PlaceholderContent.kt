/*
 * Fills all available space with a NavigationContainer whose content comes from
 * NavigationLambdas.content.
 */
package app.navigation7

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import navigationui.NavigationContainer

object PlaceholderContent {
    @Composable
    fun PlaceholderContent() {
        NavigationContainer(Modifier.fillMaxSize(), NavigationLambdas.content)
    }
}
