/*
 * Keeps a factory function and invokes it on every profileApi call. The factory decides whether
 * callers share one ProfileService instance. A result of any other type throws ClassCastException.
 */
package profile.api;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

public final class ProfileApiHolder {

    @NonNull
    public final Function0 profileService;

    public ProfileApiHolder(@NonNull final Function0 profileService) {
        this.profileService = profileService;
    }

    /**
     * Builds the service through the held function.
     */
    @NonNull
    public final ProfileService profileApi() {
        return (ProfileService) this.profileService.invoke();
    }

}
