/*
 * Radio button that can tint its button from theme colors. The constructor applies any tint set in
 * attributes and reads a flag; onAttachedToWindow turns that flag into a theme-derived tint when
 * no tint is set, and setUseMaterialThemeColors switches between that tint and none. The theme
 * tint list is built once from the surface, on-surface and activated colors and then cached.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;

import com.torrodex.quechuafinder.R;

import com.google.android.material.resources.MaterialResources;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Row order matters: ColorStateList takes the first row whose states match, and a negative id
     * means that state must be off. Each row lines up with the same index in tintColors.
     */
    public static final int[][] TINT_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    /**
     * Built on first use and reused after that; nothing in this class clears it.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped in the theme overlay before the super constructor runs, so
        // getContext below returns the wrapped context.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context,
                attrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, defStyleAttr);

        Context context2 = getContext();
        // Index 0 is the tint and index 1 the theme-color flag of styleable MaterialRadioButton.
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, com.google.android.material.R.styleable.MaterialRadioButton, defStyleAttr,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, 0));
        }
        // The flag is only stored here; the tint is applied when the view is attached.
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList != null) {
            return materialTintList;
        }

        int[] tintColors = new int[TINT_STATES.length];
        // layer draws the overlay color at the given alpha over colorSurface; e.g. black at 0.54
        // over white gives about 0xFF757575, since 255 × 0.46 ≈ 117.
        int colorControlActivated =
                MaterialColors.getColor(this,R.attr.colorControlActivated);
        int colorOnSurface = MaterialColors.getColor(this,R.attr.colorOnSurface);
        int colorSurface = MaterialColors.getColor(this,R.attr.colorSurface);

        // Checked state
        tintColors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
        // Non-checked state
        tintColors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
        // Disabled state
        tintColors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        // Both disabled rows use 0.38, so checking a disabled button leaves its tint unchanged.
        tintColors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

        return materialTintList = new ColorStateList(TINT_STATES, tintColors);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only when the flag is set and no button tint list is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Whether the button tint uses the colors derived from the theme. If set to false,
     * the tint list is cleared.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
