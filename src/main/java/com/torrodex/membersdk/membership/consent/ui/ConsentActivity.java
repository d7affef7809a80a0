/*
 * Shows the consent screen. It reads whether consent is being activated from the launching
 * intent's extras and passes that flag to the Compose content; a launch without extras fails in
 * onCreate.
 */
package com.torrodex.membersdk.membership.consent.ui;

import base.BaseActivity;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import consent.ConsentContent;

public final class ConsentActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle extras = getIntent().getExtras();
        if (extras == null) {
            // sneakyThrow always throws and never returns; the throw keyword here only tells the
            // compiler this branch ends.
            throw sneakyThrow(new Throwable("activateConsent state should be not null"));
        } else {
            // getBoolean returns false when the key is absent, so extras without ACTIVATE_CONSENT
            // give false rather than an error.
            boolean hasConsent = extras.getBoolean("ACTIVATE_CONSENT");
            ComponentActivityKt.setContent(
                    this, null,
                    (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1927676581, true, new ConsentContent(this, hasConsent, 1))
            );
        }
    }

    // Throws a checked throwable from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged and
        // unwrapped.
        throw (T) thrown;
    }
}
