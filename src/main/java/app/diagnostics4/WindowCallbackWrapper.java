/*
 * Wraps a window's Window.Callback so that an exception thrown by the wrapped callback never
 * propagates back into the framework's event dispatch. Each method calls the delegate inside a try
 * block. On failure it falls back to a neutral result: false for boolean callbacks, null for view
 * and action-mode ones, and nothing for void ones. Touch dispatch is the only path with added
 * behavior: it passes each MotionEvent to AppUtils.handleTouchGesture after the delegate has seen
 * it.
 */
package app.diagnostics4;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import util.AppUtils;

// Forwards every callback to the wrapped one, swallowing any exception it throws.
public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * May be null. Only dispatchTouchEvent checks it; every other method then hits a
     * NullPointerException, which the catch turns into that method's fallback result.
     */
    public final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        try {
            // On failure the generic motion event is reported as not consumed, the same as a
            // delegate that ignored it.
            return delegate.dispatchGenericMotionEvent(event);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // A false result after an exception reads to the framework as an unconsumed key, so
            // dispatch carries on as if no handler took it.
            return delegate.dispatchKeyEvent(event);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        try {
            return delegate.dispatchKeyShortcutEvent(event);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        try {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // handled starts false, so with a missing delegate the gesture hook still runs and the
            // touch reads as unconsumed.
            boolean handled = false;
            if (delegate != null) {
                handled = delegate.dispatchTouchEvent(event);
            }
            // Runs on every touch, consumed or not. If it throws, the delegate's result is
            // discarded and false is returned instead.
            AppUtils.handleTouchGesture(event);
            return handled;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        try {
            return delegate.dispatchTrackballEvent(event);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        try {
            // Void callbacks just drop the exception, and nothing records that the delegate
            // failed.
            delegate.onActionModeFinished(mode);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        try {
            delegate.onActionModeStarted(mode);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            // Attach and detach notifications are forwarded as is; the wrapper keeps no attachment
            // state of its own.
            delegate.onAttachedToWindow();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onContentChanged() {
        try {
            delegate.onContentChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        try {
            // Under the Window.Callback contract, false means the panel is not shown, so a failing
            // delegate hides the panel rather than crashing.
            return delegate.onCreatePanelMenu(featureId, menu);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        try {
            // A null view lets the framework use its default panel content.
            return delegate.onCreatePanelView(featureId);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            delegate.onDetachedFromWindow();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        try {
            return delegate.onMenuItemSelected(featureId, item);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return delegate.onMenuOpened(featureId, menu);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        try {
            delegate.onPanelClosed(featureId, menu);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onPreparePanel(int featureId, View v, Menu menu) {
        try {
            // As with onCreatePanelMenu, false keeps the panel from being displayed.
            return delegate.onPreparePanel(featureId, v, menu);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean onSearchRequested() {
        try {
            // false reports that no search was started.
            return delegate.onSearchRequested();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        try {
            delegate.onWindowAttributesChanged(attrs);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            // hasFocus is forwarded unchanged and is not inspected here.
            delegate.onWindowFocusChanged(hasFocus);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            // A null ActionMode leaves creating the action mode to the framework.
            return delegate.onWindowStartingActionMode(callback);
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * This overload, which takes the triggering SearchEvent, follows the same fallback as the
     * no-argument one.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            return delegate.onSearchRequested(searchEvent);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        try {
            // The typed overload passes the action-mode type through and falls back to null, like
            // the single-argument form.
            return delegate.onWindowStartingActionMode(callback, type);
        } catch (Exception ignored) {
        }
        return null;
    }
}
