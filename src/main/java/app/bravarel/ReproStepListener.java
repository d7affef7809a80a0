package app.bravarel;

import mvp.BaseView;

/**
 * Views that receive repro step callbacks; the view holder casts it to DifficultyLevelDto.
 */
public interface ReproStepListener extends BaseView {

}
