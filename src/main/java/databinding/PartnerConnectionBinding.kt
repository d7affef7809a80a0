/*
 * Inflates the partner connection layout unattached and looks up its web view and loading overlay
 * once, at construction. A missing view therefore fails right away, with its resource name.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.torrodex.membersdk.R

/** The views of the partner connection layout (res/layout/partner_connection.xml). */
class PartnerConnectionBinding private constructor(val root: View) {
    val webview: WebView = find<WebView>(R.id.webview)
    val loadingLayout: FrameLayout = find<FrameLayout>(R.id.loading_layout)

    /**
     * Throws rather than returning null, so each view field is non-null.
     */
    private fun <T : View> find(id: Int): T =
        root.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        fun inflate(inflater: LayoutInflater): PartnerConnectionBinding =
            PartnerConnectionBinding(inflater.inflate(R.layout.partner_connection, null, false))
    }
}
