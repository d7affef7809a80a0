/*
 * Runs one of the bug report fragment's UI actions, chosen by actionId. Actions 0 to 2 add a
 * screenshot, a gallery image or a screen recording; each first requires j_2.d().a to be non-null
 * and its h() to be below 4, and otherwise shows the fragment's not-allowed feedback. Actions 3
 * and 4 drive the attachments bottom sheet, 5 animates the passed-in screenshot out of the last
 * attachment thumbnail, and any other value ends the report flow with the thanks screen or by
 * finishing the host activity.
 */
package app.bugreport;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.R;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.lang.ref.WeakReference;

import app.apm2.BugStorage;
import app.compose.content.ReflectionFactory;
import app.dispatch3.FeedbackState;
import app.logging.ViewUtils;
import app.ui.compose4.AnimatedImageHolder;
import app.ui.util.CoreUtilsKt;
import app.ui.util.ImageLoadTask;
import app.util3.AppHelpers;
import base.BaseFragment;
import cache.CacheManager;
import cache.MemoryCache;
import compat.ContextColors;
import compat.ContextUtils;
import incidents.port.ReportingSettings;
import mvp.AnnouncementBase;
import recording.RecordingSession;
import screenrecord.ScreenRecordingManager;

public final class BugReportAction implements Runnable {
    /**
     * Selects the branch in run(): 0 screenshot, 1 gallery image, 2 video, 3 sheet toggle, 4 sheet
     * expand, 5 screenshot animation, anything else finish.
     */
    public final int actionId;
    public final BugReportFragment fragment;

