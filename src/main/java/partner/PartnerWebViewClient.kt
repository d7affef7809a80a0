package partner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Follows the partner's sign-in in the connection screen's web view. Once the member backend's
 * "connected" page is reached the screen closes with RESULT_OK; a page that comes back with an
 * OAuth "error" parameter closes it with RESULT_CANCELED, the ERROR and its ERROR_DESCRIPTION.
 */
class PartnerWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val uri = Uri.parse(url ?: return)
        val error = uri.getQueryParameter("error")
        if (error != null) {
            activity.setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra("ERROR", error).putExtra("ERROR_DESCRIPTION", uri.getQueryParameter("error_description"))
            )
            activity.finish()
        } else if (uri.path.orEmpty().endsWith("/connected")) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
