/*
 * Shows the account home page with Compose. A result launcher is registered as a field, a lazy
 * view model fed by an eagerly built producer is set up in the constructor, and onCreate installs
 * content that is given this activity. Any results from activities launched through the launcher
 * go to a handler that is built with no reference to this activity.
 */
package com.torrodex.membersdk.account.homepage.ui;

import screenproviders.ScreenFactoryProvider;

import kotlin.LazyThreadSafetyMode;

import homepage.HomePageResultHandler;
import homepage.HomePageProducer;
import homepage.AccountHomePageContent;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.activity.result.ActivityResultLauncher;

public final class AccountHomePageActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    /**
     * Field initializers run before the constructor body, so this registration happens first and
     * well before STARTED, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomePageResultHandler());
    public final Object viewModel;

    public AccountHomePageActivity() {
        HomePageProducer producer = new HomePageProducer(this, 0);
        // The producer is created now, but the factory provider receives it and runs only on the
        // first unlocked (NONE) read of the holder.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScreenFactoryProvider(18, this, producer));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1386130738, true, new AccountHomePageContent(this, 2)));
    }
}
