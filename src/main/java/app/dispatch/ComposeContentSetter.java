/*
 * Sets a composable as an activity's content. If the content frame's first child is already a
 * `ComposeView`, it is reused; otherwise a new view is created. Before a new view is attached, the
 * decor view is given the activity as lifecycle, view-model-store and saved-state owner wherever
 * one is missing. Compose looks these owners up from the view tree when the view is attached.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import app.collections.ComposableHolder;

import app.singleton.AppUtilsKt;

import util.AppHelpers;

import app.compose.utils.ComposeHelpers;

public abstract class ComposeContentSetter {
    /**
     * -2 is `ViewGroup.LayoutParams.WRAP_CONTENT`, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposableHolder composableHolder) {
        // Only child index 0 is checked. A `ComposeView` at any other position is not found and
        // leads to a new view.
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (existingView != null) {
            // The reuse path returns right after replacing the content, so the owner checks below
            // run only when a new view is added.
            existingView.setParentCompositionContext(null);
            existingView.setContent(composableHolder);
            return;
        }
        ComposeView composeView = new ComposeView(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composableHolder);
        View decorView = activity.getWindow().getDecorView();
        // Each owner is set only when the lookup returns null, so owners already on the decor view
        // are left as they are.
        if (AppHelpers.findLifecycleOwner(decorView) == null) {
            AppHelpers.setLifecycleOwner(decorView, activity);
        }
        if (ComposeHelpers.getViewModelStoreOwner(decorView) == null) {
            ComposeHelpers.setViewModelStoreOwner(decorView, activity);
        }
        if (AppUtilsKt.findSavedStateOwner(decorView) == null) {
            AppUtilsKt.setSavedStateOwner(decorView, activity);
        }
        activity.setContentView(composeView, wrapContentParams);
    }
}
