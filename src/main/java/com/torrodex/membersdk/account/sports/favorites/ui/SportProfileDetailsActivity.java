/*
 * Shows the details of a sport profile with Compose. The constructor builds a producer with this
 * activity and passes it to a factory provider held in an unlocked lazy holder. onCreate installs
 * the content, which is given this activity. The provider does not run until the holder is first
 * read.
 */
package com.torrodex.membersdk.account.sports.favorites.ui;

import kotlin.LazyThreadSafetyMode;

import factoryproviders.FactoryProvider;

import sportprofile.SportProfileDetailsProducer;
import sportprofile.SportProfileDetailsContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SportProfileDetailsActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;

    public SportProfileDetailsActivity() {
        SportProfileDetailsProducer producer = new SportProfileDetailsProducer(this, 0);
        // NONE skips locking: the first read creates the view model, and later reads return the
        // same instance.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryProvider(6, this, producer));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1143305620, true, new SportProfileDetailsContent(this, 1)));
    }
}
