/*
 * RecyclerView row holder over a form layout binding whose root view is treated as a
 * RelativeLayout. copyToClipboard puts the given text on the system clipboard as plain text
 * labeled CURL, then shows a short confirmation toast using the root view's context.
 */
package app.ui.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ui.form.FormLayoutBinding

class CopyCurlViewHolder(binding: FormLayoutBinding) :
    RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {

    val binding: FormLayoutBinding = binding

    fun copyToClipboard(curl: String) {
        val clipboard =
            (binding.rootView as RelativeLayout).context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("CURL", curl)
        // setPrimaryClip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            (binding.rootView as RelativeLayout).context,
            "Copied to clipboard",
            Toast.LENGTH_SHORT
        ).show()
    }
}
