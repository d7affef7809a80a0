/*
 * Holds eight Compose MutableState slots, each wrapping a callback function that the map listeners
 * read and invoke. All start with placeholder actions and use structural equality, so assigning an
 * equal value does not notify readers.
 */
package app.map.camera;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class MapUiStates {
    public final MutableState boundsState;
    public final MutableState bearingState;
    public final MutableState gesturesState;
    public final MutableState labelLocaleState;
    public final MutableState paddingState;
    public final MutableState terrainState;
    public final MutableState pitchState;
    public final MutableState zoomState;

    public MapUiStates() {
        SnapshotMutationPolicy defaultPolicy = SnapshotStateKt.structuralEqualityPolicy();

        // The listeners read these states at set moments: labelLocaleState on map load,
        // boundsState on long press, zoomState on camera change, bearingState and pitchState at
        // gesture begin and end, and gesturesState on each scale step.
        this.terrainState = SnapshotStateKt.mutableStateOf(NoOpActionKt.getSilentAction(), defaultPolicy);
        this.labelLocaleState = SnapshotStateKt.mutableStateOf(NoOpActionKt.getNoOpAction(), defaultPolicy);
        this.paddingState = SnapshotStateKt.mutableStateOf(ItemActionLambdaKt.getSelectedAction(), defaultPolicy);
        this.boundsState = SnapshotStateKt.mutableStateOf(ItemActionLambdaKt.getLongPressedAction(), defaultPolicy);
        this.gesturesState = SnapshotStateKt.mutableStateOf(NoOpActionKt.getEmptyAction(), defaultPolicy);
        this.zoomState = SnapshotStateKt.mutableStateOf(ItemActionLambdaKt.getClickedAction(), defaultPolicy);
        this.pitchState = SnapshotStateKt.mutableStateOf(NoOpActionKt.getIgnoredAction(), defaultPolicy);
        this.bearingState = SnapshotStateKt.mutableStateOf(
                NoOpActionKt.getDoNothingAction(),defaultPolicy
        );
    }
}
