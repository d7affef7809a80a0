/*
 * Acts as a no-argument function that looks up one of four consent views inside the holder's item
 * view, with index choosing which view.
 */
package app.bugreport

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.instabug.bug.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConsentViewProvider(
    val consentViewHolder: ConsentViewHolder,
    // Selects which consent view this provider looks up
    val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each call runs findViewById again. Indexes 0, 1 and 2 pick fixed views; any other value,
     * including a negative one, falls through to the layout_required view.
     */
    override fun invoke(): Any? = when (this.index) {
        0 -> this.consentViewHolder.itemView.findViewById<TextView>(R.id.tv_checkbox)
        1 -> this.consentViewHolder.itemView.findViewById<CheckBox>(R.id.cb_consent)
        2 -> this.consentViewHolder.itemView.findViewById<LinearLayout>(R.id.consent_root_layout)
        else -> this.consentViewHolder.itemView.findViewById<LinearLayout>(R.id.layout_required)
    }
}
