/*
 * Shows the edit-information screen with Compose. A lazy view-model holder is created as a field,
 * and onCreate sets the content, which receives this activity. The holder's initializer runs only
 * on the first read.
 */
package com.torrodex.membersdk.account.editinformation.ui;

import screenproviders.ScreenProvider;

import kotlin.LazyThreadSafetyMode;

import editinformation.EditInformationContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class EditInformationActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    /**
     * Field initializers run during construction, so the holder exists before onCreate but stays
     * empty until it is read; NONE means that first read is not locked.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenProvider(22, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1941049110, true, new EditInformationContent(this, 2)));
    }
}
