/*
 * Turns raw network callbacks into results for a delegate Handler2, choosing the request by
 * `kind`. onSuccess and onError cast their argument and route it to handleResponse or handleError.
 * Kind 0 passes the whole RequestResponse through. Kind 1 and the default kind parse the body into
 * a JSONObject, and kind 2 passes the body as a String. Failures go to the delegate's onError,
 * sometimes rebuilt as a new Throwable.
 */
package app.label;

import app.compose.visibility.ComposeHelpers;

import app.logging.ViewUtils;

import callbacks.Handler2;

import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;
import org.json.JSONObject;

import util.HashCombiner;

public final class SyncResponseHandler implements Handler2 {
    /**
     * 0, 1 and 2 have their own cases; every other value takes the default branch.
     */
    public final int kind;
    public final Handler2 delegate;

    public SyncResponseHandler(Handler2 handler2, int i) {
        this.kind = i;
        this.delegate = handler2;
    }

    /**
     * Forwards the Throwable unchanged in every branch. Kind 1 also reports a non-fatal, and does
     * so after the delegate has been told.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 0:
                ViewUtils.logVerbose("IBG-BR", "syncMessages request got error: " + th.getMessage());
                this.delegate.onError(th);
                return;
            case 1:
                ViewUtils.logError("IBG-FR", "getting feature-request details got error: " + th.getMessage());
                this.delegate.onError(th);
                ComposeHelpers.reportNonFatal(0, "getting feature-request details got error: " + th.getMessage(), th);
                return;
            case 2:
                ViewUtils.logError("IBG-Core", "migrateUUID request got error: " + th.getMessage());
                this.delegate.onError(th);
                return;
            default:
                ViewUtils.logWarning("IBG-Surveys", "resolving the country info got eror: " + th.getMessage());
                this.delegate.onError(th);
                return;
        }
    }

    public final void handleResponse(RequestResponse requestResponse) throws JSONException {
        switch (this.kind) {
            case 0:
                // No response-code check here: a non-200 response also reaches the delegate's
                // onSuccess with the full response.
                String message = HashCombiner.logResponseCode(requestResponse, new StringBuilder("syncMessages request Succeeded, Response code: "), "IBG-BR", "syncMessages request Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString();
                ViewUtils.logVerbose("IBG-BR", message);
                this.delegate.onSuccess(requestResponse);
                return;
            case 1:
                String detailsMessage = HashCombiner.logResponseCode(requestResponse, new StringBuilder("Getting feature-request details Succeeded, Response code: "), "IBG-FR", "Getting feature-request details Succeeded, Response body: ").append(requestResponse.getResponseBody()).toString();
                ViewUtils.logVerbose("IBG-FR", detailsMessage);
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
                        ViewUtils.logError("IBG-FR", "getting feature-request details got JSONException: " + e.getMessage());
                        this.delegate.onError(e);
                        // The non-fatal report comes after the delegate's onError, so a delegate
                        // that throws prevents the report.
                        ComposeHelpers.reportNonFatal(0, "getting feature-request details got error: " + e.getMessage(), e);
                        return;
                    }
                } else {
                    this.delegate.onError(new Throwable("getting feature-request details request got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
            case 2:
                // A null response or null body ends the call with no callback and no log.
                if (requestResponse == null || requestResponse.getResponseBody() == null) {
                    return;
                }
                // No response-code check: any code that comes with a body is treated as success.
                ViewUtils.logVerbose("IBG-Core", HashCombiner.logResponseCode(requestResponse, new StringBuilder("migrateUUID request Succeeded, Response code: "), "IBG-Core", "Response body: ").append(requestResponse.getResponseBody()).toString());
                this.delegate.onSuccess((String) requestResponse.getResponseBody());
                return;
            default:
                ViewUtils.logDebug("IBG-Surveys", "Resolving the country info finished, Response code: " + requestResponse.getResponseCode());
                try {
                    // The try covers the non-200 path as well. A JSON failure is not forwarded
                    // itself; the delegate receives a new Throwable that carries only the response
                    // code.
                    if (requestResponse.getResponseCode() == 200) {
                        // A null body becomes an empty JSONObject, so a 200 response always
                        // reaches onSuccess unless parsing fails.
                        this.delegate.onSuccess(requestResponse.getResponseBody() != null ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject());
                    } else {
                        this.delegate.onError(new Throwable("resolving the country info got error with response code:" + requestResponse.getResponseCode()));
                    }
                    return;
                } catch (JSONException unused) {
                    ViewUtils.logWarning("IBG-Surveys", "Resolving the country info  failed, Response code: " + requestResponse.getResponseCode());
                    this.delegate.onError(new Throwable("resolving the country info got error with response code:" + requestResponse.getResponseCode()));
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
