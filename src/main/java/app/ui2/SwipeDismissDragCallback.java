/*
 * Drives horizontal swipe-to-dismiss for the view handled by a SwipeDismissBehavior. Capture
 * records the pointer and the starting left edge, and movement fades the view between two
 * fractions of its width. Release picks a target left edge: one width off to either side to
 * dismiss, or back to startX. Horizontal moves are clamped to the allowed swipe directions and
 * vertical moves are blocked. Drag state changes pause and resume TransientBarManager for the bar
 * behind swipeBehavior.listener.
 */
package app.ui2;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.m1_2;

import androidx.compose.animation.core.Easing;

import app.dispatch2.DispatchDelegate;
import app.logging.ViewUtils;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import transientbar.TransientBar;
import transientbar.TransientBarManager;

import viewsupport.LayoutDirections;
import viewsupport.ViewAnimations;
import viewsupport.ViewHelper;

public final class SwipeDismissDragCallback extends ViewUtils {

  public final SwipeDismissBehavior swipeBehavior;

  /**
   * Left edge at capture; alpha ranges, clamp bounds and release targets are all measured from it.
   */
  public int startX;

  /**
   * -1 means no pointer holds the view; it is reset on release.
   */
  public int activePointerId;

  public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
    this.swipeBehavior = swipeBehavior;
    activePointerId = -1;
  }

  @Override
  public final boolean shouldCaptureView(View view, int pointerId) {
    int activePointerId = this.activePointerId;
    // While one pointer holds the view, another cannot take over, and swipeBehavior.canSwipeDismissView must also
    // accept the view.
    return (activePointerId == -1 || activePointerId == pointerId) && swipeBehavior.canSwipeDismissView(view);
  }

  @Override
  public final int getHeaderOffset(View view) {
    return view.getWidth();
  }

  @Override
  public final void onViewCaptured(View view, int capturedChildIndex) {
    // Stores the second argument as the active pointer and stops the parent from intercepting
    // touch events during the gesture.
    this.activePointerId = capturedChildIndex;
    startX = view.getLeft();
    ViewParent parent = view.getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    DispatchDelegate delegate = swipeBehavior.listener;
    if (delegate != null) {
      // Only states 1 and 2 pause and only state 0 resumes; nothing happens without a listener or
      // for any other state.
      if (state != 0) {
        if (state == 1 || state == 2) {
          TransientBarManager.getInstance().pause(((TransientBar) delegate.target).managerCallback);
          return;
        }
        return;
      }
      TransientBarManager.getInstance().resume(((TransientBar) delegate.target).managerCallback);
    }
  }

  @Override
  public final void onViewPositionChanged(View view, int newLeft, int newTop) {
    float originX = (float) startX;
    float width = (float) view.getWidth();
    SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
    // Example: startX 0, width 200, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6 give full alpha up to 20, zero from 120, and
    // 0.5 at 70.
    float alphaStart = (swipeDismissBehavior.alphaStartSwipeDistance * width) + originX;
    float alphaEnd = ((float) view.getWidth()) * swipeDismissBehavior.alphaEndSwipeDistance + (float) startX;

    if ((float) newLeft <= alphaStart) {
      view.setAlpha(1.0f);
    } else if (((float) newLeft) >= alphaEnd) {
      view.setAlpha(0.0f);
    } else {
      float alpha = 1.0f - (((float) newLeft) - alphaStart) / (alphaEnd - alphaStart);
      view.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
    }
  }

  @Override
  public final void onViewReleased(View view, float xvel, float yvel) {
    int targetLeft;
    boolean shouldDismiss;
    // Clearing the pointer first lets any pointer capture the view again.
    activePointerId = -1;
    int width = view.getWidth();
    SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
    boolean dismiss = false;
    // A fling decides by direction alone; without velocity, the drag distance must reach width
    // times dragDismissThreshold.
    if (xvel != 0.0f) {
      WeakHashMap viewMap = ViewHelper.viewMap;
      boolean isRtl = LayoutDirections.getLayoutDirection(view) == 1;
      int swipeDirection = swipeDismissBehavior.swipeDirection;
      // swipeDirection 2 dismisses on any fling, 0 only toward the end edge (positive xvel, or
      // negative in RTL), 1 only toward the start edge, and any other value never dismisses.
      if (swipeDirection == 2) {
        shouldDismiss = true;
      } else if (swipeDirection == 0) {
        if (isRtl) {
          shouldDismiss = xvel < 0.0f;
        } else {
          shouldDismiss = xvel > 0.0f;
        }
      } else {
        shouldDismiss = swipeDirection == 1 ? isRtl ? xvel > 0.0f : xvel < 0.0f : false;
      }
      if (shouldDismiss) {
        dismiss = true;
        // A dismissal slides the view one full width off, toward the side of the fling.
        if (xvel < 0.0f) {
          targetLeft = this.startX - width;
        } else {
          targetLeft = this.startX + width;
        }
      } else {
        targetLeft = this.startX;
      }
    } else {
      int left = view.getLeft();
      int originX = this.startX;
      int offset = left - originX;
      // Example: width 300 and dragDismissThreshold 0.5 need a drag of at least 150 px either way.
      int threshold = Math.round(view.getWidth() * swipeDismissBehavior.dragDismissThreshold);
      if (Math.abs(offset) >= threshold) {
        dismiss = true;
        // Here the side comes from the view's position, not from swipeDirection; a left edge equal
        // to startX counts as the right side.
        if (view.getLeft() < originX) {
          targetLeft = originX - width;
        } else {
          targetLeft = originX + width;
        }
      } else {
        targetLeft = originX;
      }
    }
    // When settling must animate, a new m1_2 built from the behavior, the view and the dismiss
    // flag is posted through ViewAnimations.postOnAnimation; when no settling is needed and
    // dismissal was chosen, the bar is dismissed at once with dispatchDismiss(0).
    if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
      m1_2 settleTask = new m1_2(swipeDismissBehavior, view, dismiss, 2);
      WeakHashMap viewMap2 = ViewHelper.viewMap;
      ViewAnimations.postOnAnimation(view, settleTask);
    } else if (dismiss) {
      DispatchDelegate delegate = swipeDismissBehavior.listener;
      if (delegate != null) {
        TransientBar bar = (TransientBar) delegate.target;
        Easing easing = TransientBar.easing;
        bar.dispatchDismiss(0);
        return;
      }
      return;
    }
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left) {
    int min;
    int max;
    WeakHashMap viewMap = ViewHelper.viewMap;
    boolean isRtl = LayoutDirections.getLayoutDirection(child) == 1;
    int swipeDirection = swipeBehavior.swipeDirection;
    // Direction 0 allows only the end side (right in LTR, left in RTL), 1 only the start side, and
    // anything else both. Example: startX 0, width 200, LTR and direction 0 turn a left of -50
    // into 0 and 250 into 200.
    if (swipeDirection == 0) {
      if (isRtl) {
        min = this.startX - child.getWidth();
        max = this.startX;
      } else {
        min = this.startX;
        max = child.getWidth() + min;
      }
    } else if (swipeDirection != 1) {
      min = this.startX - child.getWidth();
      max = this.startX + child.getWidth();
    } else if (isRtl) {
      min = this.startX;
      max = child.getWidth() + min;
    } else {
      min = this.startX - child.getWidth();
      max = this.startX;
    }
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public final int clampViewPositionVertical(View child, int top) {
    // Returning the current top keeps the view from moving vertically.
    return child.getTop();
  }
}
