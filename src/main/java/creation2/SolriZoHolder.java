package creation2;

import analytics.AppUtils;

import functions.Function0;

public final class SolriZoHolder {
    public final Function0 solriZoApi;

    /**
     * Keeps a no-argument function that supplies the API; null is rejected.
     */
    public SolriZoHolder(Function0 function0) {
        AppUtils.requireNonNullParameter(function0, "solriZoApiProvider");
        this.solriZoApi = function0;
    }
}
