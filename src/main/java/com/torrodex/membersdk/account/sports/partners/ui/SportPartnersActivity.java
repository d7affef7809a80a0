/*
 * Shows the sport partners screen in Compose. It holds a lazily created view model and an
 * activity-result launcher whose results go to a handler object built with this activity.
 */
package com.torrodex.membersdk.account.sports.partners.ui;

import kotlin.LazyThreadSafetyMode;

import earnpoints.ActivityResultHandler;

import viewmodel.ViewModelSupplier;

import sports.SportPartnersContent;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.activity.result.ActivityResultLauncher;

public final class SportPartnersActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * Created on first read with no locking (LazyThreadSafetyMode.NONE), so reads must stay on one
     * thread; the Object type means callers cast it to kotlin.Lazy.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(8, this));

    /**
     * Registered in a field initializer, so it runs during construction and so before the activity
     * starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(8, this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1450713596, true, new SportPartnersContent(this, 2))
        );
    }
}
