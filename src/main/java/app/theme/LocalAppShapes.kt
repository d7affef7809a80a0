package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Shape

/** The app's shapes as the composables of this package read them: [shape], the current Material small shape. */
object LocalAppShapes {
    val current: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = AppShapes(MaterialTheme.shapes.small)
}

/** The shape of the app's small containers (labelled containers, tags). */
class AppShapes(val shape: Shape)
