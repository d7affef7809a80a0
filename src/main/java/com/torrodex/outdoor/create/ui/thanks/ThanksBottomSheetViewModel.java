package com.torrodex.outdoor.create.ui.thanks;

import androidx.lifecycle.ViewModel;

import p80.m1_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import p80.s1_2;

/**
 * This class holds only an event stream. thanksFlow is built over the same thanksEvents instance.
 */
public final class ThanksBottomSheetViewModel extends ViewModel {
    public final MutableSharedFlow thanksEvents;
    public final m1_2 thanksFlow;

    public ThanksBottomSheetViewModel() {

        MutableSharedFlow mutableEventFlow = s1_2.b(0, 0, null, 7);

        this.thanksEvents = mutableEventFlow;
        this.thanksFlow = new m1_2(this.thanksEvents);
    }
}
