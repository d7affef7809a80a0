package com.torrodex.membersdk.membership.about.ui;

import threading.SafetyMode;

import earnpoints.ActivityResultHandler;

import providers.AboutViewModelInitializer;

import membershipstate.StateActivity;

import state.MutableStateHolder;
import state.StateEquality;
import state.StateFactory;

import lazyinit.LazyFactory;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import compose.ComposeSetup;

import composable.ContentLambda;

import about.AboutInitializer;
import about.AboutProgramContent;
import about.InitProgramCoroutine;
import about.LoadProgramState;

import activityresult.ResultLauncher;

import coroutines.CoroutineBuilders;

import model.UiState;

public final class AboutProgramActivity extends StateActivity {

    public static final int requestCode = 0;

    public final Object viewModel = LazyFactory.lazy(SafetyMode.NONE, new AboutViewModelInitializer(27, this, new AboutInitializer(this, 0)));

    /**
     * Starts as null, so anything reading this state must handle the empty value until the first
     * write.
     */
    public final MutableStateHolder state = StateFactory.mutableStateOf(null, StateEquality.policy);

    @Override
    public final void renderState(UiState uiState) {
        // Each state delivery launches a new coroutine and nothing here cancels an earlier one, so
        // loads can overlap; the passed uiState itself is not used.
        CoroutineBuilders.launch(
                androidx.lifecycle.e0_2.h(this),
                null,
                null,
                new LoadProgramState(this, null),
                3
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launched before setContent and again on every onCreate, so a recreated activity starts
        // the initial load anew.
        CoroutineBuilders.launch(
                androidx.lifecycle.e0_2.h(this),
                null,
                null,
                new InitProgramCoroutine(this, null),
                3
        );

        ComposeSetup.setContent(
                this,
                new ContentLambda(new AboutProgramContent(this, 1), true, -443244800)
        );
    }

    /**
     * Though declared after onCreate, this field initializer still runs at construction, before
     * onCreate, as result registration requires.
     */
    public final ResultLauncher resultLauncher = registerForActivityResult(
            new e0_2(6),
            new ActivityResultHandler(11, this)
    );
}
