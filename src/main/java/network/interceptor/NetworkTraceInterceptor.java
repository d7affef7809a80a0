package network.interceptor;

import app.ui.ComposableUtilsKt;

import app.logging.ViewUtils;
import app.network.internal.NetworkBodyUtils;
import app.util3.AppHelpers;

import body.ResponseBodyReader;

import config.NetworkConfig;

import app.dispatch3.TaggedDispatcher;

import app.compose.visibility.ComposeHelpers;

import kotlin.Pair;

import networklog.NetworkLogEntry;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

import app.prefs.PrefsReader;

import provider.BitmapScaler;

import trace.TraceEntry;

import tracing.TraceIdProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp interceptor that records a {@link NetworkLogEntry} for every request passing through it.
 */
public final class NetworkTraceInterceptor implements Interceptor {
  private static final String TAG = "InstabugAPMOkhttpInterceptor";

  /**
   * Performs the interception.
   *
   * <ol>
   *   <li>Create a new {@link NetworkLogEntry} and fill in the request method, url and headers
   *   <li>Injects the trace header of the call, if there is one
   *   <li>proceed with the request using the given {@code chain}
   *   <li>After the proceeds method call:
   *       <ul>
   *         <li>request details(body...) are extracted/populated to the {@link NetworkLogEntry}
   *         <li>response details(code, body...) populated to the {@link NetworkLogEntry}
   *       </ul>
   *   <li>finish the network log entry
   * </ol>
   *
   * @param chain the {@link RealInterceptorChain} of the interceptor
   * @return the final {@link Response} we got
   * @throws IOException if proceeding with the request fails
   */
  @Override
  public final Response intercept(RealInterceptorChain chain) throws IOException {
    Request originalRequest = chain.request;
    RealCall call = chain.call;

    // Declared outside the try so a setup failure still lets the request proceed. A null entry
    // means nothing is recorded for this call.
    NetworkLogEntry networkLog = null;
    HashMap<String, String> headers = null;
    boolean isGraphqlRequest = false;

    // Any Throwable during setup is only logged, so recording can never block the request.
    try {
      networkLog = ComposableUtilsKt.getCache().beginNetworkCall(call);

      ViewUtils.logVerbose(TAG, "populate network request started");

      RequestBody requestBody = originalRequest.body;
      HttpUrl httpUrl = originalRequest.url;
      String method = originalRequest.method;
      networkLog.setMethod(method);
      networkLog.setUrl(httpUrl.url);
      headers = collectHeaders(originalRequest, requestBody);

      // GraphQL handling needs both the Apollo header and the enabled flag in the network config
      if (headers.containsKey("x-apollo-operation-name")) {
        NetworkConfig networkConfig = BitmapScaler.getNetworkConfig();
        // A missing config or missing preferences leaves the request treated as non-GraphQL.
        if (networkConfig != null) {
          PrefsReader preferences = networkConfig.preferences;
          isGraphqlRequest =
              preferences != null && preferences.getBoolean("NETWORK_GRAPHQL_ENABLED", false);
        }
      }
      if (isGraphqlRequest) {
        networkLog.setGraphQlOperation(headers.get("x-apollo-operation-name"));
      }

      networkLog.setRequestHeaders(AppHelpers.mapToJson(headers).toString());

      String contentType = headers.get("content-type");
      networkLog.setRequestContentType(contentType);

      String message =
          "Request [$method] $url has started."
              .replace("$method", method)
              .replace("$url", httpUrl.url);
      BitmapScaler.getLogger().log(4);
    } catch (Throwable e) {
      logInterceptError(e);
    }

    // Start times are set only when the entry exists. Start time uses nanoTime to pair with the
    // nanoTime end time. Request start time is in microseconds: 1,234 ms becomes 1,234,000.
    if (networkLog != null) {
      networkLog.setStartTime(System.nanoTime());
      networkLog.setRequestStartTime(System.currentTimeMillis() * 1000L);
    }

    // Headers were collected from the original request, so the injected trace header is not in the
    // logged request headers.
    Request request = injectTraceId(call, originalRequest);
    Response response;

    try {
      // The body is recorded on both paths, after proceed and from the request that carries the
      // trace header.
      response = chain.proceed(request);
      populateRequest(networkLog, request);
    } catch (IOException e) {
      populateRequest(networkLog, request);
      finishNetworkCall(call, e, networkLog);
      // The original IOException is rethrown, so the caller sees the same failure as without the
      // interceptor.
      throw e;
    }

    finishNetworkCall(call, response, networkLog, headers, isGraphqlRequest);

    return response;
  }

