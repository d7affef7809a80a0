/*
 * Checks under Robolectric, with the plain Application, that the app's manifest and merged
 * resources load: the application context's app_name string and package name must equal the
 * expected literals.
 */
package com.torrodex.quechuafinder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The plain Application: this test checks only that the manifest and resources reach Robolectric.
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAreLoadedFromTheApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Quechua Finder", context.getString(R.string.app_name));
        // The package name comes from the manifest Robolectric parsed, a check separate from the
        // resource table read just above.
        assertEquals("com.torrodex.quechuafinder", context.getPackageName());
    }
}
