/*
 * Holds a shared brand color: red 60, green 60, blue 67 at alpha 77/255, about 30% opacity.
 */
package app.ui.content;

import androidx.compose.ui.graphics.ColorKt;

public interface ThemeColors {

    long brandColor = ColorKt.Color(60, 60, 67, 77);
}
