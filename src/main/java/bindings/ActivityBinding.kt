package bindings

import android.view.View

/**
 * The views of a member SDK screen's layout: its [root] and its [content] view; [layout] names
 * the layout the views come from (9: the last events list).
 */
class ActivityBinding(val layout: Int, val root: View, val content: View)
