package app.fetch;

import androidx.datastore.preferences.protobuf.o1_2;

import app.crash2.Severity;
import app.support2.AppUtils;

import j90.i0_2;
import j90.o0_2;
import j90.z_2;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import ra0.x_2;

public final class ErrorLoggingInterceptor implements z_2 {
    public final AppUtils logger;

    public ErrorLoggingInterceptor(AppUtils logger) {
        this.logger = logger;
    }

    @Override
    public final o0_2 a(o90.f_2 chain) {
        try {
            i0_2 request = chain.e;
            o0_2 response = chain.b(request);
            // The invoked service method comes from the request's tag. Its annotation value, if
            // there is one, names the call in the report.
            x_2 methodHolder = (x_2) x_2.class.cast(request.e.get(x_2.class));
            Method method;
            sa0.f_2 annotation;
            String headerValue;
            if (methodHolder != null && (method = methodHolder.a) != null && (annotation = method.getAnnotation(sa0.f_2.class)) != null) {
                headerValue = annotation.value();
            } else {
                headerValue = null;
            }
            // Only unsuccessful responses are reported. The response is returned in either case.
            if (!response.c()) {
                // The body read for the report is limited to 5000000.
                String body = response.h(5000000L).h();
                // Errors are grouped by an MD5 of the annotation value and the status code
                MessageDigest digest = MessageDigest.getInstance("MD5");
                String retained = headerValue == null ? "" : headerValue;
                Charset charset = e80.a_2.a;
                byte[] bytes = retained.getBytes(charset);
                digest.update(bytes);
                int code = response.d;
                // Only the low byte of the status code is hashed, so 404 and 148 give the same
                // key.
                digest.update((byte) code);
                byte[] hash = digest.digest();
                // The raw digest bytes become a String through the charset and are not
                // hex-encoded.
                String incidentKey = new String(hash, charset);
                String errorMessage = "HTTP " + code + " " + (headerValue == null ? "" : headerValue) + "\n" + body;
                o1_2 exception = new o1_2(errorMessage);
                Severity severity = Severity.ERROR;
                this.logger.getClass();
                AppUtils.reportError(exception, severity, incidentKey);
            }
            return response;
        } catch (Throwable thrown) {
            // Checked exceptions propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
