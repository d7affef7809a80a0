/*
 * Immutable state of the settings screen that combines login status with an EasterEggState and
 * compares by value.
 */
package app.profile.settings2;

public final class SettingsUiState {
    public final EasterEggState easterEggState;
    public final boolean isLogin;

    public SettingsUiState(boolean isLogin, EasterEggState easterEggState) {
        // A null easterEggState throws here, so equals, hashCode and toString can use it without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(easterEggState, "easterEggState");
        this.isLogin = isLogin;
        this.easterEggState = easterEggState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        if (this.isLogin != settingsUiState.isLogin) {
            return false;
        }
        // Equality defers to EasterEggState.equals, so two states with equal flags match even when
        // the objects differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.easterEggState, settingsUiState.easterEggState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with isLogin=false and an easter egg hash of 39398, the result is 1237*31 +
        // 39398 = 77745.
        return this.easterEggState.hashCode() + (Boolean.hashCode(this.isLogin) * 31);
    }

    @Override
    public final String toString() {
        return "SettingsUiState(isLogin=" + this.isLogin + ", easterEggState=" + this.easterEggState + ")";
    }
}
