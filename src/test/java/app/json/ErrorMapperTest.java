/*
 * Checks the exceptions that ErrorMapper.toAuthException returns for several kinds of input:
 * Retrofit HTTP errors, a network exception, AppAuth errors, and an already mapped
 * WrappedAuthException. `httpError` builds an HTTP error from a status and a JSON body. For 400
 * bodies, the decoded legacy_error_code picks the exception class. For other inputs the tests
 * check the class and the `retryable` flag, which decides whether the session is dropped.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.UnknownHostException;

import net.openid.appauth.AuthorizationException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;

public class ErrorMapperTest {

    /**
     * Builds the same kind of failed Response that Retrofit wraps for an error status, with the
     * body typed as JSON.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void legacyCodeOfA400BodySelectsTheException() {
        // The body carries an unknown "extra" key, so the legacy code 11302 can only be read if
        // decoding skips unknown keys.
        WrappedAuthException mapped = ErrorMapper.toAuthException(httpError(400,
                "{\"error\":\"invalid_request\",\"error_description\":\"bad\",\"legacy_error_code\":11302,\"extra\":1}"));
        assertTrue(mapped instanceof FirstNameTooLongException);
        assertFalse(mapped.retryable);
        // toString gives the exception's message, not the class name.
        assertEquals("First name too long", mapped.toString());

        // A different legacy code, 11806, selects a different class.
        WrappedAuthException age = ErrorMapper.toAuthException(httpError(400,
                "{\"error\":\"e\",\"error_description\":\"d\",\"legacy_error_code\":11806}"));
        assertTrue(age instanceof AgeRequirementException);
    }

    @Test
    public void a400BodyWithoutLegacyCodeOrRequiredFieldsGivesCode12() {
        // A missing legacy_error_code defaults to -1.
        WrappedAuthException unknown = ErrorMapper.toAuthException(httpError(400,
                "{\"error\":\"e\",\"error_description\":\"d\"}"));
        assertTrue(unknown instanceof GeneralErrorException);
        assertEquals("Unknown legacy code: -1", unknown.toString());

        // error_description is required: decoding fails and is reported, not thrown.
        WrappedAuthException undecodable = ErrorMapper.toAuthException(httpError(400, "{\"error\":\"e\"}"));
        assertTrue(undecodable instanceof GeneralErrorException);
        assertFalse(undecodable.retryable);
        assertTrue(undecodable.toString().startsWith("Unable to parse ErrorModel from HttpException, error: "));
    }

    @Test
    public void statusCodesAndNetworkErrorsMapToRetryableOrNot() {
        // An empty 401 body still maps to a retryable RequestErrorException. A 503 gives the same
        // class but not retryable.
        WrappedAuthException unauthorized = ErrorMapper.toAuthException(httpError(401, ""));
        assertTrue(unauthorized instanceof RequestErrorException);
        assertTrue(unauthorized.retryable);

        WrappedAuthException server = ErrorMapper.toAuthException(httpError(503, ""));
        assertTrue(server instanceof RequestErrorException);
        assertFalse(server.retryable);

        // A failed host lookup is not an HTTP error, yet it maps to a GeneralErrorException that
        // does not drop the session.
        WrappedAuthException offline = ErrorMapper.toAuthException(new UnknownHostException("no network"));
        assertTrue(offline instanceof GeneralErrorException);
        assertFalse(offline.retryable);

        // An already mapped error is returned unchanged.
        assertTrue(ErrorMapper.toAuthException(offline) == offline);
    }

    @Test
    public void appAuthErrorsDropTheSessionOnlyForARefusedGrantOrAnExpiredRefreshToken() {
        // retryable is what makes the login and user sync drop the session.
        assertTrue(ErrorMapper.toAuthException(AuthorizationException.TokenRequestErrors.INVALID_GRANT).retryable);
        // Both errors come from AppAuth's own tables: the refused grant drops the session, and the
        // network error does not.
        assertFalse(ErrorMapper.toAuthException(AuthorizationException.GeneralErrors.NETWORK_ERROR).retryable);

        // A code of no table entry: only the expired refresh token text drops the session.
        AuthorizationException expired = new AuthorizationException(2, 5000, "invalid_grant", "Invalid refresh token (expired)", null, null);
        // Type, code and error are the same in both cases below. Only the error description text
        // decides `retryable`.
        assertTrue(ErrorMapper.toAuthException(expired) instanceof RequestErrorException);
        assertTrue(ErrorMapper.toAuthException(expired).retryable);
        AuthorizationException other = new AuthorizationException(2, 5000, "invalid_grant", "Refresh token revoked", null, null);
        assertFalse(ErrorMapper.toAuthException(other).retryable);
    }
}
