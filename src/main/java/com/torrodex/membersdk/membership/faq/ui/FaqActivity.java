/*
 * Shows the FAQ list screen in Compose and keeps a view model that is created lazily the first
 * time it is read.
 */
package com.torrodex.membersdk.membership.faq.ui;

import factories.ActivityViewModelSupplier;

import kotlin.LazyThreadSafetyMode;

import faq.FaqContent;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FaqActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so all reads must stay on one thread;
     * callers cast the Object field to kotlin.Lazy.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(24, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(
                this, null,
                (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-821000225, true, new FaqContent(this, 2))
        );
    }
}
