package com.torrodex.membersdk.membership.errors.ui;

import errors.ContactSupportContent;

import base.BaseActivity;

import android.os.BaseBundle;
import android.os.Bundle;

import compose.ComposeSetup;

import composable.ContentLambda;

public final class ContactSupportActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle extras = getIntent().getExtras();
        String country;
        // Missing extras and a missing COUNTRY_SUPPORT key both lead to the exception; only null
        // is rejected, so an empty string still reaches the screen.
        if (extras != null && (country = extras.getString("COUNTRY_SUPPORT")) != null) {
            ComposeSetup.setContent(
                    this,
                    new ContentLambda(new ContactSupportContent(this, country, 1), true, -463151470)
            );
        } else {
            throw sneakyThrow(new Exception("Country could should not be null or Empty"));
        }
    }

    // Throws a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
