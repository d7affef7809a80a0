/*
 * Runs the action for one tapped attachment view, chosen by the view id passed in. Image taps open
 * the screenshot: as a step preview pushed into the reporting container when accessibility is on,
 * and otherwise in the annotation editor with a shared-element transition. The remove button hands
 * deletion to a background task, and video taps add a player fragment. Whichever branch ran, the
 * fragment's pending runnable is then cancelled on its handler and cleared.
 */
package app.bugreport;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.io.File;

import accessibility.AccessibilityState;
import analytics.AppUtils;
import annotation.AnnotationFragment;
import app.compose.content.ReflectionFactory;
import app.executor.BackgroundExecutor;
import app.util5.Attachment;
import app.rensafen.ReproStepPreviewFragment;
import support.UiUtils;
import video.VideoPlayerFragment;
import viewsupport.TransitionNames;

public final class AttachmentActionRunnable implements Runnable {

    public final BugReportFragment fragment;
    public final Attachment attachment;
    /**
     * Resource id of the tapped view; ids that match no branch go straight to the pending-runnable
     * cleanup.
     */
    public final int viewId;
    /**
     * Root of the attachment item, searched for the image view.
     */
    public final View rootView;

    public AttachmentActionRunnable(BugReportFragment fragment, int viewId, View rootView, Attachment attachment) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.rootView = rootView;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        // The image itself and its edit button lead to the same flow. Nothing opens unless the
        // fragment still has a presenter and the attachment has a local path.
        if (viewId == R.id.instabug_attachment_img_item || viewId == R.id.instabug_btn_image_edit_attachment) {
            if (fragment.presenter != null) {
                // Called before either way of opening, even if no image view is found below.
                fragment.onAttachmentOpening();

                if (attachment.localPath != null) {
                    final ImageView imageView = (ImageView) rootView.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        // with accessibility on, the step preview is shown instead of the annotation editor
                        if (AccessibilityState.isEnabled()) {
                            // The image view must carry a content description, since toString() on
                            // null throws a NullPointerException.
                            String screenName = imageView.getContentDescription().toString();
                            String screenShotUri = attachment.localPath;
                            // The presenter was checked above, so the screen name becomes the
                            // title only if the presenter was cleared in between.
                            String title = fragment.presenter != null
                                    ? ((BugReportController) fragment.presenter).getTitle() : screenName;

                            AppUtils.requireNonNullParameter(title, "title");
                            AppUtils.requireNonNullParameter(screenShotUri, "screenShotUri");
                            AppUtils.requireNonNullParameter(screenName, "screenName");
                            // Without a reporting container nothing is shown, and clicks were
                            // never disabled on this path.
                            if (fragment.reportingContainer != null) {
                                ReportingContainerActivity activity = (ReportingContainerActivity) fragment.reportingContainer;
                                activity.P(com.instabug.library.R.id.instabug_fragment_container);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                int container = com.instabug.library.R.id.instabug_fragment_container;
                                // This local shadows the fragment field for the rest of the block,
                                // so setArguments below applies to the preview.
                                ReproStepPreviewFragment fragment = new ReproStepPreviewFragment();
                                Bundle args = new Bundle();
                                args.putString("title", title);
                                args.putString("screen_name", screenName);
                                args.putString("uri", screenShotUri);
                                fragment.setArguments(args);
                                String tag = "visual_user_step_preview";
                                boolean addToBackStack = true;
                                // Added under the "visual_user_step_preview" tag and put on the
                                // back stack, so Back returns to the report.
                                UiUtils.addFragment(fragmentManager, container, fragment, tag, addToBackStack);
                            }
                        } else {
                            if (fragment.presenter != null) {
                                String title = ((BugReportController) fragment.presenter).getTitle();
                                if (attachment.localPath != null) {
                                    // Attachment clicks stay off while the editor opens, and they
                                    // are turned on again below if it cannot be shown.
                                    fragment.setAttachmentsClickable(false);
                                    FragmentTransaction transaction = null;
                                    if (fragment.getFragmentManager() != null) {
                                        transaction = ReflectionFactory.beginTransaction(fragment.getFragmentManager(), fragment.getFragmentManager());
                                    }

                                    // The cast expects a BitmapDrawable. With no drawable the
                                    // editor is not opened and clicks are enabled again.
                                    BitmapDrawable b = (BitmapDrawable) imageView.getDrawable();
                                    final Uri screenshotUri = Uri.fromFile(new File(attachment.localPath));
                                    // The shared element needs both a transition name on the image
                                    // and an open transaction.
                                    String transitionName = TransitionNames.getTransitionName(imageView);
                                    if (transitionName != null && transaction != null) {
                                        transaction.addSharedElement(imageView, transitionName);
                                    }
                                    if (b != null && transaction != null) {
                                        int container = R.id.instabug_fragment_container;
                                        String name = attachment.name;

                                        Fragment annotationFragment = new AnnotationFragment();
                                        Bundle args = new Bundle();

                                        args.putString("title", title);
                                        args.putParcelable("image_uri", screenshotUri);
                                        args.putString("name", name);
                                        annotationFragment.setArguments(args);

                                        // Replaces the container content and records the step
                                        // under "annotation", so Back returns to the report.
                                        // commitAllowingStateLoss does not throw if the activity
                                        // state was already saved.
                                        transaction.replace(container, annotationFragment, "annotation");
                                        transaction.addToBackStack("annotation");
                                        transaction.commitAllowingStateLoss();
                                    } else {
                                        // Reached when the image has no drawable or no fragment
                                        // manager was available.
                                        fragment.setAttachmentsClickable(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (viewId == R.id.instabug_btn_remove_attachment) {
            if (fragment.presenter != null) {
                // Removal runs off the main thread through an AttachmentTask built from the
                // controller and this attachment.
                BackgroundExecutor.execute(new AttachmentTask((BugReportController) fragment.presenter, attachment, 0));
            }
        } else if (viewId == R.id.instabug_attachment_video_item) {
            // The player is added over the current content rather than replacing it, under the
            // "video_player" tag and the "play video" back-stack name, with the path passed as
            // "video.uri".
            if (attachment.localPath != null) {
                String videoPath = attachment.localPath;
                if (videoPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction transaction = ReflectionFactory.beginTransaction(fragmentManager, fragmentManager);
                    int container = R.id.instabug_fragment_container;
                    Fragment videoFragment = new VideoPlayerFragment();
                    Bundle args = new Bundle();
                    args.putString("video.uri", videoPath);
                    videoFragment.setArguments(args);
                    transaction.add(container, videoFragment, "video_player");
                    transaction.addToBackStack("play video");
                    transaction.commitAllowingStateLoss();
                } else {
                    // When no fragment manager is available, the item instead shows its progress
                    // view and hides its play button.
                    View progressView = fragment.attachmentViews.progressView;
                    if (progressView == null || progressView.getVisibility() != View.VISIBLE) {
                        if (fragment.attachmentViews.progressView != null) {
                            fragment.attachmentViews.progressView.setVisibility(View.VISIBLE);
                        }
                    }
                    View playButton = fragment.attachmentViews.playButton;
                    if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
                        if (fragment.attachmentViews.playButton != null) {
                            fragment.attachmentViews.playButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Cleanup after every branch: any queued copy of the fragment's pending runnable is
        // removed from its handler before the field is nulled, so it does not fire later.
        final Handler handler = fragment.handler;
        if (handler != null) {
            Runnable runnable = fragment.pendingRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }

        fragment.pendingRunnable = null;
    }
}
