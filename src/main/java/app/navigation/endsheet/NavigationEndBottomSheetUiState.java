/*
 * Immutable end-sheet state holding the prompt origin and whether the activity was short. Equality
 * compares from with == and the flag by value.
 */
package app.navigation.endsheet;
import kotlin.jvm.internal.Intrinsics;


import app.prompt.EndPromptType;

public final class NavigationEndBottomSheetUiState
{
    public final EndPromptType from;
    public final boolean isShortActivity;

    public NavigationEndBottomSheetUiState(EndPromptType from, boolean isShortActivity)
    {
        // Rejects a null from, so equals, hashCode and toString can use it without checks.
        Intrinsics.checkNotNullParameter(from, "from");
        this.from = from;
        this.isShortActivity = isShortActivity;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof NavigationEndBottomSheetUiState)) return false;
        NavigationEndBottomSheetUiState uiState = (NavigationEndBottomSheetUiState) obj;
        if (this.from != uiState.from) return false;
        return this.isShortActivity == uiState.isShortActivity;
    }

    @Override
    public final int hashCode()
    {
        // Hash is from's hash times 31 plus the flag's hash; for example, with isShortActivity
        // true this adds 1231, and with false it adds 1237.
        return Boolean.hashCode(this.isShortActivity) + (from.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        return "NavigationEndBottomSheetUiState(from=" + from + ", isShortActivity=" + isShortActivity + ")";
    }
}