  /**
   * Fills in request body details to the {@link NetworkLogEntry}
   *
   * @param networkLog {@link NetworkLogEntry} object we want populate request data to
   * @param request OkHttp {@link Request} for the request
   */
  public static void populateRequest(NetworkLogEntry networkLog, Request request) {
    try {
      RequestBody requestBody = request.body;

      // A null entry or a bodyless request records nothing. OkHttp reports -1 as the length when
      // it is unknown.
      if (networkLog == null || requestBody == null) return;

      long contentLength = requestBody.contentLength();
      networkLog.setRequestContentLength(contentLength);

      // read body with size limit
      String requestStringBody = readRequestBody(requestBody);
      networkLog.setRequestBody(requestStringBody);
    } catch (Exception e) {
      ViewUtils.logError(TAG, "Failed to handle Request body");
    }
  }

  /**
   * Fills in response details to the {@link NetworkLogEntry} and finishes the network call
   *
   * @param call OkHttp {@link RealCall} for the request
   * @param response OkHttp {@link Response} for the request
   * @param networkLog {@link NetworkLogEntry} object we want populate response data to
   * @param requestHeaders the collected request headers, or null if they could not be collected
   * @param isGraphqlRequest whether the request was detected as a GraphQL request
   */
  private static void finishNetworkCall(
      RealCall call,
      Response response,
      NetworkLogEntry networkLog,
      Map<String, String> requestHeaders,
      boolean isGraphqlRequest) {
    if (networkLog == null) return;

    try {
      int statusCode = response.code;

      networkLog.setEndTime(System.nanoTime());
      networkLog.setStatusCode(statusCode);
      // A positive status clears the error type. The IOException path records status 0 instead.
      if (statusCode > 0) {
        networkLog.setErrorType(null);
      }

      HashMap<String, String> headers = new HashMap<>();
      Headers responseHeaders = response.headers;
      // Names are lowercased. A repeated header keeps only its last value.
      for (int i = 0; i < responseHeaders.size(); i++) {
        headers.put(responseHeaders.name(i).toLowerCase(), responseHeaders.value(i));
      }

      networkLog.setResponseHeaders(AppHelpers.mapToJson(headers).toString());

      String contentType = headers.get("content-type");
      networkLog.setResponseContentType(contentType);

      String contentLength = headers.get("content-length");
      // A non-numeric value is skipped, so the entry is still ended below.
      if (contentLength != null) {
        try {
          networkLog.setResponseContentLength(Long.parseLong(contentLength));
        } catch (NumberFormatException e) {
          ViewUtils.logError(TAG, "Failed to parse response content length");
        }
      }

      try {
        // The body is read only when the request carried the Apollo header. The error check
        // additionally needs the GraphQL flag.
        if (requestHeaders != null && requestHeaders.containsKey("x-apollo-operation-name")) {
          ResponseBody responseBody = response.body;
          if (responseBody != null) {
            ResponseBodyReader reader = new ResponseBodyReader(responseBody);
            // Replaces the header-provided length with the buffered byte count.
            networkLog.setResponseContentLength(((Buffer) reader.buffer).size);

            String responseStringBody = reader.toReadableString();
            networkLog.setResponseBody(responseStringBody);

            if (isGraphqlRequest) {
              String graphQlError = extractGraphQlError(responseStringBody);
              if (graphQlError != null) {
                networkLog.setGraphQlError(graphQlError);
              }
            }
          }
        }
      } catch (OutOfMemoryError e) {
        // Caught on its own so a huge body only loses body data. The entry is still ended below.
        ComposeHelpers.reportNonFatal(0, "Not enough memory for saving response", e);
        ViewUtils.logError(TAG, "Not enough memory for saving response");
      } catch (Exception e) {
        ViewUtils.logError(TAG, "Failed to get response body");
      }
      ViewUtils.logVerbose(TAG, "inserting network log");
      // Reached even when body reading failed, because the inner catches handle those failures.
      ComposableUtilsKt.getCache().endNetworkCall(call, null);
    } catch (Throwable throwable) {
      logInterceptError(throwable);
    }
  }

  /**
   * Finishes an already created {@link NetworkLogEntry} with an error
   *
   * @param call OkHttp {@link RealCall} for the request
   * @param e the {@link IOException} that occurred during the request
   * @param networkLog the {@link NetworkLogEntry} of the request
   */
  private static void finishNetworkCall(
      RealCall call, IOException e, NetworkLogEntry networkLog) {
    if (networkLog == null) return;

    try {
      // The error type is the exception's simple name, for example "SocketTimeoutException",
      // paired with status 0.
      networkLog.setEndTime(System.nanoTime());
      networkLog.setErrorType(e.getClass().getSimpleName());
      networkLog.setStatusCode(0);

      ComposableUtilsKt.getCache().endNetworkCall(call, e);

      ViewUtils.logError(TAG, "Failed to proceed request");
    } catch (Throwable throwable) {
      logInterceptError(throwable);
    }
  }

