package com.torrodex.outdoor.profile.ui.decathlon;

import androidx.lifecycle.ViewModel;

import p80.m1_2;
import p80.r1_2;
import p80.s1_2;

public final class DecathlonAccountViewModel extends ViewModel {

    public final r1_2 _eventFlow;

    public final m1_2 eventFlow;

    public DecathlonAccountViewModel() {
        super();
        this._eventFlow = s1_2.b(0, 0, null, 7);
        // eventFlow wraps _eventFlow, so both refer to the same event stream.
        this.eventFlow = new m1_2(this._eventFlow);
    }


}
