/*
 * Shared SharedUiState singleton that SummaryMapper returns for any status ordinal other than 0 or
 * 1.
 */
package profile;

public final class IdleState extends SharedUiState {

    public static final IdleState instance = new IdleState();

    public IdleState() {
    }
}
