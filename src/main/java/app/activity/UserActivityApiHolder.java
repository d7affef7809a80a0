package app.activity;

import analytics.AppUtils;
import functions.Function0;

public final class UserActivityApiHolder {
    
    public final Function0 userActivityApi;
    
    /**
     * Stores the provider function itself rather than an API instance. A null provider is rejected
     * before the field is set.
     */
    public UserActivityApiHolder(Function0 userActivityApiProvider) {
        AppUtils.requireNonNullParameter(userActivityApiProvider, "userActivityApiProvider");
        this.userActivityApi = userActivityApiProvider;
    }
}
