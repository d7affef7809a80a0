/*
 * Shows the edit-information dashboard with Compose: a lazy view-model holder is set up as a
 * field, and onCreate installs content that is given this activity.
 */
package com.torrodex.membersdk.account.editinformation.ui;

import screenproviders.ScreenProvider;

import kotlin.LazyThreadSafetyMode;

import editinformation.EditInformationDashboardContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class EditInformationDashboardActivity extends BaseComposeActivity {
    /**
     * The initializer is deferred until the value is first read, and NONE leaves that first read
     * without locking, so it should happen on one thread.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenProvider(23, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-487654832, true, new EditInformationDashboardContent(this, 2)));
    }
}