  /**
   * Reads the request body as text, or a placeholder for multipart or too large bodies.
   *
   * @return the body text, a placeholder, or null if reading failed
   */
  public static String readRequestBody(RequestBody requestBody) {
    try {
      if (NetworkBodyUtils.isMultipart(
          requestBody.contentType() != null ? requestBody.contentType().mediaType : "")) {
        return "multipart body was omitted";
      }
      // Checked before writing into a buffer so bodies over the limit are never copied.
      if (!NetworkBodyUtils.isWithinSizeLimit(requestBody.contentLength())) {
        return "body omitted due to its large size > 1MB";
      }
      Buffer sink = new Buffer();
      requestBody.writeTo(sink);
      // Decodes as UTF-8 whatever charset the content type declares.
      return sink.readUtf8();
    } catch (IOException e) {
      // Only IOException is handled here; other exceptions reach the caller's catch.
      ViewUtils.logError(TAG, "Failed to read request body");
      return null;
    }
  }

  /**
   * Extracts Graphql errors from a response body string if present.
   *
   * Error body format:
   *
   * ```
   * {
   *      "errors": [...],
   * }
   * ```
   *
   * @return the name of the error encountered or null if no error encountered.
   */
  public static String extractGraphQlError(String responseBody) {
    try {
      // A body that is not a JSON object throws JSONException and yields null.
      JSONArray errors = new JSONObject(responseBody).optJSONArray("errors");
      // {"errors":[]} yields null, while a non-empty array yields the fixed label "GraphQLError"
      // rather than the error text.
      if (errors != null && errors.length() != 0) {
        return "GraphQLError";
      }
    } catch (JSONException e) {
      // not a JSON object body, so no GraphQL error to report
    }
    return null;
  }

  /**
   * Collects the body's content type and length and the headers of a {@link Request} into a
   * {@link HashMap}.
   *
   * @param request the {@link Request} object to collect headers from
   * @param requestBody the body of the request, may be null
   * @return a {@link HashMap} of header names (converted to lowercase) and values
   */
  public static HashMap<String, String> collectHeaders(Request request, RequestBody requestBody) {
    // Body values go in first, so request headers with the same lowercased name overwrite them.
    HashMap<String, String> headers = new HashMap<>();
    if (requestBody != null) {
      if (requestBody.contentType() != null) {
        headers.put("content-type", requestBody.contentType().mediaType);
      }
      // A length of -1, meaning unknown, is left out of the map.
      if (requestBody.contentLength() != -1L) {
        headers.put("content-length", String.valueOf(requestBody.contentLength()));
      }
    }
    for (int i = 0; i < request.headers.size(); i++) {
      Headers requestHeaders = request.headers;
      // Lowercasing lets lookups of "content-type" and "x-apollo-operation-name" match any casing.
      headers.put(requestHeaders.name(i).toLowerCase(), requestHeaders.value(i));
    }
    return headers;
  }

  /**
   * Adds the trace header tracked for the call, if there is one, to the request.
   *
   * @param call the {@link RealCall} of the request
   * @param request the {@link Request} object to be modified
   * @return the request with the injected header, or the given request
   */
  public static Request injectTraceId(RealCall call, Request request) {
    try {
      TaggedDispatcher cache = ComposableUtilsKt.getCache();
      Pair traceHeader;
      // The trace lookup happens while holding the call's monitor. Building the new request
      // happens after the lock is released.
      synchronized (call) {
        TraceEntry entry = (TraceEntry) ((Map) cache.callTraces).get(call);
        TraceIdProvider traceIdProvider;
        if (entry != null && (traceIdProvider = entry.traceIdProvider) != null) {
          traceHeader = traceIdProvider.getTraceHeader();
        } else {
          traceHeader = null;
        }
      }
      if (traceHeader != null) {
        Request.Builder builder = request.newBuilder();
        builder.addHeader((String) traceHeader.getFirst(), (String) traceHeader.getSecond());
        return builder.build();
      }
      return request;
    } catch (Throwable e) {
      // Any failure falls back to the unmodified request, so tracing never stops the call.
      ComposeHelpers.reportNonFatal(
          0, "InstabugAPMOkhttpInterceptor Error occurred while injecting \"IBG-TRACE-ID\"", e);
      return request;
    }
  }

  public static void logInterceptError(Throwable e) {
    // Guarded so a failing reporter cannot throw out of the interceptor. The stack trace is
    // printed as a last resort.
    try {
      ComposeHelpers.reportNonFatal(0, "Exception while trying to intercept an OkHttp request", e);
      ViewUtils.logError(TAG, "Exception while trying to intercept an OkHttp request");
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
