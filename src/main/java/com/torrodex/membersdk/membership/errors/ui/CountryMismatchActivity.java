/*
 * Shows the country mismatch screen in Compose and holds a view model that is created lazily on
 * first read.
 */
package com.torrodex.membersdk.membership.errors.ui;

import factories.ActivityViewModelSupplier;

import kotlin.LazyThreadSafetyMode;

import errors.CountryMismatchContent;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CountryMismatchActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first read and every later read must
     * happen on one thread.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(16, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1706588240, true, new CountryMismatchContent(this, 2))
        );
    }
}
