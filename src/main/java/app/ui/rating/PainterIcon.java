/*
 * Abstract base that stores the Painter its icon subclasses supply.
 */
package app.ui.rating;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterIcon {
  public final Painter painter;

  public PainterIcon(Painter painter) {
    this.painter = painter;
  }
}
