/*
 * Presenter for the preview fragment. It keeps the observer of the running bitmap load so the
 * fragment can cancel it in onDestroy.
 */
package app.rensafen;

import mvp.BaseView;

import presenters.AnnouncementBase;

import rx.observers.CallbackObserver;

public final class ReproStepPreviewPresenter extends AnnouncementBase {
    public CallbackObserver disposable;

    public ReproStepPreviewPresenter(BaseView baseView) {
        super(baseView);
    }
}
