/*
 * Runs one of several cleanup routines when a Compose disposable effect ends. The routine is
 * chosen by an integer `kind` and applied to one `target` object whose type must match that kind.
 * Kinds 0 to 14 each have their own case, and any other kind falls to the default case. Most cases
 * are a single release call. The larger ones tear down a subcomposition, a popup window, a
 * notifier with its jobs, or an accessibility listener.
 */
package app.dispatch;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.n1_2;

import app.accessibility.AccessibilityStateListener;
import app.accessibility.AccessibilityStateMonitor;
import app.accessibility.StateUpdateEffect;

import com.mapbox.maps.MapView;

import core.Unit;

import coroutines.ChildJob;
import coroutines.ChildrenBlock;
import coroutines.JobSupport;

import handles.Handle;
import handles.HandleImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.network4.JobControl;

import lists.ItemCache;
import lists.ItemHolder;

import notify.Notifier;

import popup.DialogWrapper;
import popup.PopupLayout;

import app.reporting4.ReportHandler;

import reports.ReportController;

import runtime.Disposable;
import runtime.DisposableEffectResult;
import runtime.ReadOnlyState;

import sequences.Supplier;

import sessions.ActiveSession;

import subcompose.NodeState;
import subcompose.SubcomposeState;
import subcompose.SubcompositionState;

import util.AppHelpers;

public final class DisposeAction implements DisposableEffectResult {
    /**
     * The kind selects the switch case in `dispose`. A kind that does not match `target`'s type
     * fails with a `ClassCastException` there.
     */
    public final int kind;
    public final Object target;

    public DisposeAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Unit unit = null;
        int i2 = 0;
        Object obj = this.target;
        switch (i) {
            case 0:
                // This mirrors `ActivityLauncher.launch`: it unregisters the launcher in the
                // holder, and throws when the holder was never filled.
                ActivityResultLauncher launcher = ((LauncherHolder) obj).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            case 1:
                ((BackCallback) obj).remove();
                return;
            case 2:
                ((ItemHolder) obj).current = null;
                return;
            case 3:
                // The entry count is read once before the loop, so `release()` runs exactly that
                // many times even if each call shrinks `entries`. With no entries it runs zero
                // times.
                ItemCache itemCache = (ItemCache) obj;
                int count = itemCache.entries.size();
                while (i2 < count) {
                    itemCache.release();
                    i2++;
                }
                return;
            case 4:
                ((ActiveSession) obj).end();
                return;
            case 5:
                ((HandleImpl) ((Handle) obj)).release();
                return;
            case 6:
                ((Disposable) obj).dispose();
                return;
            case 7:
                // The holder is read at dispose time, so the state that is current then is torn
                // down, not the one from when the effect started.
                SubcomposeState subcomposeState = (SubcomposeState) ((ReadOnlyState) obj).getValue();
                SubcompositionState state = subcomposeState.getState();
                androidx.compose.ui.node.LayoutNode root = state.root;
                // ignoreRemeasureRequests stays true while the compositions are disposed and removeAll
                // runs, and is cleared only afterwards.
                root.ignoreRemeasureRequests = true;
                LinkedHashMap nodeStates = state.nodeStates;
                for (NodeState nodeState : (Collection<NodeState>) nodeStates.values()) {
                    Disposable composition = nodeState.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                }
                root.removeAll$ui_release();
                root.ignoreRemeasureRequests = false;
                // The maps and counters are cleared only after `removeAll` has detached the nodes.
                // `verifyConsistency` then runs on the emptied state.
                nodeStates.clear();
                state.slotNodes.clear();
                state.reusableCount = 0;
                state.precomposedCount = 0;
                state.precomposeMap.clear();
                state.verifyConsistency();
                return;
            case 8:
                ((n1_2) obj).a.invoke();
                return;
            case 9:
                // The dialog is dismissed first, then its layout's composition is disposed.
                DialogWrapper dialogWrapper = (DialogWrapper) obj;
                dialogWrapper.dismiss();
                dialogWrapper.layout.disposeComposition();
                return;
            case 10:
                // The composition is disposed and the lifecycle owner cleared before the view is
                // removed synchronously from its window manager.
                PopupLayout popupLayout = (PopupLayout) obj;
                popupLayout.disposeComposition();
                AppHelpers.setLifecycleOwner(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
            case 11:
                MapView mapView = (MapView) obj;
                mapView.removeAllViews();
                mapView.onDestroy();
                return;
            case 12:
                ((View) obj).setKeepScreenOn(false);
                return;
            case 13:
                // All notifications are cancelled first. Then each child of the job is cancelled
                // in turn, with no cause, by iterating a `Supplier` built over the job's children.
                ReportHandler reportHandler = ((ReportController) obj).handler;
                ((Notifier) reportHandler.first).cancelAll();
                JobSupport job = (JobSupport) ((JobControl) reportHandler.second).job;
                ChildrenBlock childrenBlock = new ChildrenBlock(null, job);
                for (Iterator iterator = new Supplier(4, childrenBlock).iterator(); iterator.hasNext();) {
                    ChildJob childJob = (ChildJob) iterator.next();
                    childJob.cancel(null);
                }
                return;
            case 14:
                AccessibilityStateMonitor accessibilityStateMonitor = (AccessibilityStateMonitor) obj;
                StateUpdateEffect stateUpdateEffect = accessibilityStateMonitor.listener;
                // A new listener of kind 0 is built around the monitor's stored effect and passed
                // to removal.
                AccessibilityStateListener stateListener = new AccessibilityStateListener(0, stateUpdateEffect);
                accessibilityStateMonitor.manager.removeAccessibilityStateChangeListener(stateListener);
                return;
            // Every kind not matched above clears field `d` on the target.
            default:
                ((com.google.accompanist.permissions.b_2) obj).d = null;
                return;
        }
    }
}
