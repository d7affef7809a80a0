/*
 * Holds one shared SpacingValue, built from 8 and 0, available as Dimens.defaultSpacing.
 */
package theme;

import spacing.SpacingValue;

public abstract class Dimens {
    public static final SpacingValue defaultSpacing = new SpacingValue(8, 0);
}
