/*
 * Shows a full-size preview of one repro-step screenshot inside the bug-reporting activity.
 * onAttach keeps the host activity as a callback when it implements BugReportingActivityCallback.
 * onCreate, which runs after onAttach, builds the presenter, reads the title, screen name and URI
 * arguments, saves the activity title and replaces it with the screenshot's title. initViews hides
 * the image and starts a bitmap load on a background scheduler. The result is delivered on the
 * main thread to handlers bound to the view. onDestroy cancels a pending load and puts the saved
 * title back.
 */
package app.rensafen;

import analytics.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.explore.ComposableLambdas;
import app.session.AnrLogHandler;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import handlers.PseudoFixedPresenter;

import java.lang.ref.WeakReference;

import mvp.BaseFragment;
import mvp.BaseToolbarActivity;

import presenters.AnnouncementBase;

import reporting.BugReportingActivityCallback;

import rx.RxSource;
import rx.android.MainThreadSchedulers;
import rx.callbacks.ActionCallback;
import rx.callbacks.ValueCallback;
import rx.disposables.DisposableHelpers;
import rx.functions.FunctionDefaults;
import rx.observers.CallbackObserver;
import rx.operators.FromCallableSource;
import rx.operators.LambdaSubscriber;
import rx.schedulers.DefaultSchedulers;

@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED"})
public class ReproStepPreviewFragment extends BaseFragment implements View.OnClickListener, ReproStepPreviewContract {
    // Null when the host activity does not implement the callback; then onCreate and onDestroy
    // skip all title handling and load cancellation.
    public BugReportingActivityCallback activityCallback;
    // Activity title captured in onCreate and restored in onDestroy.
    public String previousTitle;
    public ImageView previewImage;
    public ProgressBar progressBar;
    // Null when the fragment was created without arguments; initViews then starts no load and sets
    // no content description.
    public ReproScreenshotInfo screenshotInfo;

    @Override // mvp.BaseFragment
    public final int getLayout() {
        return R.layout.ibg_bug_fragment_repro_step_preview;
    }

