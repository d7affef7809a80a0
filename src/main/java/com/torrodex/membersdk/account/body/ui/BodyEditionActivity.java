/*
 * Edits one body measurement with Compose. onCreate reads the measurement item, a required
 * referential and an image resource id from the launching intent, then passes them with this
 * activity to the composable content. A missing referential stops creation with an exception, and
 * every failure in onCreate is rethrown unchanged.
 */
package com.torrodex.membersdk.account.body.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import activityproviders.ActivityProvider;

import bodymodel.BodyMeasurementItem;
import bodymodel.BodyReferential;

import bodyscreens.BodyEditionContent;

public final class BodyEditionActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    public final Object viewModel;

    public BodyEditionActivity() {
        // The view-model holder is lazy and unlocked, so nothing is built until its value is first
        // read.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityProvider(12, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The item may be absent from the intent; a null is passed on to the content as it is.
            BodyMeasurementItem measurementItem = (BodyMeasurementItem) getIntent().getParcelableExtra("BODY_MEASUREMENT_ITEM");
            BodyReferential referential = (BodyReferential) getIntent().getParcelableExtra("REFERENTIAL_ITEM");
            // Only the referential is checked: without it the screen cannot be built, so the
            // exception ends onCreate and is caught below.
            if (referential == null) {
                throw new Exception("body referential cannot be null");
            }
            // If the intent has no IMG_RES extra, 0 is passed instead.
            int intExtra = getIntent().getIntExtra("IMG_RES", 0);
            // The input mode is set before the content is installed, so it applies from the first
            // frame.
            getWindow().setSoftInputMode(16);
            ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(1835172218, true, new BodyEditionContent(referential, this, measurementItem, intExtra, 1)));
        } catch (Throwable thrown) {
            // The Throwable, checked or not, leaves onCreate as it is, because onCreate cannot
            // declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime and never fails; the caller gets T inferred as
        // RuntimeException, and the method never returns normally.
        throw (T) thrown;
    }
}
