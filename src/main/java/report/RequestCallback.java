/*
 * Turns network responses for three request kinds, selected by the type given to the constructor,
 * into calls on a wrapped handler. Going by the log messages, type 0 uploads bug logs, type 1
 * sends a push notification token, and any other value adds a comment to a feature request.
 * onSuccess and onError cast their argument and route it to handleSuccess or handleError. Those
 * log the outcome and then forward a Boolean, a parsed JSON object or an error to the handler.
 */
package report;

import com.instabug.library.networkv2.RequestResponse;

import handlers.Handler2;

import java.util.Calendar;
import java.util.Locale;

import app.compose.content.ReflectionFactory;

import app.logging.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.compose.visibility.ComposeHelpers;

import responses.HashCombiner;

import app.apm2.BugStorage;

public final class RequestCallback implements Handler2 {

    public final int requestType;
    public final Handler2 callback;

    public RequestCallback(Handler2 handler, int type) {
        this.requestType = type;
        this.callback = handler;
    }

    /**
     * Type 0 and the default type report the error as non-fatal, log it and pass it to the
     * handler. Type 1 only logs it, so its handler never hears of the failure.
     */
    public final void handleError(Throwable error) {
        int type = this.requestType;
        Handler2 handler = this.callback;
        switch (type) {
            case 0:
                ComposeHelpers.reportNonFatal(0, "uploading bug logs got error: " + error.getMessage(), error);
                ViewUtils.logError("IBG-BR", "uploading bug logs got error");
                handler.onError(error);
                break;
            case 1:
                ReflectionFactory.logWithBuilder(error, new StringBuilder("sending push notification token got error: "), "IBG-BR");
                break;
            default:
                ViewUtils.logError("IBG-FR", "adding comment got error: " + error.getMessage());
                ComposeHelpers.reportNonFatal(0, "Adding comment to feature request got error: " + error.getMessage(), error);
                handler.onError(error);
                break;
        }
    }

    @Override
    public final void onError(Object obj) {
        int type = this.requestType;
        switch (type) {
            case 0:
                handleError((Throwable) obj);
                break;
            case 1:
                handleError((Throwable) obj);
                break;
            default:
                handleError((Throwable) obj);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) throws JSONException {
        int type = this.requestType;
        switch (type) {
            case 0:
                handleSuccess((RequestResponse) obj);
                break;
            case 1:
                handleSuccess((RequestResponse) obj);
                break;
            default:
                handleSuccess((RequestResponse) obj);
                break;
        }
    }

    public final void handleSuccess(RequestResponse response) throws JSONException {
        int type = this.requestType;
        Handler2 handler = this.callback;
        switch (type) {
            case 0:
                ViewUtils.logVerbose("IBG-BR",
                        HashCombiner.logResponseCode(response, new StringBuilder("uploading bug logs succeeded, Response code: "), "IBG-BR",
                                "uploading bug logs onNext, Response body: ").append(response.getResponseBody()).toString());
                // Upload success is forwarded as TRUE without checking the response code.
                handler.onSuccess(Boolean.TRUE);
                break;
            case 1:
                // A null response is ignored. A code other than 200 is only logged, so in both
                // cases the handler receives nothing.
                if (response != null) {
                    ViewUtils.logDebug("IBG-BR", "Sending push notification request Succeeded");
                    if (response.getResponseCode() == 200) {
                        handler.onSuccess(Boolean.TRUE);
                    } else {
                        ViewUtils.logWarning("IBG-BR", "sending push notification token got error with response code: " + response.getResponseCode());
                    }
                }
                break;
            default:
                ViewUtils.logVerbose("IBG-FR",
                        HashCombiner.logResponseCode(response, new StringBuilder("adding comment request succeeded, Response code: "),
                                "IBG-FR", "adding comment request succeeded, Response body: ")
                                .append(response.getResponseBody()).toString());
                // Only a 200 code counts as success. Any other code becomes an error that carries
                // that code.
                if (response.getResponseCode() == 200) {
                    try {
                        // The current time is stored as the last bug time before the body is
                        // checked, so it is recorded even when the body is null or fails to parse.
                        long time = Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                        BugStorage.getOtherInstance().setLastBugTime(time);
                        if (response.getResponseBody() == null) {
                            // A null body is only logged, so neither success nor error reaches the
                            // handler.
                            ViewUtils.logWarning("IBG-FR", "Request response is null");
                        } else {
                            handler.onSuccess(new JSONObject((String) response.getResponseBody()));
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON object text ends up here and is forwarded
                        // to the handler as the error.
                        String message = e.getMessage();
                        ViewUtils.logError("IBG-FR", "adding comment got JSONException: " + message);
                        handler.onError(e);
                    }
                } else {
                    handler.onError(new Throwable("adding comment request got error with response code:" + response.getResponseCode()));
                }
                break;
        }
    }
}
