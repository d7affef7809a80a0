/*
 * Adapts raw network callbacks into typed results for a delegate Handler2, with `kind` selecting
 * the request being handled. onSuccess and onError cast their argument and route it to
 * handleResponse or handleError; all four cases in each switch do the same. Kind 0 yields the
 * "chat_number" string, kind 1 and the default kind yield a JSONObject, and kind 2 yields a
 * Boolean. Each path logs under its own tag before calling the delegate.
 */
package app.label;

import app.compose.visibility.ComposeHelpers;

import app.logging.ViewUtils;

import callbacks.Handler2;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import util.HashCombiner;

public final class ChatAndSurveyResponseHandler implements Handler2 {
    /**
     * 0, 1 and 2 have their own cases; every other value takes the default branch.
     */
    public final int kind;
    public final Handler2 delegate;

    public ChatAndSurveyResponseHandler(Handler2 handler2, int i) {
        this.kind = i;
        this.delegate = handler2;
    }

    /**
     * Every branch forwards the same Throwable unchanged. Kind 1 leaves the error message out of
     * its log, and only the default branch also reports a non-fatal with code 0.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 0:
                ViewUtils.logWarning("IBG-BR", "triggeringChatRequest got error: " + th.getMessage());
                this.delegate.onError(th);
                return;
            case 1:
                ViewUtils.logError("IBG-FR", "FeaturesRequests request got error: ");
                this.delegate.onError(th);
                return;
            case 2:
                ViewUtils.logError("IBG-Surveys", "submittingAnnouncementRequest got error: " + th.getMessage());
                this.delegate.onError(th);
                return;
            default:
                ComposeHelpers.reportNonFatal(0, "fetchingSurveysRequest got error: " + th.getMessage(), th);
                ViewUtils.logError("IBG-Surveys", "fetchingSurveysRequest got error: " + th.getMessage());
                this.delegate.onError(th);
                return;
        }
    }

    public final void handleResponse(RequestResponse requestResponse) throws JSONException {
        switch (this.kind) {
            case 0:
                // Only kind 0 checks for a null response, and ends with no callback. The other
                // kinds call methods on the response directly, so a null response throws.
                if (requestResponse != null) {
                    ViewUtils.logVerbose("IBG-BR", HashCombiner.logResponseCode(requestResponse, new StringBuilder("triggeringChatRequest Succeeded, Response code: "), "IBG-BR", "triggeringChatRequest Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString());
                    // Any code other than 200 becomes an error that names the code. For example,
                    // 404 ends the message with "response code:404".
                    if (requestResponse.getResponseCode() == 200) {
                        try {
                            // A 200 with a null body ends with neither onSuccess nor onError.
                            if (requestResponse.getResponseBody() != null) {
                                // getString throws JSONException when "chat_number" is missing,
                                // and the catch below turns that into onError.
                                this.delegate.onSuccess(new JSONObject((String) requestResponse.getResponseBody()).getString("chat_number"));
                                // break leaves the switch, so it acts the same as return here.
                                break;
                            }
                        } catch (JSONException e) {
                            this.delegate.onError(e);
                            break;
                        }
                    } else {
                        this.delegate.onError(new Throwable("Triggering chat got error with response code:" + requestResponse.getResponseCode()));
                        return;
                    }
                }
                break;
            case 1:
                String message = HashCombiner.logResponseCode(requestResponse, new StringBuilder("FeaturesRequests request succeeded, Response code: "), "IBG-FR", "FeaturesRequests request succeeded,Response body: ").append(requestResponse.getResponseBody()).toString();
                ViewUtils.logVerbose("IBG-FR", message);
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // A null body only logs a warning, and the delegate gets no callback.
                        if (requestResponse.getResponseBody() == null) {
                            ViewUtils.logWarning("IBG-FR", "Request response is null");
                        } else {
                            this.delegate.onSuccess(new JSONObject((String) requestResponse.getResponseBody()));
                        }
                        return;
                    } catch (JSONException e) {
                        // A parse failure is reported as a non-fatal, logged, and forwarded to the
                        // delegate, in that order.
                        ComposeHelpers.reportNonFatal(0, "FeaturesRequests request got error: " + e.getMessage(), e);
                        ViewUtils.logError("IBG-FR", "FeaturesRequests request got JSONException: " + e.getMessage());
                        this.delegate.onError(e);
                        return;
                    }
                } else {
                    this.delegate.onError(new Throwable("Fetching FeaturesRequests request got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
            case 2:
                // "body is null" replaces a null body in the log text only.
                ViewUtils.logVerbose("IBG-Surveys", HashCombiner.logResponseCode(requestResponse, new StringBuilder("submittingAnnouncementRequest succeeded, Response code: "), "IBG-Surveys", "submittingAnnouncementRequest Response body: ").append(requestResponse.getResponseBody() != null ? requestResponse.getResponseBody() : "body is null").toString());
                if (requestResponse.getResponseCode() == 200) {
                    this.delegate.onSuccess(Boolean.TRUE);
                } else {
                    this.delegate.onSuccess(Boolean.FALSE);
                    this.delegate.onError(new Throwable("submittingAnnouncementRequest got error with response code:" + requestResponse.getResponseCode()));
                }
                return;
            default:
                ViewUtils.logVerbose("IBG-Surveys", "Fetching surveys succeeded, Response: " + requestResponse);
                ViewUtils.logDebug("IBG-Surveys", "fetchingSurveysRequest succeeded, Response code: " + requestResponse.getResponseCode());
                if (requestResponse.getResponseCode() == 200) {
                    try {
                        // A null body becomes an empty JSONObject, so a 200 response always
                        // reaches onSuccess unless parsing fails.
                        this.delegate.onSuccess(requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject());
                        return;
                    } catch (JSONException e2) {
                        ViewUtils.logError("IBG-Surveys", "submittingSurveyRequest got JSONException: " + e2.getMessage());
                        this.delegate.onError(e2);
                        return;
                    }
                } else {
                    this.delegate.onError(new Throwable("Fetching Surveys got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
        }
    }

    @Override // callbacks.Handler2
    public final void onError(Object obj) {
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            case 2:
                handleError((Throwable) obj);
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    @Override // callbacks.Handler2
    public final void onSuccess(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                handleResponse((RequestResponse) obj);
                return;
            case 1:
                handleResponse((RequestResponse) obj);
                return;
            case 2:
                handleResponse((RequestResponse) obj);
                return;
            default:
                handleResponse((RequestResponse) obj);
                return;
        }
    }
}
