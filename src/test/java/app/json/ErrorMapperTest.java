package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;

public class ErrorMapperTest {

    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void legacyCodeOfA400BodySelectsTheException() {
        WrappedAuthException mapped = ErrorMapper.toAuthException(httpError(400,
                "{\"error\":\"invalid_request\",\"error_description\":\"bad\",\"legacy_error_code\":11302,\"extra\":1}"));
        assertTrue(mapped instanceof FirstNameTooLongException);
        assertFalse(mapped.retryable);
        assertEquals("First name too long", mapped.toString());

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
        WrappedAuthException unauthorized = ErrorMapper.toAuthException(httpError(401, ""));
        assertTrue(unauthorized instanceof RequestErrorException);
        assertTrue(unauthorized.retryable);

        WrappedAuthException server = ErrorMapper.toAuthException(httpError(503, ""));
        assertTrue(server instanceof RequestErrorException);
        assertFalse(server.retryable);

        WrappedAuthException offline = ErrorMapper.toAuthException(new UnknownHostException("no network"));
        assertTrue(offline instanceof GeneralErrorException);
        assertFalse(offline.retryable);

        // An already mapped error is returned unchanged.
        assertTrue(ErrorMapper.toAuthException(offline) == offline);
    }
}
