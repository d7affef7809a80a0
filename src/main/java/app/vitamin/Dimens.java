/*
 * Builds shared shape values once when the class loads: a Spacing set of eight rounded-corner
 * shapes from 4 to 48, a composition local for spacing, and a material Shapes default.
 */
package app.vitamin;

import androidx.compose.runtime.ProvidableCompositionLocal;

import locals.CompositionLocals;

import androidx.compose.material.Shapes;

import shape.CornerShapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class Dimens {
    public static final Spacing SpacingValues;
    public static final ProvidableCompositionLocal LocalSpacing;
    public static final Shapes DefaultShapes;

    static {
        // Each shape is made once, and corner4 is shared by SpacingValues and DefaultShapes.
        RoundedCornerShape corner4 = CornerShapes.rounded(4);
        RoundedCornerShape corner8 = CornerShapes.rounded(8);
        RoundedCornerShape corner12 = CornerShapes.rounded(12);
        RoundedCornerShape corner16 = CornerShapes.rounded(16);
        RoundedCornerShape corner20 = CornerShapes.rounded(20);
        RoundedCornerShape corner24 = CornerShapes.rounded(24);
        RoundedCornerShape corner32 = CornerShapes.rounded(32);
        RoundedCornerShape corner48 = CornerShapes.rounded(48);
        SpacingValues = new Spacing(corner4, corner8, corner12, corner16, corner20, corner24, corner32, corner48);
        LocalSpacing = CompositionLocals.compositionLocalOf(MissingVitaminProvider.SHAPES);
        RoundedCornerShape corner0 = CornerShapes.rounded(0);
        // Material Shapes takes small, medium and large in that order, so small and medium get 4
        // corners and large gets square corners.
        DefaultShapes = new Shapes(corner4, corner4, corner0);
    }
}
