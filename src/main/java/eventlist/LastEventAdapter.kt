/*
 * Shows a fixed list of LastEventItem rows in a RecyclerView, building each row's two text views
 * in code rather than from a layout resource.
 */
package eventlist

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eventitem.LastEventItem

/** The last events viewer's rows: each item's title over its detail. */
class LastEventAdapter(private val items: List<LastEventItem>) : RecyclerView.Adapter<LastEventAdapter.Row>() {

    class Row(val view: LinearLayout, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        /**
         * Passing the current typeface keeps its family and only makes it bold.
         */
        val title = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val detail = TextView(parent.context)
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Full width and wrapped height, so each row spans the list and grows with multi-line
            // details such as analytics properties.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(detail)
        }
        return Row(view, title, detail)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        // title and detail are computed getters, so each bind rebuilds the detail string, joining
        // analytics properties again.
        holder.title.text = items[position].title
        holder.detail.text = items[position].detail
    }

    override fun getItemCount(): Int = items.size
}
