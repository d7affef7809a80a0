/*
 * Shared SharedUiState singleton that SummaryMapper returns when the status ordinal is 1.
 */
package profile;

public final class LoadingState extends SharedUiState {

    public static final LoadingState instance = new LoadingState();

    public LoadingState() {
    }
}
