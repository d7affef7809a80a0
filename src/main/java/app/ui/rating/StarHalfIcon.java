/*
 * Supplies a single half-star icon whose painter is built from vector path data. The static
 * initializer first checks the shared WorkUtils._instance field. Only when that field is null does
 * it trace two closed contours, add them to a VectorBuilder with a solid fill, build the painter
 * and store it back in the shared field. INSTANCE wraps whichever painter results, so the vector
 * is built at most once per class load.
 */
package app.ui.rating;

import androidx.compose.ui.graphics.ColorKt;

import graphics.SolidBrush;

import app.work.WorkUtils;

import gpx.GpxDocument;

import androidx.compose.ui.graphics.painter.Painter;
import vector.VectorBuilder;

public final class StarHalfIcon extends PainterIcon {
  public static final StarHalfIcon INSTANCE;

  public StarHalfIcon(Painter painter) {
    super(painter);
  }

  // Builds the half-star vector once and caches it for later use.
  static {
    // If WorkUtils._instance is already set, that painter is reused as is and the path below is
    // skipped entirely.
    Painter painter = WorkUtils._instance;
    if (painter == null) {
      VectorBuilder builder = new VectorBuilder("StarHalf", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
      SolidBrush fill = new SolidBrush( ColorKt.Color( 4278190080L ) );
      // GpxDocument serves here as the path recorder: each moveTo, lineTo, verticalLineTo and
      // close call appends a node to path.nodes.
      GpxDocument path = new GpxDocument();
      // The first contour traces a full ten-vertex star outline, with its top point at (12, 0.5),
      // and closes back at its starting point.
      path.moveTo( 4.947f, 22.208f );
      path.lineTo( 12.0f, 18.26f );
      path.lineTo( 19.053f, 22.208f );
      path.lineTo( 17.478f, 14.28f );
      path.lineTo( 23.413f, 8.792f );
      path.lineTo( 15.386f, 7.84f );
      path.lineTo( 12.0f, 0.5f );
      path.lineTo( 8.614f, 7.84f );
      path.lineTo( 0.587f, 8.792f );
      path.lineTo( 6.522f, 14.28f );
      path.lineTo( 4.947f, 22.208f );
      path.close();
      // The second contour runs down the line x = 12, from y 15.968 to 5.275, and around inside
      // the right half of the outline, giving a shape nested within the first.
      path.moveTo( 16.247f, 18.345f );
      path.lineTo( 12.0f, 15.968f );
      path.verticalLineTo( 5.275f );
      path.lineTo( 14.038f, 9.694f );
      path.lineTo( 18.871f, 10.267f );
      path.lineTo( 15.298f, 13.572f );
      path.lineTo( 16.247f, 18.345f );
      path.close();
      // Both contours go in as one path with the solid fill.
      VectorBuilder.addPath( builder, path.nodes, 1, fill, 0.0F, 0, 4.0F );
      painter = builder.build();
      // Storing the built painter here lets any later read of WorkUtils._instance see it and skip
      // building it again.
      WorkUtils._instance = painter;
    }
    INSTANCE = new StarHalfIcon(painter);
  }
}
