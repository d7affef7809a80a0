/*
 * Holds a provider function for the user-activity API rather than an API instance, and rejects a
 * null provider at construction.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UserActivityApiHolder {
    
    public final Function0 userActivityApi;
    
    public UserActivityApiHolder(Function0 userActivityApiProvider) {
        Intrinsics.checkNotNullParameter(userActivityApiProvider, "userActivityApiProvider");
        this.userActivityApi = userActivityApiProvider;
    }
}