    public BugReportAction(BugReportFragment bugReportFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = bugReportFragment;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        // Used as the thanks-screen default when no FeedbackState is available.
        boolean enabledByDefault = true;
        switch (actionId) {
            case 0: {
                BugReportFragment bugReportFragment = this.fragment;
                if (com.instabug.bug.j_2.d().a != null) {
                    // An h() of 4 or more routes to onAttachmentNotAllowed instead of adding a
                    // screenshot.
                    if (com.instabug.bug.j_2.d().a.h() < 4) {
                        int initMarker = BugReportFragment.INIT_MARKER;
                        AnnouncementBase announcementBase = bugReportFragment.presenter;
                        // A missing presenter is only logged; nothing is added.
                        if (announcementBase != null) {
                            ((BugReportController) announcementBase).addScreenshot();
                        } else {
                            ViewUtils.log("IBG-BR", "Presenter is null");
                        }
                        return;
                    }
                    BugReportFragment.onAttachmentNotAllowed(bugReportFragment);
                    return;
                }
                ViewUtils.log("IBG-BR", "Bug is null");
                return;
            }
            case 1: {
                BugReportFragment bugReportFragment2 = this.fragment;
                if (com.instabug.bug.j_2.d().a != null) {
                    if (com.instabug.bug.j_2.d().a.h() < 4) {
                        int initMarker = BugReportFragment.INIT_MARKER;
                        AnnouncementBase announcementBase2 = bugReportFragment2.presenter;
                        if (announcementBase2 != null) {
                            BugReportController bugReportController2 = (BugReportController) announcementBase2;
                            // While isAddingAttachment is set the action does nothing; otherwise
                            // d().b is set to true before the permission request, even if the view
                            // turns out to be gone below.
                            if (!bugReportController2.isAddingAttachment) {
                                com.instabug.bug.j_2.d().b = true;
                                WeakReference weakReference = (WeakReference) bugReportController2.viewReference;
                                if (weakReference != null) {
                                    BugReportView view = (BugReportView) weakReference.get();
                                    if (view != null) {
                                        // From API level 33 image access is requested through
                                        // READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE, so
                                        // the permission name depends on the running SDK level.
                                        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                                        // The two PermissionResultAction instances, with actionIds
                                        // 0 and 1, are the callbacks handed to
                                        // AppHelpers.requestPermission for this request.
                                        AppHelpers.requestPermission((BaseFragment) view, permission, 3873, new PermissionResultAction(view, 0), new PermissionResultAction(view, 1));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        ViewUtils.log("IBG-BR", "Presenter is null");
                        return;
                    }
                    BugReportFragment.onAttachmentNotAllowed(bugReportFragment2);
                    return;
                }
                ViewUtils.log("IBG-BR", "Bug is null");
                return;
            }
            case 2: {
                BugReportFragment bugReportFragment3 = this.fragment;
                if (com.instabug.bug.j_2.d().a != null) {
                    if (com.instabug.bug.j_2.d().a.h() < 4) {
                        BugStorage.getSettingsInstance().getClass();
                        // Video needs both the h() check above and the videoRecordingEnabled
                        // setting; failing either falls through to the same not-allowed feedback.
                        if (BugStorage.getSettings().videoRecordingEnabled) {
                            int initMarker = BugReportFragment.INIT_MARKER;
                            bugReportFragment3.getClass();
                            ScreenRecordingManager.getInstance().getClass();
                            // While the recorder's encoder is busy a short toast is shown and no
                            // recording starts.
                            if (RecordingSession.getInstance().encoderBusy) {
                                if (bugReportFragment3.getContext() != null) {
                                    Toast.makeText(bugReportFragment3.getContext().getApplicationContext(), R.string.instabug_str_video_encoder_busy, 0).show();
                                }
                                return;
                            } else if (bugReportFragment3.getActivity() == null) {
                                return;
                            } else {
                                // 0 is PackageManager.PERMISSION_GRANTED: with microphone access
                                // the recording starts at once, otherwise the fragment asks for
                                // RECORD_AUDIO under request code 177.
                                if (ContextUtils.checkSelfPermission(bugReportFragment3.getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                                    bugReportFragment3.startVideoRecording();
                                    return;
                                } else {
                                    bugReportFragment3.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 177);
                                    return;
                                }
                            }
                        }
                    }
                    BugReportFragment.onAttachmentNotAllowed(bugReportFragment3);
                    return;
                }
                ViewUtils.log("IBG-BR", "Bug is null");
                return;
            }
            case 3: {
                BugReportFragment bugReportFragment4 = this.fragment;
                View view = bugReportFragment4.bottomSheetToggleView;
                if (view != null) {
                    BottomSheetBehavior bottomSheetBehavior = bugReportFragment4.bottomSheetBehavior;
                    if (bottomSheetBehavior != null) {
                        // State 4 is STATE_COLLAPSED and 3 is STATE_EXPANDED: a collapsed sheet is
                        // expanded and its toggle view hidden (8 is View.GONE); any other state
                        // collapses it, without showing the toggle again here.
                        if (bottomSheetBehavior.getState() == 4) {
                            view.setVisibility(8);
                            bugReportFragment4.bottomSheetBehavior.setState(3);
                            return;
                        }
                        bottomSheetBehavior.setState(4);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                int initMarker = BugReportFragment.INIT_MARKER;
                BugReportFragment bugReportFragment5 = this.fragment;
                // Hides the add-attachment view when present, then expands the sheet whatever
                // state it was in.
                if (bugReportFragment5.findView(R.id.instabug_add_attachment) != null) {
                    bugReportFragment5.findView(R.id.instabug_add_attachment).setVisibility(8);
                }
                BottomSheetBehavior bottomSheetBehavior2 = bugReportFragment5.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    bottomSheetBehavior2.setState(3);
                    return;
                }
                return;
            }
            case 5: {
                BugReportFragment bugReportFragment6 = this.fragment;
                RecyclerView recyclerView = bugReportFragment6.attachmentsRecyclerView;
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    // Targets the last item of the attachments adapter; if that item is not laid
                    // out, findViewByPosition gives null and the animation is skipped.
                    View findViewByPosition = bugReportFragment6.attachmentsRecyclerView.getLayoutManager().findViewByPosition(bugReportFragment6.attachmentsAdapter.getItemCount() - 1);
                    if (findViewByPosition == null || bugReportFragment6.getActivity() == null) {
                        return;
                    }
                    Rect rect = new Rect();
                    findViewByPosition.getGlobalVisibleRect(rect);
                    DisplayMetrics displayMetrics2 = CoreUtilsKt.getDisplayMetrics2(bugReportFragment6.getActivity());
                    float right = (float) rect.right;
                    float left = (float) rect.left;
                    float top = (float) rect.top;
                    float bottom = (float) rect.bottom;
                    ReportingHost host = bugReportFragment6.reportingHost;
                    // The thumbnail centre as a fraction of the screen becomes the animation
                    // origin, e.g. a rect from x 100 to 300 and y 1000 to 1200 on a 1080 by 2340
                    // display gives 200/1080 ≈ 0.185 and 1100/2340 ≈ 0.470.
                    float centerX = (right + left) / 2.0f;
                    float centerY = (top + bottom) / 2.0f;
                    int screenWidth = displayMetrics2.widthPixels;
                    int screenHeight = displayMetrics2.heightPixels;
                    ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) host;
                    // Runs once per screenshot: s is set to false at once and the screenshot_uri
                    // extra is cleared after the load starts, so later calls find nothing to
                    // animate.
                    if (reportingContainerActivity.getIntent().getParcelableExtra("screenshot_uri") != null && reportingContainerActivity.s) {
                        reportingContainerActivity.s = false;
                        ViewGroup viewGroup = (ViewGroup) reportingContainerActivity.getWindow().getDecorView().getRootView();
                        ImageView imageView = new ImageView(reportingContainerActivity);
                        Object lock = ContextUtils.lock;
                        // A white ImageView filling the whole decor root view (-1 is MATCH_PARENT)
                        // is laid over the activity to display the loaded screenshot.
                        imageView.setBackgroundColor(ContextColors.getColor(reportingContainerActivity, android.R.color.white));
                        viewGroup.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                        Uri uri = (Uri) reportingContainerActivity.getIntent().getParcelableExtra("screenshot_uri");
                        if (!(uri == null || uri.getPath() == null)) {
                            String[] paths = {uri.getPath()};
                            ImageLoadTask imageLoadTask = new ImageLoadTask(imageView);
                            imageLoadTask.listener = new AnimatedImageHolder(centerX / ((float) screenWidth), centerY / ((float) screenHeight), imageView);
                            imageLoadTask.execute(paths);
                            reportingContainerActivity.getIntent().putExtra("screenshot_uri", (Parcelable) null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // With no FeedbackState the thanks screen counts as enabled; it is shown only if
                // ReportingSettings does not also disable it.
                FeedbackState feedbackState = ReflectionFactory.getFeedbackState();
                boolean showThanks = feedbackState != null ? feedbackState.thanksScreenEnabled : enabledByDefault;
                BugReportFragment bugReportFragment7 = this.fragment;
                if (showThanks && !ReportingSettings.INSTANCE.isThanksScreenDisabled()) {
                    ComponentActivity activity = bugReportFragment7.getActivity();
                    if (activity != null) {
                        // Started for a result with request code 3940, so the outcome returns to
                        // this activity's onActivityResult.
                        activity.startActivityForResult(new Intent(activity, InstabugThanksActivity.class), 3940);
                        return;
                    }
                    return;
                }
                // Without a thanks screen the host activity is finished directly, but only when
                // the fragment has a reportingCallback; the "video.path" cache entry is dropped
                // first so the path is not left in the shared cache.
                if (bugReportFragment7.reportingCallback != null) {
                    ReportingContainerActivity reportingContainerActivity2 = (ReportingContainerActivity) bugReportFragment7.reportingHost;
                    reportingContainerActivity2.getClass();
                    MemoryCache cache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                    if (cache != null) {
                        cache.remove("video.path");
                    }
                    reportingContainerActivity2.finish();
                    return;
                }
                return;
            }
        }
    }
}
