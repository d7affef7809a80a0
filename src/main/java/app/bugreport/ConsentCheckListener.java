/*
 * Stores a consent checkbox's new state on its UserConsent item. For mandatory items only, it also
 * calls onMandatoryConsentChanged on the BugReportFragment held in the a_2 object's b field.
 */
package app.bugreport;

import android.widget.CompoundButton;

import analytics.AppUtils;
import com.mapbox.common.battery.a_2;
import app.consent2.UserConsent;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final a_2 checkListener;
    public final UserConsent item;

    public ConsentCheckListener(
            UserConsent item,
            a_2 checkListener) {
        this.item = item;
        this.checkListener = checkListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppUtils.requireNonNullParameter(item, "$it");
        AppUtils.requireNonNullParameter(checkListener, "$onMandatoryCheckStateChanged");
        // The item is updated before the fragment is notified, so the fragment sees the new value.
        item.isChecked = isChecked;
        if (item.isMandatory) {
            ((BugReportFragment) checkListener.b).onMandatoryConsentChanged();
        }
    }

}
