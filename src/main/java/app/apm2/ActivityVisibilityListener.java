/*
 * Single-method callback that receives the Activity it reports on.
 */
package app.apm2;

import android.app.Activity;

public interface ActivityVisibilityListener {
    void onActivityVisible(Activity activity);
}
