/*
 * One callback object for several unrelated interfaces. Each method casts the single target field
 * to the type its callback needs: AppRatingFragment for the rating actions, x1_2 for accept,
 * TaskRunner for bitmap results and errors, MappedTokenManager for token responses, and
 * PromptViewHolder for a failed bitmap load. The handler must be built with a target that matches
 * the callbacks it will receive, or the cast throws ClassCastException. onBitmapReady and
 * fetchCountry pass the handler itself on to TaskRunner and k_2 instead of using target.
 */
package survey;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.result.k_2;
import androidx.compose.ui.platform.x1_2;

import app.callbacks2.BitmapListener;
import app.executor.BackgroundExecutor;
import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;
import app.label.SyncResponseHandler;
import app.logging.ViewUtils;
import app.survey.ui.AppRatingFragment;
import app.survey.ui.RatingPresenter;
import app.survey.ui.RatingView2;
import app.survey.ui.RatingViewImpl;
import app.survey.ui.SurveyActionListener;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils;
import com.instabug.survey.ui.SurveyActivity;

import events.ValueConsumer;

import geo.CountryService;

import holders.PromptViewHolder;

import imaging.BitmapCompressor;

import instabug.core.VisualStepState;

import java.lang.ref.WeakReference;

import model.SurveyEntry;

import network.Handler2;
import network.NetworkRequest2;
import network.NetworkRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskRunner;

import tokens.MappedTokenManager;

public final class SurveyCallbackHandler implements ValueConsumer, BitmapUtils.OnBitmapReady, BitmapListener, Handler2, SurveyActionListener {

    /**
     * Not final, so the target can change after construction.
     */
    public Object target;

    public SurveyCallbackHandler(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so only methods that never read it (fetchCountry, onBitmapReady,
     * onFailed) are usable.
     */
    public SurveyCallbackHandler() {
    }

    @Override
    public void onNegative() {
        // With no presenter, the tap is ignored.
        RatingPresenter presenter = ((AppRatingFragment) this.target).presenter;
        if (presenter != null) {
            presenter.onFeedbackSubmitted();
        }
    }

    @Override
    public void accept(Object obj) {
        // Any other state is ignored. The DISABLED path repeats DialogClickListener's dismiss
        // branch.
        if ((VisualStepState) obj == VisualStepState.DISABLED) {
            x1_2 state = (x1_2) target;
            state.e = null;
            state.f(true);
            BitmapCompressor compressor = (BitmapCompressor) state.f;
            if (compressor != null) {
                compressor.onDismissed();
            }
        }
    }

    @Override
    public void onCancel() {
        RatingPresenter presenter = ((AppRatingFragment) this.target).presenter;
        if (presenter != null) {
            // The presenter, its weakly held view and its survey must all be non-null, or nothing
            // happens.
            RatingView2 view = (RatingView2) ((WeakReference) presenter.viewReference).get();
            if (view != null) {
                SurveyEntry survey = presenter.survey;
                if (survey != null) {
                    ((SurveyActivity) ((RatingViewImpl) view).activity).P(survey);
                }
            }
        }
    }

    // Asks the backend to resolve the device IP to country information.
    public void fetchCountry(Context context) {
        CountryService provider;
        // The shared service is created on first use and reused after that.
        if (CountryService.instance == null) {
            CountryService.instance = new CountryService(1);
        }
        provider = CountryService.instance;
        k_2 callback = new k_2(27, this);
        provider.getClass();
        ViewUtils.logDebug("IBG-Surveys", "Resolving the IP to get country information");
        NetworkRequestBuilder builder = new NetworkRequestBuilder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        NetworkRequest2 request = builder.build();
        // Sends a GET to /resolve_ip with this handler wrapped in the k_2 callback. The method
        // returns nothing, so any result goes to the handlers passed here.
        provider.networkManager.doRequest("SURVEYS", 1, request, new SyncResponseHandler(callback, 3));
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // With no listener, the bitmap is dropped.
        BitmapListener listener = ((TaskRunner) this.target).listener;
        if (listener != null) {
            listener.onBitmap(bitmap);
        }
    }

    @Override
    public void onFailed(Object obj) {
        // A null failure is ignored. Otherwise only a fixed message is logged, not the error.
        if ((Throwable) obj != null) {
            ViewUtils.logError("IBG-Core", "Error while fetching mapped token");
        }
    }

    /**
     * Example: a body of {"token":"abc"} stores "abc", while {"token":null} or {} stores null,
     * because isNull is also true for a missing key. A body that is not JSON throws JSONException
     * to the caller.
     */
    @Override
    public void onSucceeded(Object obj) throws JSONException {
        RequestResponse response = (RequestResponse) obj;
        if (response != null && response.getResponseBody() != null) {
            JSONObject object = new JSONObject(String.valueOf(response.getResponseBody()));
            if (object.isNull("token")) {
                ((MappedTokenManager) this.target).setMappedToken(null);
            } else {
                ((MappedTokenManager) this.target).setMappedToken(object.optString("token"));
            }
        }
    }

    @Override
    public void onBitmapFailedToLoad() {
        Object holder = this.target;
        // If the controller's a is false, it calls x1_2.i. Otherwise the holder's view is made
        // visible if it is not already.
        if (!((x1_2) ((PromptViewHolder) holder).controller).a) {
            x1_2.i((x1_2) ((PromptViewHolder) holder).controller);
        } else if (((View) ((PromptViewHolder) holder).view).getVisibility() != View.VISIBLE) {
            ((View) ((PromptViewHolder) holder).view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Hands this handler and the bitmap to a TaskRunner with 4, which runs on
        // BackgroundExecutor off the calling thread.
        BackgroundExecutor.execute(
            new TaskRunner(
                4, 
                this, 
                bitmap
            )
        );
    }

    @Override
    public void onError(Throwable e) {
        // A null message is logged as "null".
        ViewUtils.logError(
            "IBG-Core", 
            "initial screenshot capturing got error: " + e.getMessage()
        );
        // With no listener, the error is only logged and screenshotCapturing keeps its value.
        BitmapListener listener = ((TaskRunner) this.target).listener;
        if (listener != null) {
            listener.onError(e);
            CoreConfig.getInstance();
            UserDataSync.getInstance().screenshotCapturing = false;
        }
    }

    @Override
    public void onPositive() {
        RatingPresenter presenter = ((AppRatingFragment) this.target).presenter;
        if (presenter != null) {
            presenter.onRedirectToStore();
        }
    }
}
