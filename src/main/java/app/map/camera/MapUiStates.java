package app.map.camera;

import app.logging.ViewUtils;

import compose.lambdas.MutableValue;
import compose.lambdas.StructuralPolicy;

/**
 * Observable callback holders read by the map listeners. Despite the names, zoomState takes camera
 * changes, labelLocaleState map load, boundsState long clicks, gesturesState scaling, and
 * bearingState and pitchState gesture start and end.
 */
public final class MapUiStates {
    public final MutableValue boundsState;
    public final MutableValue bearingState;
    public final MutableValue gesturesState;
    public final MutableValue labelLocaleState;
    public final MutableValue paddingState;
    public final MutableValue terrainState;
    public final MutableValue pitchState;
    public final MutableValue zoomState;

    public MapUiStates() {
        StructuralPolicy defaultPolicy = StructuralPolicy.INSTANCE;

        this.terrainState = ViewUtils.createMutableState(NoOpAction.THIRD, defaultPolicy);
        this.labelLocaleState = ViewUtils.createMutableState(NoOpAction.FIRST, defaultPolicy);
        this.paddingState = ViewUtils.createMutableState(ItemActionLambda.SELECTED, defaultPolicy);
        this.boundsState = ViewUtils.createMutableState(ItemActionLambda.LONG_PRESSED, defaultPolicy);
        this.gesturesState = ViewUtils.createMutableState(NoOpAction.SECOND, defaultPolicy);
        this.zoomState = ViewUtils.createMutableState(ItemActionLambda.CLICKED, defaultPolicy);
        this.pitchState = ViewUtils.createMutableState(NoOpAction.FOURTH, defaultPolicy);
        this.bearingState = ViewUtils.createMutableState(
                NoOpAction.FIFTH,defaultPolicy
        );
    }
}
