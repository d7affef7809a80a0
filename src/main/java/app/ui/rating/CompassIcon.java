/*
 * Shared icon instance whose painter comes from ComposableLambdas.compassIcon() when the class
 * initializes.
 */
package app.ui.rating;

import app.explore.ComposableLambdas;

import androidx.compose.ui.graphics.painter.Painter;

public final class CompassIcon extends PainterIcon {
  public static final CompassIcon INSTANCE = new CompassIcon(ComposableLambdas.compassIcon());

  public CompassIcon(Painter painter) {
    super(painter);
  }
}
