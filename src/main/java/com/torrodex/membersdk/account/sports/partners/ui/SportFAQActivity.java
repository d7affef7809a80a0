/*
 * Shows the sport FAQ screen by handing a Compose content lambda built around this activity to
 * setContent in onCreate. The view model is held as a lazy value and is only created the first
 * time it is read.
 */
package com.torrodex.membersdk.account.sports.partners.ui;

import kotlin.LazyThreadSafetyMode;

import viewmodel.ViewModelSupplier;

import sports.SportFaqContent;

import kotlin.LazyKt;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SportFAQActivity extends BaseActivity {

    public static final int requestCode = 0;

    /**
     * LazyThreadSafetyMode.NONE skips locking, so every read must happen on one thread; the field
     * is typed Object, so callers cast it to kotlin.Lazy.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(7, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1653179304, true, new SportFaqContent(this, 2)));
    }
}
