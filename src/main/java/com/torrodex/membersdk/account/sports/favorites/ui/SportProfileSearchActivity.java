/*
 * Sport-profile search screen with Compose. It keeps a lazy view-model holder and a mutable
 * search-job field, and onCreate sets content that is given this activity.
 */
package com.torrodex.membersdk.account.sports.favorites.ui;

import kotlin.LazyThreadSafetyMode;

import indexedproviders.IndexedProvider;

import sportprofile.SportProfileSearchContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import searchjobs.SearchJob;

public final class SportProfileSearchActivity extends BaseComposeActivity {
    /**
     * Public and reassignable, and null until something stores a job in it.
     */
    public SearchJob searchJob;
    /**
     * The holder is created as a field during construction, but its initializer waits for the
     * first read, which is unlocked (NONE).
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedProvider(28, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1863138568, true, new SportProfileSearchContent(this, 2)));
    }
}
