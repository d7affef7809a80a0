/*
 * Shows the about-the-program screen and drives it from coroutines in the activity's lifecycle
 * scope: onCreate starts an init coroutine and then sets the Compose content, and each renderState
 * call launches a load coroutine. The state field is a Compose snapshot state that those
 * coroutines and the content can share, and the content recomposes when it changes. The view model
 * is built lazily through an initializer object that receives this activity.
 */
package com.torrodex.membersdk.membership.about.ui;

import kotlin.LazyThreadSafetyMode;

import earnpoints.ActivityResultHandler;

import providers.AboutViewModelInitializer;

import membershipstate.StateActivity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.LazyKt;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import about.AboutInitializer;
import about.AboutProgramContent;
import about.InitProgramCoroutine;
import about.LoadProgramState;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import model.UiState;

public final class AboutProgramActivity extends StateActivity {

    public static final int requestCode = 0;

    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AboutViewModelInitializer(27, this, new AboutInitializer(this, 0)));

    /**
     * Starts as null, so readers must handle the empty case; under the structural equality policy,
     * writing a value equal by equals() to the current one does not trigger recomposition.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void renderState(UiState uiState) {
        // Each call starts a separate coroutine; lifecycleScope cancels it when the activity is
        // destroyed.
        BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadProgramState(this, null)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launched before setContent, but the content can compose while this coroutine is still
        // running, so it must cope with state still being null.
        BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new InitProgramCoroutine(this, null)
        );

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-443244800, true, new AboutProgramContent(this, 1))
        );
    }

    /**
     * Although it is declared after onCreate, this initializer runs during construction like any
     * field initializer, so registration happens before the activity starts.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(11, this)
    );
}
