/*
 * Presenter state for the repro-steps screen: the view holder edits this mutable steps list on
 * delete, and the view goes to the base class.
 */
package app.bravarel;

import mvp.BaseView;

import java.util.ArrayList;

import on.AnnouncementBase;

import loaders.StepsLoader;

public final class RensaFenState extends AnnouncementBase {
    public ArrayList steps;
    public StepsLoader stepsLoader;

    public RensaFenState(BaseView reference) {
        super(reference);
    }
}
