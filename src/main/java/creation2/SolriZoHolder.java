/*
 * Keeps a provider function for CreationApi rather than an instance. A null provider fails at
 * construction.
 */
package creation2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SolriZoHolder {
    public final Function0<CreationApi> solriZoApi;

    public SolriZoHolder(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "solriZoApiProvider");
        this.solriZoApi = function0;
    }
}
