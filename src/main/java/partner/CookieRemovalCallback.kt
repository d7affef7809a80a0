package partner

import android.webkit.ValueCallback
import timber.log.Timber

/** Called once the partner web view's cookies were cleared; logs whether any were removed. */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        Timber.d("partner cookies removed: %s", value)
    }
}
