/*
 * Passes every request through unchanged. For responses whose status is not 2xx, it reports an
 * error carrying the status code, the Retrofit GET path and the body. Reports are grouped by an
 * incident key derived from the path and the code, so repeated failures of one endpoint with one
 * status land together. Any exception is rethrown as it is.
 */
package app.fetch;

import app.crash2.Severity;
import support.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.text.Charsets;

import retrofit2.Invocation;
import retrofit2.http.GET;

public final class ErrorLoggingInterceptor implements Interceptor {
    public final AppUtils logger;

    public ErrorLoggingInterceptor(AppUtils logger) {
        this.logger = logger;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            // The request is sent first. The path lookup and the reporting only inspect the
            // response, which is returned to the caller in every case.
            Response response = chain.proceed(request);
            // Retrofit tags each request with the Invocation of its interface method, and the GET
            // value is that method's relative path. Requests without a tag, or made with another
            // HTTP method, get null here.
            Invocation methodHolder = request.tag(Invocation.class);
            Method method;
            GET annotation;
            String headerValue;
            if (methodHolder != null && (method = methodHolder.method()) != null && (annotation = method.getAnnotation(GET.class)) != null) {
                headerValue = annotation.value();
            } else {
                headerValue = null;
            }
            if (!response.isSuccessful()) {
                // peekBody copies up to 5,000,000 bytes without consuming the response, so the
                // caller can still read the body afterwards.
                String body = response.peekBody(5000000L).string();
                // Errors are grouped by an MD5 of the annotation value and the status code
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // A null path contributes no bytes to the digest and prints as nothing in the
                // message.
                String retained = headerValue == null ? "" : headerValue;
                Charset charset = Charsets.UTF_8;
                byte[] bytes = retained.getBytes(charset);
                digest.update(bytes);
                int code = response.code();
                // Only the low byte of the status code enters the digest: for example, 404 becomes
                // (byte) 404 = -108.
                digest.update((byte) code);
                byte[] hash = digest.digest();
                // The 16 digest bytes are decoded as UTF-8 text to form the key passed to
                // reportError.
                String incidentKey = new String(hash, charset);
                String errorMessage = "HTTP " + code + " " + (headerValue == null ? "" : headerValue) + "\n" + body;
                IllegalStateException exception = new IllegalStateException(errorMessage);
                Severity severity = Severity.ERROR;
                this.logger.getClass();
                AppUtils.reportError(exception, severity, incidentKey);
            }
            return response;
        } catch (Throwable thrown) {
            // An IOException from proceed therefore reaches OkHttp with its original type, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
