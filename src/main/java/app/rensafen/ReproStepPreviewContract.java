package app.rensafen;

import mvp.BaseView;

/**
 * Marker view type for the repro step preview that adds no methods.
 */
public interface ReproStepPreviewContract extends BaseView {
}
