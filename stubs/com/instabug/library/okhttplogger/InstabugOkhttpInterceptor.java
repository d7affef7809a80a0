// Stand-in for the reporting SDK's OkHttp network-log interceptor (its okhttp-interceptor artifact is
// not served here). It writes each call through the served SDK's public InstabugNetworkLog, leaving out
// the values of the request headers named in the not-allowed set.
package com.instabug.library.okhttplogger;

import com.instabug.library.logging.InstabugNetworkLog;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class InstabugOkhttpInterceptor implements Interceptor {
    /** Request header names (any case) whose values never reach the network log. */
    public static final Set<String> e = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** When true, each call through this interceptor is written to the network log. */
    public boolean a;
    /** When true, request and response bodies are written too; otherwise only the call's metadata. */
    public boolean b;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        if (a) {
            String requestBody = null;
            String responseBody = null;
            if (b) {
                if (request.body() != null) {
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    requestBody = buffer.readUtf8();
                }
                if (response.body() != null) {
                    responseBody = response.peekBody(Long.MAX_VALUE).string();
                }
            }
            new InstabugNetworkLog().log(request.url().toString(), request.method(), allowedHeaders(request.headers()),
                    requestBody, allowedHeaders(response.headers()), responseBody, response.code(),
                    System.currentTimeMillis() - start);
        }
        return response;
    }

    private static Map<String, String> allowedHeaders(Headers headers) {
        Map<String, String> out = new HashMap<>();
        for (String name : headers.names()) {
            if (!isNotAllowed(name)) {
                out.put(name, headers.get(name));
            }
        }
        return out;
    }

    private static boolean isNotAllowed(String name) {
        synchronized (e) {
            for (String notAllowed : e) {
                if (notAllowed.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
