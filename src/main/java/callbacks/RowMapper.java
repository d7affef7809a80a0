package callbacks;

import android.net.Uri;

import com.adjust.sdk.OnDeeplinkResponseListener;

import timber.log.Timber;

/**
 * Kind 7 receives the deferred deep link the attribution SDK got for a fresh install: it is logged
 * and the SDK is left to open it, as it does when no listener is set.
 */
public final class RowMapper implements OnDeeplinkResponseListener {
    public final int kind;

    public RowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        Timber.Forest.d("Deferred deep link: %s", deeplink);
        return true;
    }
}