    @Override // mvp.BaseFragment
    public final void initViews(View view, Bundle bundle) {
        // The toolbar's navigation description is set only when hosted by
        // ReportingContainerActivity and its toolbar exists.
        if (getActivity() instanceof ReportingContainerActivity) {
            BaseToolbarActivity activity = (ReportingContainerActivity) getActivity();
            int goBackDescription = R.string.feature_request_go_back;
            Toolbar toolbar = activity.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationContentDescription(goBackDescription);
            }
        }
        // Taps on the root view go to onClick, which is empty, so they are received and ignored.
        view.setOnClickListener(this);
        this.previewImage = (ImageView) findView(R.id.step_preview);
        this.progressBar = (ProgressBar) findView(R.id.step_preview_prgressbar);
        ReproStepPreviewPresenter reproStepPreviewPresenter = (ReproStepPreviewPresenter) this.presenter;
        ImageView imageView = this.previewImage;
        if (imageView != null) {
            // 4 is View.INVISIBLE: the image keeps its layout space while hidden.
            imageView.setVisibility(4);
            ReproScreenshotInfo reproScreenshotInfo = this.screenshotInfo;
            if (reproScreenshotInfo != null) {
                // Every occurrence of "Image" is removed, so a screen name "HomeImage" is read out
                // as "Home".
                this.previewImage.setContentDescription(reproScreenshotInfo.screenName.replace("Image", ""));
            }
        }
        ReproScreenshotInfo reproScreenshotInfo2 = this.screenshotInfo;
        // The load starts only when screenshot data exists, the presenter exists, and the
        // presenter's weak reference still points to a live view.
        if (reproScreenshotInfo2 != null && reproStepPreviewPresenter != null) {
            WeakReference weakReference = (WeakReference) reproStepPreviewPresenter.viewReference;
            ReproStepPreviewContract reproStepPreviewContract = weakReference != null ? (ReproStepPreviewContract) weakReference.get() : null;
            if (reproStepPreviewContract != null) {
                ((ReproStepPreviewFragment) reproStepPreviewContract).progressBar.setVisibility(0);
                ScreenshotBitmapLoader screenshotBitmapLoader = new ScreenshotBitmapLoader(reproScreenshotInfo2.screenShotUri);
                // ScreenshotBitmapLoader.call runs on the background scheduler; its Bitmap is
                // observed on the main thread, where the view-bound handlers receive it.
                RxSource source = new FromCallableSource(screenshotBitmapLoader).subscribeOn(DefaultSchedulers.background).observeOn(MainThreadSchedulers.mainThread());
                PseudoFixedPresenter pseudoFixedPresenter = new PseudoFixedPresenter(reproStepPreviewContract);
                ValueCallback valueCallback = FunctionDefaults.emptyConsumer;
                ActionCallback actionCallback = FunctionDefaults.emptyAction;
                CallbackObserver callbackObserver = new CallbackObserver(new AnrLogHandler(reproStepPreviewContract), FunctionDefaults.defaultErrorHandler);
                try {
                    source.subscribeActual(new LambdaSubscriber(callbackObserver, valueCallback, pseudoFixedPresenter, actionCallback, actionCallback));
                    // Stored only after subscribing succeeds, so onDestroy can dispose this
                    // observer.
                    reproStepPreviewPresenter.disposable = callbackObserver;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once. Other errors are reported as
                    // undeliverable, then rethrown wrapped in a NullPointerException with the
                    // original error as its cause.
                    ComposableLambdas.throwIfFatal(th);
                    app.util.AppUtils.reportUndeliverableError(th);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    wrapped.initCause(th);
                    throw wrapped;
                }
            }
        }
        this.presenter = reproStepPreviewPresenter;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BugReportingActivityCallback) {
            try {
                this.activityCallback = (BugReportingActivityCallback) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement LanvaLinActivityCallBack");
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Required so the toolbar home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        this.presenter = new ReproStepPreviewPresenter(this);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Intrinsics.checkNotNullParameter(arguments, "<this>");
            // Each missing key falls back to "", so a bundle holding only "uri" still yields a
            // ReproScreenshotInfo with an empty title and screen name.
            String string = arguments.getString("title", "");
            String string2 = arguments.getString("screen_name", "");
            String string3 = arguments.getString("uri", "");
            AppUtils.requireNotNullWithMessage(string, "getString(KEY_TITLE, \"\")");
            AppUtils.requireNotNullWithMessage(string3, "getString(KEY_SCREENSHOT_URI, \"\")");
            AppUtils.requireNotNullWithMessage(string2, "getString(KEY_SCREEN_NAME, \"\")");
            this.screenshotInfo = new ReproScreenshotInfo(string, string3, string2);
        }
        // Set in onAttach, which the Fragment lifecycle runs before onCreate.
        BugReportingActivityCallback callback = this.activityCallback;
        if (callback != null) {
            // The current title is saved before it is replaced, so onDestroy can restore it.
            this.previousTitle = String.valueOf(((ReportingContainerActivity) callback).getTitle());
            ReproScreenshotInfo reproScreenshotInfo = this.screenshotInfo;
            if (reproScreenshotInfo != null) {
                ((ReportingContainerActivity) this.activityCallback).setTitle(reproScreenshotInfo.title);
            }
            ((ReportingContainerActivity) this.activityCallback).C();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Cleanup happens only when there is a callback activity, so without one a running load is
        // not disposed here.
        BugReportingActivityCallback callback = this.activityCallback;
        if (callback != null) {
            AnnouncementBase announcementBase = this.presenter;
            if (announcementBase != null) {
                ReproStepPreviewPresenter reproStepPreviewPresenter = (ReproStepPreviewPresenter) announcementBase;
                CallbackObserver disposable = reproStepPreviewPresenter.disposable;
                // Disposes only an observer that is still active, so a load that has already
                // finished or been cancelled is left alone.
                if (disposable != null && !disposable.isDisposed()) {
                    DisposableHelpers.dispose(reproStepPreviewPresenter.disposable);
                }
            }
            String str = this.previousTitle;
            if (str != null) {
                ((ReportingContainerActivity) callback).setTitle(str);
            }
        }
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item triggers the activity's back press. The method then still returns
        // the superclass result, as for any other item.
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ImageView imageView = this.previewImage;
        if (imageView != null) {
            // Focus moves to the preview image each time the fragment resumes.
            imageView.requestFocus();
        }
    }
}
