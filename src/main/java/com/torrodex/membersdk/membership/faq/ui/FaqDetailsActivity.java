/*
 * Shows one FAQ entry. The entry is taken as a parcelable FaqDetailsData from the launching
 * intent's extras and passed to the Compose content, and onCreate fails when it is absent.
 */
package com.torrodex.membersdk.membership.faq.ui;

import faq.FaqDetailsContent;

import base.BaseActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import model.FaqDetailsData;

public final class FaqDetailsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        FaqDetailsData faqDetailsData;
        // A missing bundle and a missing key both make this condition false; a stored parcelable
        // of another type would fail the cast with ClassCastException.
        if (extras != null && (faqDetailsData = (FaqDetailsData) extras.getParcelable("FAQ_DETAILS_DATA")) != null) {
            ComponentActivityKt.setContent(
                    this, null,
                    (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-291603425, true, new FaqDetailsContent(this, faqDetailsData, 1))
            );
        } else {
            throw sneakyThrow(new Exception("FAQ question cannot be empty in FaqDetailsActivity"));
        }
    }

    // Throws a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the checked Exception is rethrown as is,
        // without a wrapper.
        throw (T) thrown;
    }
}
