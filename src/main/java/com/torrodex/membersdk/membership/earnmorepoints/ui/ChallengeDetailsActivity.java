/*
 * Shows challenge details in Compose. The view model is built lazily through a supplier given this
 * activity and a challenge initializer. A result launcher registered at construction forwards
 * activity results to a handler object built with this activity.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui;

import kotlin.LazyThreadSafetyMode;

import earnpoints.ActivityResultHandler;
import earnpoints.ChallengeContent;
import earnpoints.ChallengeInitializer;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import factories.ViewModelWithParamsSupplier;

import androidx.activity.compose.ComponentActivityKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChallengeDetailsActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Not created until first read, and with no locking, so every read must stay on one thread.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelWithParamsSupplier(3, this, new ChallengeInitializer(this, 0)));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(300561783, true, new ChallengeContent(this, 2))
        );
    }

    /**
     * Field initializers run at construction, so this registers before the activity starts even
     * though it appears after onCreate.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(0, this)
    );
}
