/*
 * Reads the browser tab's url and optional color from the saved navigation arguments and publishes
 * them once as a BrowserTabArgs state.
 */
package com.torrodex.outdoor.core.ui.browsertab;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import browser.BrowserTabArgs;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BrowserTabViewModel extends ViewModel {
    public final MutableStateFlow tabState;

    public BrowserTabViewModel(SavedStateHandle savedStateHandle) {
        super();

        // A missing url leaves nothing to show, so construction fails outright.
        final String url = (String) savedStateHandle.get("url");
        if (url == null) {
            throw new IllegalStateException("Missing argument");
        }
        final String colorText = (String) savedStateHandle.get("color");
        final Integer color;
        // An absent or blank color gives null. Any other text must be a decimal int: "255" gives
        // 255, while "#FF0000" throws NumberFormatException.
        if (colorText == null) {
            color = null;
        } else if (StringsKt.isBlank(colorText)) {
            color = null;
        } else {
            color = Integer.parseInt(colorText);
        }

        tabState = StateFlowKt.MutableStateFlow(new BrowserTabArgs(url, color));
    }
}
