/*
 * Shows the contact support screen for the country read from the launching intent's
 * COUNTRY_SUPPORT extra, which is passed to the Compose content. onCreate fails if the extras or
 * that string are missing.
 */
package com.torrodex.membersdk.membership.errors.ui;

import errors.ContactSupportContent;

import base.BaseActivity;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContactSupportActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle extras = getIntent().getExtras();
        String country;
        // getString returns null for an absent key, so this one condition covers both a missing
        // bundle and a missing value; the assignment inside it keeps the country for the content.
        if (extras != null && (country = extras.getString("COUNTRY_SUPPORT")) != null) {
            ComponentActivityKt.setContent(
                    this, null,
                    (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-463151470, true, new ContactSupportContent(this, country, 1))
            );
        } else {
            // The throw only marks this branch as ending for the compiler; sneakyThrow raises the
            // exception itself.
            throw sneakyThrow(new Exception("Country could should not be null or Empty"));
        }
    }

    // Throws a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked Exception passes through without being wrapped.
        throw (T) thrown;
    }
}
