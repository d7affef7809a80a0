/*
 * Adapts raw network outcomes into results for a wrapped Handler2, with mode choosing between two
 * flows. The Handler2 entry points onSucceeded and onFailed cast their argument and pass it to
 * handleResponse or handleError. Mode 0 reports a feature-request send as a Boolean, which is true
 * only for a 200 response with a body. Every other mode treats the response as an announcements
 * fetch: it passes on a parsed JSONObject for a 200 response and a Throwable otherwise.
 */
package app.callbacks;

import app.logging.ViewUtils;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.Handler2;

import app.logging.LogFormat;

public final class RequestCallback implements Handler2 {
    /**
     * Selects the flow: 0 for sending a feature request, any other value for fetching
     * announcements.
     */
    public final int mode;
    public final Handler2 delegate;

    public RequestCallback(Handler2 handler, int i) {
        this.mode = i;
        this.delegate = handler;
    }

    public final void handleResponse(RequestResponse requestResponse) throws JSONException {
        switch (this.mode) {
            case 0 -> {
                ViewUtils.logVerbose("IBG-FR",
                        LogFormat.logResponseCode(requestResponse,
                                new StringBuilder("sendFeatureRequest request Succeeded, Response code: "),
                                "IBG-FR", "Sending feature request Response body: ")
                                .append(requestResponse.getResponseBody()).toString());

                // Mode 0 always reports through onSucceeded. The Boolean is true only for code 200
                // with a non-null body, so a 201 or an empty body yields false rather than a call
                // to onFailed.
                delegate.onSucceeded((requestResponse.getResponseCode() == 200 && requestResponse.getResponseBody() != null));
            }
            default -> {
                ViewUtils.logDebug("IBG-Surveys", "fetchingAnnouncementsRequest succeeded, Response code: " + requestResponse.getResponseCode());

                ViewUtils.logVerbose("IBG-Surveys", "Response: " + requestResponse);

                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // A null body on a 200 response becomes an empty JSONObject; otherwise the
                        // body is cast to String and parsed.
                        Object object = requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject();
                        this.delegate.onSucceeded(object);
                    } catch (JSONException e) {
                        ViewUtils.logError("IBG-Surveys", "submittingAnnouncementRequest got JSONException: " + e.getMessage());
                        // Unparsable JSON is reported as a failure, carrying the JSONException
                        // itself.
                        delegate.onFailed(e);
                    }
                } else {
                    // Any code other than 200 fails with a message that includes the code, for
                    // example 404.
                    delegate.onFailed(new Throwable("Fetching Announcements got error with response code:" + requestResponse.getResponseCode()));
                }
            }
        }
    }

    public final void handleError(Throwable th) {
        switch (this.mode) {
            case 0 -> {
                ViewUtils.logError("IBG-FR", "sendFeatureRequest request got error: ");
                this.delegate.onFailed(th);
            }
            default -> {
                ViewUtils.logError("IBG-Surveys", "fetchingAnnouncementsRequest got error: " + th.getMessage());
                this.delegate.onFailed(th);
            }
        }
    }

    @Override
    public final void onFailed(Object obj) {
        switch (this.mode) {
            default:
                // obj must be a Throwable here, and a RequestResponse in onSucceeded; any other
                // type throws ClassCastException.
                handleError((Throwable) obj);
                return;
        }
    }

    @Override
    public final void onSucceeded(Object obj) throws JSONException {
        switch (this.mode) {
            default:
                handleResponse((RequestResponse) obj);
                return;
        }
    }
}
