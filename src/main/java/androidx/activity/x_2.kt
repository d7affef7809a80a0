package androidx.activity

import android.view.View
import com.torrodex.quechuafinder.R

/**
 * View-tree lookup step: kind 0 returns the parent view, any other kind the
 * OnBackPressedDispatcherOwner tagged on the view.
 */
class x_2(val c: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // p0 must be a View; anything else throws ClassCastException.
        val view = p0 as View
        return when (c) {
            // A parent that is not a View yields null.
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
        }
    }

    /**
     * Shared instances: d returns the parent view, e returns the owner tag.
     */
    companion object {
        @JvmField
        val d = x_2(0)

        @JvmField
        val e = x_2(1)
    }
}
