/*
 * Turns any Throwable into a WrappedAuthException by choosing the subtype and a numeric reason
 * code. The reason code in turn decides, inside each exception's constructor, whether the failure
 * is retryable. toAuthException tests the error's type in a fixed order. Already-wrapped errors
 * pass through, an AppAuth AuthorizationException is keyed on its code, and a Retrofit
 * HttpException on its status. Network, missing-element and cancellation errors are keyed on their
 * class. For HTTP 400 the error body is decoded with the shared json instance into an ErrorModel,
 * and its legacy code picks a message-only exception.
 */
package app.json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import net.openid.appauth.AuthorizationException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlinx.serialization.SerializationException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public abstract class ErrorMapper {
    /**
     * Shared decoder for ErrorModel bodies, built from Json.Default with the builder settings in
     * JsonSettings.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonSettings.INSTANCE);

    /**
     * Reading the 400 error body happens outside the try block, so a failure while reading it
     * reaches the caller instead of being mapped.
     */
    public static WrappedAuthException toAuthException(Throwable error) {
        // The same instance comes back, so mapping twice keeps the first reason and retry flag.
        if (error instanceof WrappedAuthException) {
            return (WrappedAuthException) error;
        }
        if (error instanceof AuthorizationException) {
            AuthorizationException authorizationException = (AuthorizationException) error;
            // Only the numeric code is read, not the error type or error string. Retryability
            // follows each constructor's list. For example, 2002 gives GeneralErrorException(17),
            // which is retryable, while 1000 gives GeneralErrorException(13), which is not.
            int code = authorizationException.code;
            switch (code) {
                case 0:
                    return new GeneralErrorException(16, authorizationException);
                case 1:
                    return new RequestErrorException(9, authorizationException);
                case 2:
                    return new GeneralErrorException(27, authorizationException);
                case 3:
                    return new GeneralErrorException(5, authorizationException);
                case 4:
                    return new GeneralErrorException(29, authorizationException);
                case 5:
                    return new GeneralErrorException(24, authorizationException);
                case 6:
                    return new GeneralErrorException(23, authorizationException);
                case 7:
                    return new GeneralErrorException(20, authorizationException);
                case 8:
                    return new RequestErrorException(4, authorizationException);
                case 9:
                    return new GeneralErrorException(11, authorizationException);
                case 1000:
                    return new GeneralErrorException(13, authorizationException);
                case 1001:
                    return new RequestErrorException(5, authorizationException);
                case 1002:
                    return new GeneralErrorException(1, authorizationException);
                case 1003:
                    return new RequestErrorException(8, authorizationException);
                case 1004:
                    return new GeneralErrorException(21, authorizationException);
                case 1005:
                    return new GeneralErrorException(29, authorizationException);
                case 1006:
                    return new RequestErrorException(2, authorizationException);
                case 1007:
                    return new GeneralErrorException(4, authorizationException);
                case 2000:
                    return new GeneralErrorException(22, authorizationException);
                case 2001:
                    return new GeneralErrorException(14, authorizationException);
                case 2002:
                    return new GeneralErrorException(17, authorizationException);
                case 2003:
                    return new RequestErrorException(5, authorizationException);
                case 2004:
                    return new RequestErrorException(7, authorizationException);
                case 2005:
                    return new GeneralErrorException(21, authorizationException);
                case 2006:
                    return new GeneralErrorException(4, authorizationException);
                case 4000:
                    return new GeneralErrorException(19, authorizationException);
                case 4001:
                    return new GeneralErrorException(18, authorizationException);
                case 4002:
                    return new GeneralErrorException(15, authorizationException);
                case 4003:
                    return new GeneralErrorException(4, authorizationException);
                // Codes not listed, such as 1008, fall back to a case-sensitive search of the
                // exception's JSON form. Only that exact phrase yields the retryable
                // RequestErrorException(5), the same result HTTP 401 gets.
                default:
                    String jsonString = authorizationException.toJson().toString();
                    return kotlin.text.StringsKt.contains(jsonString, "Invalid refresh token (expired)", false)
                            ? new RequestErrorException(5, authorizationException)
                            : new GeneralErrorException(authorizationException);
            }
        }
        // Single statuses are tested before the ranges below, so 400 to 404 and 429 never reach
        // the 405 to 499 branch.
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            int code = httpException.code();
            // 401 is retryable. 403, 402 and 404 give non-retryable GeneralErrorException reasons,
            // and 429 gives RequestErrorException(3), which is not retryable either.
            if (code == 401) {
                return new RequestErrorException(5, httpException);
            }
            if (code == 403) {
                return new GeneralErrorException(25, httpException);
            }
            if (code == 402) {
                return new GeneralErrorException(12, httpException);
            }
            if (code == 404) {
                return new GeneralErrorException(28, httpException);
            }
            if (code == 429) {
                return new RequestErrorException(3, httpException);
            }
            if (code == 400) {
                // the error body carries an ErrorModel whose legacy code selects the exception
                ErrorModel errorModel = null;

                String responseString = null;

                // With no response or no error body, responseString stays null and no decoding is
                // tried. The else branch below then reports "error body: null".
                Response response = httpException.response();
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    responseString = errorBody != null ? kotlin.io.TextStreamsKt.readText(errorBody.charStream()) : null;
                }

                // A SerializationException arises, for example, for malformed JSON or a body
                // lacking error or error_description. It is reported under reason 12 with the
                // parser's text, and the HttpException is not kept as the cause.
                try {
                    if (responseString != null) {
                        Json jsonSerializer = json;
                        errorModel = (ErrorModel) jsonSerializer.decodeFromString(ErrorModel.Companion.serializer(), responseString);
                    }
                } catch (SerializationException e) {
                    return new GeneralErrorException(12, new Throwable("Unable to parse ErrorModel from HttpException, error: " + e));
                }

                if (errorModel != null) {
                    Integer legacyErrorCode = errorModel.legacyErrorCode;
                    // An absent legacy_error_code arrives as -1, which matches no case, and an
                    // explicit JSON null skips the switch. Both end at "Unknown legacy code"
                    // below.
                    if (legacyErrorCode != null) {
                        switch (legacyErrorCode) {
                            // Each known code yields a fixed-text exception with no HttpException
                            // cause. For example, 11805 gives GeneralErrorException(0), which has
                            // no branch for 0 and so carries "Above age error".
                            case 11001:
                                return new GeneralErrorException(7);
                            case 11301:
                                return new GeneralErrorException(9);
                            case 11002:
                                return new FamilyNameTooLongException(new Throwable("Family name too long"), false);
                            case 11302:
                                return new FirstNameTooLongException(new Throwable("First name too long"), false);
                            case 11003:
                                return new GeneralErrorException(6);
                            case 11303:
                                return new GeneralErrorException(8);
                            // 11804 gives "Under age error", and 11510 gives
                            // RequestErrorException(0), which falls to "Unsupported gender".
                            case 11804:
                                return new RequestErrorException(6);
                            case 11805:
                                return new GeneralErrorException(0);
                            case 11806:
                                return new AgeRequirementException(new Throwable("Required minimal age not satisfied"), false);
                            case 11801:
                                return new GeneralErrorException(2);
                            case 11510:
                                return new RequestErrorException(0);
                            case 11501:
                                return new RequestErrorException(1);
                            default:
                                break;
                        }
                    }
                    return new GeneralErrorException(12, new Throwable("Unknown legacy code: " + legacyErrorCode));
                } else {
                    return new GeneralErrorException(12, new Throwable("Unable to parse ErrorModel from HttpException, error body: " + responseString));
                }
            }
            // Any other 4xx status, such as 409, becomes a non-retryable GeneralErrorException(12)
            // that holds the HttpException.
            if (405 <= code && code < 500) {
                return new GeneralErrorException(12, httpException);
            }
            // Every 5xx status gives RequestErrorException(2), and 2 is not in that class's
            // retryable list.
            if (500 <= code && code < 600) {
                return new RequestErrorException(2, httpException);
            }
            // Statuses outside 400 to 599, such as 3xx, end here with no reason code and are not
            // retryable.
            return new GeneralErrorException(httpException);
        }
        if (error instanceof NoSuchElementException) {
            return new GeneralErrorException(26, error);
        }
        // All four network failures share the non-retryable reason 5, the same reason
        // AuthorizationException code 3 gets.
        if (error instanceof SocketTimeoutException || error instanceof ConnectException
                || error instanceof SocketException || error instanceof UnknownHostException) {
            return new GeneralErrorException(5, error);
        }
        // Coroutine cancellation uses this same class on the JVM. It maps like
        // AuthorizationException code 1, to a non-retryable RequestErrorException(9).
        if (error instanceof CancellationException) {
            return new RequestErrorException(9, error);
        }
        // Also reached for a null error, since no instanceof test matches null. The result is
        // non-retryable and, with a null cause, prints "Generic exception".
        return new GeneralErrorException(error);
    }
}
