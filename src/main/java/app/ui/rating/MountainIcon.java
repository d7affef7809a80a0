/*
 * Shared icon instance whose painter comes from DiagnosticLog.mountainIcon() when the class
 * initializes.
 */
package app.ui.rating;

import diagnostics.DiagnosticLog;

import androidx.compose.ui.graphics.painter.Painter;

public final class MountainIcon extends PainterIcon {
  public static final MountainIcon INSTANCE = new MountainIcon(DiagnosticLog.mountainIcon());

  public MountainIcon(Painter painter) {
    super(painter);
  }
}
