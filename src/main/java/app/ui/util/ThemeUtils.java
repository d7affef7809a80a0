/*
 * Reads theme attributes. getThemeColor resolves the attribute as a color, giving 0 when unset,
 * and recycles the array. resolveThemeValue returns the resolved TypedValue's raw data.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeUtils {

    public static int getThemeColor(Context context, int attr) {
        int[] attribute = new int[]{attr};
        TypedArray array = context.getTheme().obtainStyledAttributes(attribute);
        int themeColor = array.getColor(0, 0);
        // Recycling the TypedArray returns it to the framework pool, so the color is read before
        // this call.
        array.recycle();
        return themeColor;
    }

    public static int resolveThemeValue(int attr, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

}
