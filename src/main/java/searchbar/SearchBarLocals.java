package searchbar;

import compose.lambdas.w0_2;

public abstract class SearchBarLocals {
    /**
     * SearchBar provides its resolved colors to its content through this.
     */
    public static final w0_2 LocalSearchColors = np.a_2.r(FinalState.INSTANCE);
}
