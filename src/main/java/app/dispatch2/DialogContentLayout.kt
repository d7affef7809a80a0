/*
 * Routes key events to the host before normal dispatch, and treats a touch-down more than 5 px
 * outside its bounds as a request to dismiss the host's first page.
 */
package app.dispatch2

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.ContentFrameLayout
import app.theming.ThemedContext
import androidx.appcompat.content.res.AppCompatResources

class DialogContentLayout(
    val host: DataStoreImpl,
    context: ThemedContext,
) : ContentFrameLayout(context, null) {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return host.handleKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // A down event at x = -10 falls outside the slack, so page 0 is dismissed and the
            // gesture is consumed before children see it.
            if (x < -5 || y < -5 || x > width + 5 || y > height + 5) {
                host.dismissPage(host.getPage(0), true)
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun setBackgroundResource(resId: Int) {
        setBackgroundDrawable(AppCompatResources.getDrawable(context, resId))
    }
}
