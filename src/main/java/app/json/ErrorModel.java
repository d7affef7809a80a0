/*
 * Holds a decoded error body: the error and error_description strings plus an optional legacy
 * code. Instances come from ErrorModelSerializer, which passes the constructor a bitmask of the
 * fields it saw. Equality, hashing and toString cover all three fields.
 */
package app.json;

import java.util.Objects;

import kotlinx.serialization.Serializable;

/**
 * Error body of a failed request; {@link #legacyErrorCode} is mapped to exceptions by {@link ErrorMapper}.
 */
@Serializable
public final class ErrorModel {
    public final String error;
    public final String errorDescription;
    /**
     * Legacy error code that is mapped to a {@link WrappedAuthException}, -1 when absent.
     */
    public final Integer legacyErrorCode;

    public static final ErrorModelCompanion Companion = new ErrorModelCompanion();

    /**
     * In seen, bit 1 stands for error, 2 for error_description and 4 for legacy_error_code, and
     * both low bits are required. So seen 5 gives 5 & 3 = 1 and a missing-field error, while seen
     * 3 succeeds and sets the legacy code to -1.
     */
    public ErrorModel(int seen, String error, String errorDescription, Integer legacyErrorCode) {
        if ((3 == (seen & 3)) == false) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ErrorModelSerializer.descriptor);
            throw null;
        }
        this.error = error;
        this.errorDescription = errorDescription;
        if ((seen & 4) == 0) {
            this.legacyErrorCode = -1;
        } else {
            this.legacyErrorCode = legacyErrorCode;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorModel)) {
            return false;
        } else {
            ErrorModel errorModel = (ErrorModel) other;
            if (!Objects.equals(this.error, errorModel.error)) {
                return false;
            } else if (!Objects.equals(this.errorDescription, errorModel.errorDescription)) {
                return false;
            } else {
                return Objects.equals(this.legacyErrorCode, errorModel.legacyErrorCode);
            }
        }
    }

    @Override
    public final int hashCode() {
        String error = this.error;
        // Nulls hash as 0 and each step multiplies by 31. Models that are equal under the
        // Objects.equals checks above therefore hash equally.
        int result = (error != null ? error.hashCode() : 0) * 31;
        String errorDescription = this.errorDescription;
        result = (result + (errorDescription != null ? errorDescription.hashCode() : 0)) * 31;
        Integer legacyErrorCode = this.legacyErrorCode;
        return result + (legacyErrorCode != null ? legacyErrorCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ErrorModel(error=" + this.error
                + ", errorDescription=" + this.errorDescription
                + ", legacyErrorCode=" + this.legacyErrorCode
                + ')';
    }
}
