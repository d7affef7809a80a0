/*
 * Shows a floating screenshot ImageButton over the current activity while a capture mode is
 * active, and removes it again. start stores the callback, creates and subscribes a SyncContext,
 * subscribes once to StateDispatcher, disables ControllerHolder and marks ScreenshotState active;
 * stop undoes these steps. As a StateCallback, onEvent shows the button on the current activity
 * and onStop clears it. showButton and clearButton share isShowing, buttonRef and removeButton,
 * which record whether a button exists and which container must remove it.
 */
package app.callbacks2

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.config.ConfigProvider
import core.config.StateCallback
import core.config.SyncContext
import disposables.Disposable
import app.dispatch.StateDispatcher
import app.dispatch2.ActivityHolder
import app.logging.SdkUtils
import app.logging.ViewUtils
import app.navigation.graph.ControllerHolder
import app.profile2.ClickHandler
import app.resources.BroadcastHolder
import app.session.ScreenshotState
import app.shared.utils.InstabugUiUtils
import app.di.factories.StorageFactory
import app.subscriptions.Subscription
import app.util3.AppHelpers
import app.view.ViewHelper
import com.instabug.library.R
import java.lang.ref.WeakReference
import androidx.appcompat.content.res.AppCompatResources

class ExtraScreenshotButton :
    StateCallback {
    /**
     * Created by the first start and reused by later ones; stop disposes its disposable under a
     * lock on the context and then drops it.
     */
    @JvmField
    var controller: SyncContext? =
        null
    /**
     * Set only while null, so repeated start calls subscribe once; stop disposes it and resets it
     * to null.
     */
    @JvmField
    var subscription: Subscription? =
        null
    /**
     * Set true only after the button has been added and false only when clearButton removes it, so
     * showButton never adds a second one.
     */
    @JvmField
    var isShowing: Boolean = false
    /**
     * Holds the activity's WindowManager when the button was added as its own window, and stays
     * null when it went into a decor view.
     */
    @JvmField
    var removeButton: WeakReference<*>? =
        null
    /**
     * Weak, so this object does not keep the button or its activity alive; once the button is
     * collected, clearButton returns without removing anything.
     */
    @JvmField
    var buttonRef: WeakReference<out View>? =
        null
    @JvmField
    var callback: AppUtils? =
        null

    override fun onEvent() {
        // With no current activity the event is only logged and nothing is shown.
        val activity: Activity = ActivityHolder.instance.current() ?: run {
            ViewUtils.logVerbose(
                "IBG-Core",
                "Couldn't handle resume event current activity equal null"
            )
            return
        }
        // Passing no window makes showButton attach the button through the activity's
        // WindowManager.
        this.showButton(activity, null)
    }

    override fun onStop() {
        this.clearButton()
    }

    fun start(callback: AppUtils) {
        this.callback = callback
        var ctx = this.controller
        if (ctx == null) {
            ctx = StorageFactory.create(this)
            this.controller = ctx
        }
        // Subscribed on every start, including when the context was reused from an earlier start.
        ctx.subscribe()
        if (this.subscription == null) {
            this.subscription = StateDispatcher.getInstance().subscribe(com.mapbox.common.battery.a_2(29, this))
        }
        ControllerHolder.getInstance().enabled.set(false)
        ScreenshotState.getInstance().active = true
    }

    fun stop() {
        // The button is removed and its listener cleared first, because after buttonRef is
        // cleared the button can no longer be reached from here.
        this.clearButton()
        this.buttonRef?.get()?.setOnClickListener(null)
        this.callback = null
        this.removeButton = null
        this.buttonRef = null
        // Reading, disposing and clearing the disposable happen in one block synchronized on the
        // context, so code locking the same context sees either the live disposable or null.
        this.controller?.let { ctx ->
            synchronized(ctx) {
                val disposable = ctx.disposable as Disposable?
                if (disposable != null) {
                    disposable.dispose()
                }
                ctx.disposable = null
            }
        }
        this.controller = null
        val subscription = this.subscription
        if (subscription != null) {
            subscription.dispose()
            this.subscription = null
        }
        ScreenshotState.getInstance().active = false
        ControllerHolder.getInstance().enabled.set(true)
    }

    fun clearButton() {
        // All three checks must pass before anything is removed: a stored reference, isShowing
        // true, and a button not yet collected.
        val buttonRef = this.buttonRef ?: return
        if (!isShowing) return
        val button = (buttonRef.get() as ImageButton?) ?: return

        val removeButtonRef = this.removeButton
        // A live WindowManager here means showButton added the button as a separate window, so it
        // must be removed through that manager.
        if (removeButtonRef != null && removeButtonRef.get() != null) {
            val manager: ViewManager = removeButtonRef.get() as WindowManager
            button.setOnClickListener(null)
            manager.removeView(button)
            isShowing = false
            this.buttonRef = null
            this.removeButton = null
        } else {
            // Otherwise the button is detached from its parent ViewGroup; with no such parent the
            // method returns and all state stays as it was.
            if (button.parent !is ViewGroup) {
                return
            }
            val parent = button.parent as ViewGroup
            button.setOnClickListener(null)
            parent.removeView(button)
            isShowing = false
            this.buttonRef = null
            this.removeButton = null
        }
    }

    fun showButton(activity: Activity, window: Window?) {
        if (isShowing) return

        val config = ConfigProvider.getInstance()
        val suppressed = config.suppressed
        if (suppressed) return

        val button = ImageButton(activity)
        button.id = R.id.instabug_extra_screenshot_button
        button.scaleType = ImageView.ScaleType.CENTER
        val locale = SdkUtils.getLocale(button.context)
        button.contentDescription = InstabugUiUtils.getLocalizedString(
            R.string.ibg_extra_screenshot_button_content_description,
            button.context, locale, null
        )

        val bg = BroadcastHolder.getDrawable(activity, R.drawable.ibg_core_bg_white_oval)
        val icon = AppCompatResources.getDrawable(activity, R.drawable.ibg_core_ic_screenshot)

        if (bg != null) {
            AppHelpers.applyTint(bg)
            button.setBackgroundDrawable(bg)
        }
        if (icon != null) {
            button.setImageDrawable(icon)
        }

        // The 5 dp value, converted to pixels, is used as the button's elevation.
        val bottomOffsetDp = AppHelpers.dpToPx(activity.applicationContext, 5.0f)
        ViewHelper.setElevation(button, bottomOffsetDp)

        // With a window the button goes into its decor view at bottom centre with a 20 px bottom
        // margin; without one it is added as a separate non-focusable, translucent window 20 px up
        // from the bottom.
        if (window != null) {
            val decorView = window.decorView as ViewGroup
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
            params.setMargins(0, 0, 0, 20)
            // Keep the button above the navigation bar when one is shown.
            if (ViewUtils.hasNavigationBar(activity)) {
                params.bottomMargin = params.bottomMargin + ViewUtils.navigationBarHeight(activity)
            }
            decorView.addView(button, params)
        } else {
            val windowManager = activity.windowManager
            val params = WindowManager.LayoutParams()
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            params.format = PixelFormat.TRANSLUCENT
            params.y = 20
            windowManager.addView(button, params)
            // Stored only on this path, so clearButton knows to remove a standalone window instead
            // of detaching a child view.
            this.removeButton = java.lang.ref.WeakReference<Any?>(windowManager)
        }

        this.isShowing = true
        button.setOnClickListener(ClickHandler(2, this, activity))
        this.buttonRef = java.lang.ref.WeakReference<ImageButton>(button)
    }
}
